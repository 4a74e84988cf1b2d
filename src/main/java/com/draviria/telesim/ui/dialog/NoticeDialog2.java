/*
 * Shows a modal notice whose title, message and body text all come from AppConfig.xorDecode. Two
 * link segments in the body each open WebViewActivity with a URL from PreferenceKeys. The checkbox
 * and the confirm button write booleans to DefaultPrefs through the separately set activity field,
 * while links, exit and show() use the inherited context, which show() casts to Activity. Outside
 * touches are disabled and onKey swallows every key, so the cancel, exit and confirm buttons are
 * the only way to close it; the bound view fields are filled by NoticeDialog2_ViewBinding.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.activity.WebViewActivity;

import app.config.PreferenceKeys;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import t.u.a.i.dialogs.BaseDialog;

public class NoticeDialog2 extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Preference key written both by the checkbox listener, with its current state, and by
     * onConfirmClick, always with true.
     */
    public static final String SHOW_NOTICE_KEY  = "SHOW_NOTICE";
    @BindView(R.id.dDVP)
    public TextView contentText;

    @BindView(R.id.deWW)
    public TextView titleText;


    @BindView(R.id.dbyC)
    public TextView messageText;

    @BindView(R.id.dBUl)
    public CheckBox dontShowAgainCheckBox;

    /**
     * Only the DefaultPrefs writes use this field; the constructor leaves it null, so setActivity
     * must be called before the checkbox is toggled or confirm is pressed.
     */
    public Activity activity;


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initViews() {


        titleText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        messageText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        String message = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String firstLinkText = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String middleText = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String secondLinkText = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String endMessage = AppConfig.xorDecode(new byte[]{}, new byte[]{});

        // The body starts as the plain message, and the first link, middle text, second link and
        // end text are appended in that order, so each span stays attached only to its own
        // segment.
        contentText.setText(message);

        SpannableString firstLink = new SpannableString(firstLinkText);
        // The span covers the whole link string, from 0 to its length, so a tap anywhere on it
        // opens WebViewActivity with firstNoticeUrl under BUNDLE_URL.
        firstLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.firstNoticeUrl);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling first, and then only the colour is
                // replaced with R.color.aap.
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aap));
            }
        }, 0, firstLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.append(firstLink);

        // The padding spaces keep the middle text from touching either link.
        contentText.append(" " + middleText + " ");

        SpannableString secondLink = new SpannableString(secondLinkText);
        // Same as the first link, but it opens secondNoticeUrl.
        secondLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.secondNoticeUrl);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aap));
            }
        }, 0, secondLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentText.append(secondLink);

        contentText.append(endMessage);

        // Without LinkMovementMethod the ClickableSpans would still be drawn but would never
        // receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.dCJP})
    public void onCancelClick() {
        dismiss();
    }

    @OnClick({R.id.dbmD})
    public void onExitClick() {

        // Exit closes the dialog and also finishes the host, but only when the context is an
        // Activity.
        dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public NoticeDialog2(@NonNull Context context) {
        super(context, R.style.NoBackGroundDialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Combined with onKey consuming all keys, the dialog cannot be dismissed by touching
        // outside it or by pressing back.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

        // Each toggle persists the new state at once, whether it is checked or unchecked, without
        // waiting for confirm.
        dontShowAgainCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DefaultPrefs.putBoolean3(activity, SHOW_NOTICE_KEY, isChecked);
            }
        });
    }

    @Override
    public void show() {

        // The cast throws ClassCastException for a non-Activity context; returning early avoids
        // adding a window to an activity that is closing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Window size is set after super.show() so it applies to the created window. The width is
        // 4/5 of the screen height in landscape and 4/5 of the screen width otherwise, dividing
        // first: 1080 / 5 * 4 = 216 * 4 = 864, and 1081 gives the same 864.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DeviceInfo2.getScreenHeight(context) / 5 * 4;
        } else {
            lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x0sickened_decompress;
    }

    @OnClick({R.id.deLb})
    public void onConfirmClick() {

        // Confirm sets both keys to true no matter what state the checkbox is in.
        DefaultPrefs.putBoolean3(activity, EncodedStringTable.noticeConfirmedKey, true);
        DefaultPrefs.putBoolean3(activity, SHOW_NOTICE_KEY, true);
        dismiss();
    }

    // Consumes every key, so the dialog can only be left through its buttons.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
