/*
 * A dialog that reports the result of a refresh in one of two layouts, chosen by isSuccess.
 * initViews fills the icon, the texts and the action button for the chosen case. In the failure
 * case it also turns part of the link text into a clickable span that triggers refreshData.
 * onButtonClick handles the action and close buttons: it calls the optional listener, sends
 * Reporter events and dismisses. show does nothing on a finishing activity, and otherwise sizes
 * the window after showing it.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.VipInviteActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import app.span.ClickableColorSpan;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.ToastUtils;
import t.u.a.i.dialogs.BaseDialog;

public class RefreshDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dadL)
    public TextView linkText;
    @BindView(R.id.dDVP)
    public TextView titleView;
    @BindView(R.id.dBjL)
    public TextView subtitleView;
    @BindView(R.id.dAnY)
    public View contentView;
    @BindView(R.id.dDHO)
    public TextView actionButton;
    @BindView(R.id.dcWs)
    public ImageResourceView statusIcon;
    /**
     * Chooses the layout in initViews and the action button's behaviour in onButtonClick.
     */
    public boolean isSuccess;
    public Context context;
    public String shareUrl = "";
    public int reportCode = 0x2a;
    /**
     * Set in initViews from MembershipUtils.isVipPackage(), on the success path only, so it stays
     * false in the failure case.
     */
    public boolean loggedIn;
    public RefreshDialogListener listener;
    public RefreshDialogListener secondaryListener;

    public RefreshDialog(Context context, boolean isSuccess, RefreshDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.isSuccess = isSuccess;
        this.listener = listener;
    }

    public RefreshDialog(Context context, boolean isSuccess, String shareUrl, RefreshDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.isSuccess = isSuccess;
        this.shareUrl = shareUrl;
        this.listener = listener;
    }

    // Invoked from the link span's click callback.
    public static void startRefresh(RefreshDialog dialog) {
        dialog.refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.p6admirer_ratio;
    }

    /**
     * Returning true consumes every key event, including back, so no key ever dismisses the
     * dialog; with outside touch also disabled in onCreate, only the buttons or a successful
     * refresh close it.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Shows linkText and makes the last occurrence of a configured word inside a configured
     * sentence clickable, so that a tap runs startRefresh. The word must occur in the sentence:
     * otherwise lastIndexOf returns -1 and setSpan rejects the negative start.
     */
    private void setupLinkText() {
        // Here linkText still refers to the TextView field; the local String of the same name is
        // declared on the next line, which is why the code below uses this.linkText.
        linkText.setVisibility(View.VISIBLE);
        String linkText = AppConfig.getInstance().getValueByIndex(1726);
        String word = AppConfig.getInstance().getValueByIndex(1719);

        SpannableString spannable = new SpannableString(linkText);
        ClickableColorSpan span = new ClickableColorSpan(getContext(), AppConfig.xorDecode(new byte[]{}, new byte[]{}), new ClickableColorSpan.ClickListener() {
            @Override
            public void onSpanClicked() {
                startRefresh(RefreshDialog.this);
            }
        });
        // Example: in a 20-character sentence whose last copy of a 5-character word starts at 15,
        // the span covers indices 15 to 20, end exclusive.
        int start = linkText.lastIndexOf(word);
        spannable.setSpan(span, start, start + word.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the span's click handler; without it the
        // span is drawn but cannot be clicked.
        this.linkText.setMovementMethod(LinkMovementMethod.getInstance());
        this.linkText.setHighlightColor(this.context.getResources().getColor(R.color.abe));
        this.linkText.setText(spannable);
    }

    /**
     * Success path: success icon, texts and button background, the content view shown, and an
     * action-button text that depends on loggedIn. Failure path: failure icon, texts and
     * background, plus the clickable link.
     */
    @Override
    public void initViews() {
        if (this.isSuccess) {
            this.statusIcon.setMyImageDrawable(120);
            this.titleView.setText(AppConfig.getInstance().getValueByIndex(745));
            this.subtitleView.setText(AppConfig.getInstance().getValueByIndex(1720));
            this.actionButton.setBackgroundResource(R.drawable.e1feller_default);
            this.contentView.setVisibility(View.VISIBLE);

            loggedIn = MembershipUtils.isVipPackage();
            if (this.loggedIn) {
                this.actionButton.setText(AppConfig.getInstance().getValueByIndex(2146) + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                this.actionButton.setTextSize(12);
                Reporter.reportLoginStep("6");
            } else
                this.actionButton.setText(AppConfig.getInstance().getValueByIndex(1728));
        } else {
            this.statusIcon.setMyImageDrawable(119);
            this.titleView.setText(AppConfig.getInstance().getValueByIndex(1725));
            this.subtitleView.setText(AppConfig.getInstance().getValueByIndex(1727));
            this.actionButton.setText(AppConfig.getInstance().getValueByIndex(1723));
            this.actionButton.setBackgroundResource(R.drawable.b25cloister_mask);
            setupLinkText();
        }
    }

    /**
     * Action button: on success with loggedIn it opens VipInviteActivity with shareUrl. On failure
     * it calls listener.onConfirm. On success without loggedIn it only reports. Every action click
     * ends in dismiss, and the close button calls onClose whenever a listener exists.
     */
    @OnClick({R.id.dDHO,R.id.detd})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dDHO:
                if (this.isSuccess && loggedIn) {
                    Reporter.reportAddressEvent("6", "1");
                    VipInviteActivity.startMyActivity(context, 9, this.shareUrl, "");
                } else {
                    if (!isSuccess) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                    // Reported both on the failure path and on success without loggedIn, but not
                    // on the invite path.
                    Reporter.reportTwoInts(0x4, reportCode);
                }
                dismiss();
                break;
            case R.id.detd:
                if (listener != null) {
                    listener.onClose();
                }
                Reporter.reportTwoInts(0x2, reportCode);
                dismiss();
                break;
        }
    }

    /**
     * The listener's onResult shows a toast and dismisses the dialog, while onError does nothing,
     * so a failed refresh leaves the dialog open.
     */
    private void refreshData() {
        ConfigManager.getInstance().removeListener(new Listener() {
            @Override
            public void onResult(Object data) {
                ToastUtils.show(ResourceUtils.getString(R.string.refresh_success));
                dismiss();
            }

            @Override
            public void onError(Object data) {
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
    public void show() {
        // The context must be an Activity, or this cast throws ClassCastException. Returning early
        // on a finishing activity avoids attaching a window to an activity that is going away.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division happens first: a 1080-pixel-wide screen gives 1080 / 5 = 216, times 4 = 864
        // pixels, and a 1081-pixel screen also gives 864.
        lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Runs on every show that gets past the finishing check, before the failure report.
        SessionManager.getInstance().retryEnabled = false;
        if (!this.isSuccess)
            Reporter.reportIntOnlyCode(0x2a);
    }

    /**
     * Optional callbacks: onConfirm comes from the failure-path action button and onClose from the
     * close button. Both are skipped when listener is null.
     */
    public interface RefreshDialogListener {
        void onConfirm();

        void onClose();
    }

}
