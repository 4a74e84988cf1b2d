/*
 * Shows a full-screen notice whose title, message and button text come from AppConfig, and closes
 * it when the button is tapped. InfoDialog_ViewBinding fills the view fields and routes the button
 * click to onConfirmClick.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;

public class InfoDialog extends BaseDialog {
    /**
     * Held only for callers through getActivity and setActivity; show relies on the inherited
     * context instead.
     */
    public Activity activity;
    @BindView(R.id.dcVj)
    public TextView confirmButton;
    public InfoDialogListener listener;
    @BindView(R.id.dEzt)
    public TextView messageView;
    @BindView(R.id.dDVP)
    public TextView titleView;

    public InfoDialog(Context context, InfoDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void initViews() {
        this.titleView.setText(AppConfig.getInstance().getValueByIndex(745));
        this.messageView.setText(AppConfig.getInstance().getValueByIndex(1676));
        this.confirmButton.setText(AppConfig.getInstance().getValueByIndex(1674));
    }

    public Activity getActivity() {
        return this.activity;
    }

    private void initViews2() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.l23headers_property;
    }

    @OnClick({R.id.dcVj})
    public void onConfirmClick() {
        closeDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Taps outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        initViews2();
    }

    @Override
    public void show() {
        // The inherited context must be an Activity or the cast throws; nothing is shown while
        // that Activity is finishing.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Both dimensions fill the window, unlike CountdownDialog's four-fifths width.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
    }

    public interface InfoDialogListener {
        void onConfirm();

        void onResult(String str);
    }
}
