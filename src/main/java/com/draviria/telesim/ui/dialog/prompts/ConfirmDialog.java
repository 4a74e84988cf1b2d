/*
 * Shows a full-width prompt anchored at the bottom, with a title and two buttons whose texts come
 * from AppConfig by index. Each button sends a click report with the code 16, calls the matching
 * Listener method and dismisses. show reports the display with 16 as well. Tapping outside cancels
 * the dialog, but every key event is consumed.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;
import app.config.PreferenceKeys;
import app.util.AppConfig;
import app.util.Reporter;
import app.util.StorageHelper;
import app.shared.core.util.event.EventContext;

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dfkz)
    public TextView titleText;
    @BindView(R.id.daGk)
    public TextView primaryButton;
    @BindView(R.id.dcqW)
    public TextView secondaryButton;
    public Listener listener;

    /**
     * The listener may be null; clicks then still report and dismiss.
     */
    public ConfirmDialog(Context context, Listener listener) {
        super(context, R.style.NoBackGroundDialog);

        this.listener = listener;
    }

    @Override
    public void initViews() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(1971));
        primaryButton.setText(AppConfig.getInstance().getValueByIndex(1975));
        secondaryButton.setText(AppConfig.getInstance().getValueByIndex(1982));
    }

    @OnClick(R.id.daGk)
    public void onPrimaryClick() {
        // The report sends 16 and 26 for this button, the session, device, user, version and
        // channel from EventContext, empty fields, and the cached storage value.
        Reporter.reportLongEvent(16, EventContext.getInstance().getSessionId(), 26, 0, "", EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);
        if (listener != null) {
            listener.onPrimary();
        }

        // dismiss follows the callback on every click path.
        dismiss();
    }

    @OnClick(R.id.dcqW)
    public void onSecondaryClick() {
        // Same report as the primary button except for the code 27.
        Reporter.reportLongEvent(16, EventContext.getInstance().getSessionId(), 27, 0, "", EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);
        if (listener != null) {
            listener.onSecondary();
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside cancels the dialog without calling either listener method or sending a
        // click report.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    @Override
    public void show() {

        // A non-Activity context throws ClassCastException here; a finishing Activity gets no
        // dialog and no display report.
        if (((Activity) context).isFinishing()) return;

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and only as tall as its content, placed against the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.BOTTOM);

        // The display report uses 16 and PreferenceKeys.defaultChannel, where the click reports
        // use the session id.
        Reporter.reportOptionalFields(16, PreferenceKeys.defaultChannel, EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y0play_increased;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming every key keeps Back from dismissing; only an outside tap or a button closes
        // the dialog.
        return true;
    }

    /**
     * onPrimary and onSecondary match the two buttons and are called before dismiss.
     */
    public interface Listener {
        void onPrimary();

        void onSecondary();
    }
}
