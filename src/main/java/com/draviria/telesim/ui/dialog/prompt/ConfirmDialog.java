/*
 * Shows a centered two-button confirmation dialog whose title and body text come from AppConfig
 * lookups by index. Button clicks, wired through the matching binding class, call the
 * ConfirmListener and then dismiss the dialog, so setListener must be called before either button
 * can be pressed. show() refuses to open over a finishing Activity and otherwise sizes the window
 * to four fifths of the screen width.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;

public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.deqp)
    public TextView bodyView;

    @BindView(R.id.ddBm)
    public TextView titleView;

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Receives exactly one callback per button press, and the callback runs before the dialog is
     * dismissed.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void initViews() {
        titleView.setText(AppConfig.getInstance().getValueByIndex(298));
        bodyView.setText(AppConfig.getInstance().getValueByIndex(617));
    }

    @OnClick(R.id.deDQ)
    public void onConfirmClick(){
        listener.onConfirm();
        dismiss();
    }

    @OnClick(R.id.deAF)
    public void onCancelClick(){
        listener.onCancel();
        dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // The context must be an Activity or this cast throws ClassCastException; a finishing
        // Activity gets no dialog at all, and none of the window sizing below runs.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams lp =  win.getAttributes();
        // Integer division truncates before scaling: a 1080-pixel screen gives 1080/5*4 = 864, and
        // a 1082-pixel screen also gives 864.
        lp.width =  DeviceInfo2.getScreenWidth(context)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z12screen_ease;
    }
}
