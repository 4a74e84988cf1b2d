/*
 * Shows a centered dialog, four-fifths of the screen wide, with a title, a message and two buttons
 * whose texts come from AppConfig. The confirm button notifies the optional ReferableCallback
 * through onStart and the cancel button through onCancel; both then dismiss. No events are
 * reported. show skips a finishing activity and sizes the window.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;
import app.util.DeviceInfo2;
import app.util.AppConfig;

public class ReferableDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Nullable; both click handlers check it before calling.
     */
    public ReferableCallback listener;

    @BindView(R.id.dfHA)
    public TextView titleText;
    @BindView(R.id.dDCg)
    public TextView confirmButton;
    @BindView(R.id.dDEf)
    public TextView cancelButton;
    @BindView(R.id.dDVP)
    public TextView messageText;

    public boolean pending;

    public ReferableDialog(Context context, ReferableCallback listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        // Each text is an AppConfig value looked up by numeric index.
        titleText.setText(AppConfig.getInstance().getValueByIndex(1561));
        cancelButton.setText(AppConfig.getInstance().getValueByIndex(1462));
        confirmButton.setText(AppConfig.getInstance().getValueByIndex(1562));
        messageText.setText(AppConfig.getInstance().getValueByIndex(1559));
    }

    /**
     * Bound to confirmButton (dDCg); calls onStart before dismissing, so a throwing callback
     * leaves the dialog open.
     */
    @OnClick(R.id.dDCg)
    public void onConfirmClicked() {
        if (listener != null) listener.onStart();

        dismiss();
    }

    /**
     * Bound to cancelButton (dDEf); calls onCancel, then dismisses.
     */
    @OnClick(R.id.dDEf)
    public void onCancelClicked() {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    /**
     * Held only for callers through getActivity and setActivity; show uses the constructor's
     * context, not this field.
     */
    public Activity activity;
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    public void show() {

        // The cast requires an Activity context; a finishing activity means no dialog is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Remainder-dropping integer math: 1440 px gives 1440 / 5 * 4 = 1152.
        layoutParams.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * onStart maps to the confirm click and onCancel to the cancel click.
     */
    public interface ReferableCallback {
        void onStart();

        void onCancel();
    }

    // Consumes every key event it receives.
    @Override
    public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d7progress_referable;
    }
}
