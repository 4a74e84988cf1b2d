/*
 * Shows a centred message dialog whose title and default message come from AppConfig, and forwards
 * confirm and cancel taps to a MessageListener. initViews fills both texts from config entries.
 * onCreate puts the constructor's message in place when it is non-empty. Each click handler calls
 * the listener, if one is set, and then dismisses. Outside touches and all key events are
 * swallowed, so the two buttons are the only way out.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;

public class MessageDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dBXn)
    public TextView titleView;
    @BindView(R.id.dDVP)
    public TextView messageView;
    /**
     * A null or empty value leaves the message view untouched by onCreate.
     */
    public String message;
    public MessageListener listener;
    public Activity activity;

    public MessageDialog(Context context, String message, MessageListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        messageView.setText(AppConfig.getInstance().getValueByIndex(505));
        titleView.setText(AppConfig.getInstance().getValueByIndex(643));
    }

    @OnClick(R.id.dbmD)
    public void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        // The dialog is dismissed after the callback, whether or not a listener is set.
        dismiss();
    }

    @OnClick(R.id.dCJP)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, Back included.
        return true;
    }

    @Override
    public void show() {
        // The context must be an Activity, and nothing is shown while that Activity is finishing.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DeviceInfo2.getScreenWidth(context);
        // This is four fifths of the screen width with the division done first: 720 gives 144 * 4
        // = 576.
        lp.width = width / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o16virtue_bounces;
    }

    public interface MessageListener {
        void onConfirm();

        void onCancel();
    }
}
