/*
 * Shows a centered cancel-or-download prompt and reports the user's choice to an optional
 * DownloadListener. The matching binding class routes the two button clicks to onCancelClick and
 * onDownloadClick. Each of these calls the listener only if one was set and then always dismisses.
 * show() returns without showing while the hosting Activity is finishing, and otherwise widens the
 * window to four fifths of the screen width, centered.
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

public class DownloadDialog extends BaseDialog {

    @BindView(R.id.deqp)
    public TextView bodyView;

    @BindView(R.id.ddBm)
    public TextView titleView;

    public interface DownloadListener {
        void onCancel();
        void download();
    }

    public DownloadListener listener;

    public DownloadDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void initViews() {
        titleView.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        bodyView.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.deDQ)
    public void onDownloadClick(){
        // With no listener set, the button still closes the dialog, just without a callback.
        if (listener != null) {
            listener.download();
        }
        dismiss();
    }

    @OnClick(R.id.deAF)
    public void onCancelClick(){
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // Casting requires the context to be an Activity. A finishing one makes show() a no-op, so
        // the caller gets no callback from this dialog.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams lp =  win.getAttributes();
        // Width is rounded down to a multiple of four: a 720-pixel screen gives 720/5*4 = 576
        // pixels, while the height follows the content.
        lp.width =  DeviceInfo2.getScreenWidth(context)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w22callback_user;
    }
}
