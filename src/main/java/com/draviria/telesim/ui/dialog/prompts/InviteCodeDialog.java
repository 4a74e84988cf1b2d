/*
 * Shows a bottom-anchored dialog that asks for an invite code, with an underlined invite link and
 * a button that opens it. Submit trims the input and rejects empty text with a toast while staying
 * open. Otherwise submit reports the code with 13, dismisses and shows a toast. The link button
 * reports with 13 and an empty name, opens the link and dismisses. This class sets no key listener
 * or outside-touch rule, so those follow the base dialog.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.Reporter;
import app.util.StorageHelper;
import app.util.ToastUtils;
import app.shared.core.util.event.EventContext;

public class InviteCodeDialog extends BaseDialog {
    @BindView(R.id.dDbZ)
    public EditText codeInput;
    @BindView(R.id.deXK)
    public TextView submitButton;
    @BindView(R.id.dDVP)
    public TextView titleText;
    @BindView(R.id.dddg)
    public TextView hintText;
    @BindView(R.id.dCNH)
    public TextView copyButton;
    @BindView(R.id.ddsZ)
    public TextView inviteLinkText;
    @BindView(R.id.ddZB)
    public ImageResourceView iconView;

    public Activity activity;
    /**
     * Computed once per instance; it serves as the displayed link text and as the URL opened by
     * onCopyClick.
     */
    public final String inviteCode = AppConfig.xorDecode(new byte[]{}, new byte[]{});

    public InviteCodeDialog(Activity activity) {
        super(activity, R.style.NoBackGroundDialog);

        this.activity = activity;
    }

    @Override
    public void initViews() {
        submitButton.setText(AppConfig.getInstance().getValueByIndex(1509));
        titleText.setText(AppConfig.getInstance().getValueByIndex(1856));
        hintText.setText(AppConfig.getInstance().getValueByIndex(1931));
        codeInput.setHint(AppConfig.getInstance().getValueByIndex(1858));
        inviteLinkText.setText(inviteCode);
        // setFlags replaces all paint flags with the underline alone.
        inviteLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        copyButton.setText(AppConfig.getInstance().getValueByIndex(1932));
        iconView.setMyImageDrawable(229);
    }

    @OnClick(R.id.deXK)
    public void onSubmitClick() {
        // Trimming means whitespace-only input counts as empty and is rejected.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1493));
            // Returning here keeps the dialog open and sends no report, so the user can try again.
            return;
        }

        // The trimmed code is the last argument of the report, after the usual EventContext
        // identifiers and the cached storage value.
        Reporter.reportLongEventWithName(13, EventContext.getInstance().getSessionId(), 19, 0, "", EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue, code);

        dismiss();

        // The success toast follows the report call right away; nothing here waits for a reply.
        ToastUtils.show(AppConfig.getInstance().getValueByIndex(1467));
    }

    @OnClick(R.id.dCNH)
    public void onCopyClick() {
        // Same report as submit, but with an empty name in place of a code.
        Reporter.reportLongEventWithName(13, EventContext.getInstance().getSessionId(), 19, 0, "", EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue, "");

        // inviteCode is opened through DeviceInfo2.openUrl with the dialog's context, then the
        // dialog closes.
        DeviceInfo2.openUrl(context, inviteCode);
        dismiss();
    }

    @Override
    public void show() {
        // A non-Activity context throws ClassCastException; a finishing Activity skips showing and
        // the display report.
        if (((Activity) context).isFinishing()) return;

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and as tall as its content, placed at the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.BOTTOM);

        // The display report sends 13 and the session id with four empty fields, not the device
        // and user values used by the click reports.
        Reporter.reportOptionalFields(13, EventContext.getInstance().getSessionId(), "", "", "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.b4sportive_truncation;
    }
}
