/*
 * Shows a centred two-button dialog with caller-supplied title, message and button texts, and
 * forwards taps to a ConfirmListener. The constructor only stores the four strings, and show()
 * sizes the window and then writes them into the views bound by ConfirmDialog_ViewBinding. Taps
 * reach onConfirmClick or onCancelClick through the binding's click listeners. Neither handler
 * dismisses the dialog, so closing is left to the listener or caller. Outside touches and every
 * key event are swallowed, which leaves the two buttons as the only way to react.
 */
package com.draviria.telesim.ui.dialog;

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
import app.util.DeviceInfo2;

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dDVP)
    public TextView titleView;
    @BindView(R.id.ddJH)
    public TextView messageView;
    @BindView(R.id.dBwP)
    public TextView cancelButton;
    @BindView(R.id.dBwL)
    public TextView confirmButton;

    public String cancelText;
    public String confirmText;
    public String titleText;
    public String messageText;

    /**
     * Null is allowed, because both click handlers check it before calling.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Context context, String cancelText, String confirmText, String titleText, String messageText, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @OnClick(R.id.dBwL)
    public void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @OnClick(R.id.dBwP)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks every key as handled, Back included, so the keyboard can't dismiss
        // the dialog.
        return true;
    }

    @Override
    public void show() {
        // The dialog's context must be an Activity for this cast, and nothing is shown while that
        // Activity is finishing.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DeviceInfo2.getScreenWidth(context);
        // The division runs before the multiplication, so the width is four fifths of the screen
        // rounded down to a multiple of four: 1080 gives 216 * 4 = 864, and 1083 also gives 864.
        lp.width = width / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // The texts are set after super.show(), so they are reapplied every time the dialog is
        // shown.
        titleView.setText(titleText);
        messageView.setText(messageText);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n18event_requires;
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
