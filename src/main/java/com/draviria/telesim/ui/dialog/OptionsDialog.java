/*
 * Shows a full-width dialog pinned to the bottom of the screen. It holds a config-driven title and
 * description, an optional link button, an underlined share entry, a conditional bottom button and
 * a close control. onButtonClick is reached from OptionsDialog_ViewBinding and switches on the
 * tapped view's id; each case may notify the OptionsListener and report, and all of them dismiss.
 * The link text comes from the constructor, from a config fallback or from a later setLink call.
 * show() and setLink report whether the shown text matches defaultText.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.SearchActivity;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.SyncUtils;
import app.util.TextFormatter;

public class OptionsDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    public Context hostContext;
    @BindView(R.id.daRy)
    public TextView linkView;
    @BindView(R.id.dDft)
    public TextView titleView;
    @BindView(R.id.daAj)
    public TextView shareView;
    @BindView(R.id.dcGb)
    public TextView bottomView;
    @BindView(R.id.dDwu)
    public TextView descView;
    public boolean linkVisible;
    public String linkText;
    /**
     * This stays empty unless the constructor had to fall back to the config link text, and the
     * reports compare linkText against it.
     */
    public String defaultText = "";
    public OptionsListener listener;
    public String extra;
    public OptionsListener actionListener;
    /**
     * This value is passed with every Reporter call made by this dialog.
     */
    public int logId = 43;

    public OptionsDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        hostContext = context;
    }

    /**
     * An empty or null linkText is replaced by a config string and remembered as defaultText, so
     * the link button still shows and later reports send "0" for it.
     */
    public OptionsDialog(Context context, String linkText, boolean linkVisible, String extra, OptionsListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.hostContext = context;
        this.listener = listener;
        this.linkText = linkText;
        this.linkVisible = linkVisible;
        this.extra = extra;
        if (TextUtils.isEmpty(linkText)) {
            this.linkText = AppConfig.getInstance().getValueByIndex(1969);
            this.defaultText = this.linkText;
        }
    }

    @OnClick({R.id.daRy, R.id.daAj, R.id.dcGb, R.id.dehl})
    public void onButtonClick(View view) {
        // The listener is optional, and each branch null-checks it before calling.
        switch (view.getId()) {
            case R.id.daAj:
                // The share entry opens SearchActivity and reports, with no listener callback.
                SearchActivity.startActivity(context, 55);
                Reporter.reportTwoInts(24, logId);
                dismiss();
                break;
            case R.id.daRy:
                if (listener != null) {
                    listener.onConfirm();
                }
                // The reported code depends on linkVisible as set by the constructor or the last
                // setLink call: 4 when true, 5 when false.
                if (linkVisible) {
                    Reporter.reportTwoInts(4, logId);
                } else {
                    Reporter.reportTwoInts(5, logId);
                }
                dismiss();
                break;
            // The bottom button only notifies onSkip and sends no report before dismissing.
            case R.id.dcGb:
                if (listener != null) {
                    listener.onSkip();
                }
                dismiss();
                break;
            case R.id.dehl:
                if (listener != null) {
                    listener.onClose();
                }
                Reporter.reportTwoInts(2, logId);
                dismiss();
                break;
        }
    }

    @Override
    public void initViews() {
        String titleText = AppConfig.getInstance().getValueByIndex(1911);
        titleView.setText(TextFormatter.format(titleText, extra));
        descView.setText(AppConfig.getInstance().getValueByIndex(1818));
        // An empty link text hides the link button, and setLink can show it again later.
        if (TextUtils.isEmpty(linkText)) {
            linkView.setVisibility(View.GONE);
        } else {
            linkView.setText(linkText);
        }
        shareView.setText(AppConfig.getInstance().getValueByIndex(1863));
        // setFlags replaces all of the paint's flags with the underline flag alone, which is why
        // anti-aliasing is switched back on in the next line.
        shareView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        shareView.getPaint().setAntiAlias(true);
        bottomView.setText(AppConfig.getInstance().getValueByIndex(1865));
        // The bottom button shows only when no user is logged in, the mode is enabled and the
        // reward is not active; any other combination hides it.
        if (!SyncUtils.hasLoggedInUser() && MembershipUtils.isModeEnabled() && !MembershipUtils.isRewardActive()) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Call this only once the views are bound, because it posts through linkView. The fields
     * change at once, while the view update runs later on the UI thread.
     */
    public void setLink(final String link, final boolean linkVisible) {
        this.linkText = link;
        this.linkVisible = linkVisible;
        linkView.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(link)) {
                    linkView.setVisibility(View.GONE);
                } else {
                    linkView.setVisibility(View.VISIBLE);
                    linkView.setText(link);
                    // A report is sent only when a link is shown, with "0" when the link equals
                    // defaultText.
                    Reporter.reportActionCode(logId, TextUtils.equals(link, defaultText) ? "0" : "1");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DeviceInfo2.getScreenWidth(context);
        // The dialog takes the full screen width, unlike the four-fifths width of the centred
        // dialogs.
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // "0" while the default link text is shown, "1" otherwise
        Reporter.reportActionCode(logId, TextUtils.equals(linkText, defaultText) ? "0" : "1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.j5title_frames;
    }

    public interface OptionsListener {
        void onConfirm();

        void onSkip();

        void onClose();
    }
}
