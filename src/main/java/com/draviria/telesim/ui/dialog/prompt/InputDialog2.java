/*
 * Shows a centered text-input dialog with confirm and cancel buttons; the button labels, the
 * message and the input hint come from AppConfig lookups by index. Text passed to setText before
 * creation is trimmed and prefilled, and confirming hands the field's current text to the optional
 * InputListener before dismissing. Taps outside don't cancel the dialog, and a touch that ends on
 * the input's right-hand drawable clears the field. show() skips a finishing Activity and
 * otherwise sizes the window to four fifths of the screen width.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;

public class InputDialog2 extends BaseDialog {

    @BindView(R.id.dDVP)
    public TextView messageView;

    @BindView(R.id.dBwc)
    public TextView confirmButton;

    @BindView(R.id.dDuo)
    public TextView cancelButton;

    @BindView(R.id.dDMl)
    public EditText inputView;

    public interface InputListener {
        void onConfirm(String value);
        void onCancel();
    }

    public InputListener listener;

    /**
     * Read once in onCreate, so setting it after creation doesn't change the field.
     */
    public String text;

    public InputDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void initViews() {
        confirmButton.setText(AppConfig.getInstance().getValueByIndex(619));
        cancelButton.setText(AppConfig.getInstance().getValueByIndex(589));

        messageView.setText(AppConfig.getInstance().getValueByIndex(553));
        // The message and the hint use the same looked-up string.
        inputView.setHint(AppConfig.getInstance().getValueByIndex(553));
    }

    @OnClick(R.id.dBwc)
    public void onConfirmClick(){
        if (listener != null) {
            // The raw field text is passed untrimmed, even though the prefill was trimmed: typing
            // " a " delivers " a ".
            listener.onConfirm(inputView.getText().toString());
        }
        dismiss();
    }

    @OnClick(R.id.dDuo)
    public void onCancelClick(){
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taps outside the window no longer close the dialog.
        setCanceledOnTouchOutside(false);
        // Blank or whitespace-only text leaves the field untouched; otherwise "  abc " shows as
        // "abc" with the cursor after it, at position 3.
        if (inputView != null && text != null && !TextUtils.isEmpty(text.trim())) {
            inputView.setText(text.trim());
            inputView.setSelection(text.trim().length());
        }
        // Tapping the right-hand compound drawable clears the input.
        inputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one the
                // listener does nothing.
                Drawable drawable = inputView.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Acting only on ACTION_UP clears the field once per tap rather than on every move
                // event.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit zone is the drawable's width just inside the right padding. With width
                // 600, right padding 20 and a 40-pixel drawable, touches with x above 540 clear
                // the text.
                if (event.getX() > inputView.getWidth() - inputView.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    inputView.setText("");
                }
                // Returning false lets the EditText still process the touch, so focus and cursor
                // placement work as usual.
                return false;
            }
        });

    }

    @Override
    public void show() {
        // A non-Activity context throws ClassCastException here, and a finishing Activity gets no
        // dialog.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams lp =  win.getAttributes();
        // Integer math: a 1440-pixel screen gives 1440/5*4 = 1152 pixels.
        lp.width =  DeviceInfo2.getScreenWidth(context)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i23shovel_original;
    }
}
