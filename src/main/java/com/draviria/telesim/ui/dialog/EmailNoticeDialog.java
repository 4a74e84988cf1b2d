/*
 * A centered notice dialog shows the current user's email, a title, an optional subtitle and
 * message, a confirm control and an underlined link text. NoticeListener receives onConfirm and
 * onLinkClick, and each is followed by dismiss. A non-empty pageId is reported on every show and
 * again with "1" on confirm. The value "3" makes the dialog ignore outside touches and keys and
 * adds a feedback link. setMessage, setMessageSpan, showEmailLink and enableAvatarToggle touch
 * bound views without null checks, so they need binding done first.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.activity.FeedbackActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.Locale;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.SyncUtils;

public class EmailNoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Report key for show and confirm; "3" also switches on the locked mode in initViews.
     */
    public String pageId;
    public String title;
    public String subtitle;
    public String linkText;
    public NoticeListener listener;
    /**
     * Avatar toggle state. It starts false on every instance and is written to noticeToggleKey on
     * each tap.
     */
    public boolean toggled = false;

    @BindView(R.id.dCEm)
    public TextView emailLinkView;
    @BindView(R.id.dBFH)
    public TextView linkTextView;
    @BindView(R.id.dehE)
    public TextView emailView;
    @BindView(R.id.ddnj)
    public TextView messageView;
    @BindView(R.id.dDVP)
    public TextView subtitleView;
    @BindView(R.id.dAQP)
    public TextView titleView;
    @BindView(R.id.dbjH)
    public ImageResourceView avatarImage;
    @BindView(R.id.ddOY)
    public RelativeLayout rootLayout;

    public EmailNoticeDialog(Context context, String pageId, String subtitle,
                             String title, String linkText, NoticeListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.pageId = pageId;
        this.subtitle = subtitle;
        this.title = title;
        this.linkText = linkText;
        this.listener = listener;
    }

    /**
     * With a null listener, a confirm tap does nothing, not even dismiss.
     */
    @OnClick(R.id.dADl)
    public void onConfirmClick() {
        if (listener != null) {
            if (!TextUtils.isEmpty(pageId)) {
                Reporter.reportNamePair(pageId, "1");
            }
            listener.onConfirm();
            dismiss();
        }
    }

    public void hideActionLink() {
        if (linkTextView != null) {
            linkTextView.setVisibility(View.GONE);
        }
    }

    public void setTitleBackground(Drawable drawable) {
        if (titleView != null) {
            titleView.setBackground(drawable);
        }
    }

    /**
     * Builds the text as config entry 1910 plus two spaces, then appends lowercased entry 1913 as
     * a clickable span that opens FeedbackActivity. The local linkText is separate from the field
     * shown in linkTextView.
     */
    public void showEmailLink() {
        emailLinkView.setVisibility(View.VISIBLE);
        String desc = AppConfig.getInstance().getValueByIndex(1910);
        String linkText = AppConfig.getInstance().getValueByIndex(1913).toLowerCase(Locale.ROOT);
        emailLinkView.setText(desc + "  ");

        SpannableString ss = new SpannableString(linkText);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                FeedbackActivity.startMyActivity(context, "", 0x0);
            }

            @Override
            public void updateDrawState(final TextPaint paint) {
                super.updateDrawState(paint);
                // Recolors the span from a resource rather than using the default link color.
                paint.setColor(App.getSharedContext().getResources().getColor(R.color.aFy));
            }
        }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        emailLinkView.append(ss);
        // Without LinkMovementMethod the span draws but does not receive clicks.
        emailLinkView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Removes the link listener that initViews installed, so the link stops calling onLinkClick.
     * Calling this before initViews would have the listener reinstalled.
     */
    public void enableAvatarToggle() {
        linkTextView.setOnClickListener(null);
        avatarImage.setVisibility(View.VISIBLE);
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, shows drawable 60 when on and 73 when off, and saves
                // the new state.
                toggled = !toggled;
                if (toggled) {
                    avatarImage.setMyImageDrawable(60);
                } else {
                    avatarImage.setMyImageDrawable(73);
                }
                DefaultPrefs.putBoolean3(context,
                        EncodedStringTable.noticeToggleKey, toggled);
            }
        });
    }

    @Override
    public void initViews() {
        emailView.setText(SyncUtils.getCurrentUser().email);
        avatarImage.setMyImageDrawable(73);
        // An empty subtitle hides the view; the text is still set either way.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        }
        subtitleView.setText(subtitle);
        // Titles over 0x14 (20) characters shrink both the title and the link to 12; others use
        // 16. A 25-character title gets 12.
        if (!TextUtils.isEmpty(title) && title.length() > 0x14) {
            titleView.setTextSize(0xC);
            linkTextView.setTextSize(0xC);
        } else {
            titleView.setTextSize(0x10);
            linkTextView.setTextSize(0x10);
        }
        titleView.setText(title);
        linkTextView.setText(this.linkText);
        // setFlags replaces the paint's whole flag set, leaving underline as the only flag.
        linkTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.abe));

        linkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the static accessor. With a null listener, a tap leaves the dialog
                // open.
                if (getListener(EmailNoticeDialog.this) != null) {
                    getListener(EmailNoticeDialog.this).onLinkClick();
                    dismiss();
                }
            }
        });

        // pageId "3" blocks outside-touch cancel, consumes all keys via onKey, and adds the
        // feedback link.
        if (TextUtils.equals(pageId, "3")) {
            setCanceledOnTouchOutside(false);
            setOnKeyListener(this);
            showEmailLink();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.p1footer_fired;
    }

    public void setMessageSpan(SpannableString spannableString) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText((CharSequence) spannableString);
    }

    public void setMessage(String str) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void show() {
        // The cast requires an Activity context. A finishing Activity gets no show and no report.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full screen width with content height, centered, applied after super.show().
        layoutParams.width = DeviceInfo2.getScreenWidth(context);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(pageId)) {
            Reporter.reportTextSingle(pageId);
        }
    }

    /**
     * Consumes every key, including back; registered only when pageId is "3".
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    public static NoticeListener getListener(EmailNoticeDialog dialog) {
        return dialog.listener;
    }

    public interface NoticeListener {
        void onLinkClick();

        void onConfirm();
    }
}
