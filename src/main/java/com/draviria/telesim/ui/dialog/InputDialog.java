/*
 * Shows a full-screen dialog with a title, a text field and a submit button. Its labels come from
 * AppConfig by index in initViews, and the binding class routes a submit tap to onSubmitClick. A
 * submit reads the field and hands non-empty text to the listener before closing. show() does
 * nothing while the hosting activity is finishing; otherwise it opens the dialog and stretches its
 * window to fill the screen.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import app.util.AppConfig;
import t.u.a.i.dialogs.BaseDialog;

public class InputDialog extends BaseDialog {

    @BindView(R.id.dDVP)
    public TextView titleView;
    @BindView(R.id.daCp)
    public EditText inputField;
    @BindView(R.id.dcVj)
    public TextView submitButton;

    public Activity activity;
    public InputDialogListener listener;

    /**
     * The context must be an Activity, because show() casts it to one. The listener may be null,
     * in which case submitting just closes the dialog.
     */
    public InputDialog(Context context, InputDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        titleView.setText(AppConfig.getInstance().getValueByIndex(1657));
        submitButton.setText(AppConfig.getInstance().getValueByIndex(774));
    }

    @OnClick(R.id.dcVj)
    public void onSubmitClick() {
        submitInput();
    }

    /**
     * For empty text the method returns early, so the dialog stays open and the listener hears
     * nothing. For non-empty text the listener gets the text first and the dialog is dismissed
     * after.
     */
    private void submitInput() {
        String input = inputField.getText().toString();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        if (listener != null) {
            listener.onSubmit(input);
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
        // Touches outside the window are ignored, so the dialog closes through submit or the back
        // key.
        setCanceledOnTouchOutside(false);
        setupListeners();
    }

    private void setupListeners() {
    }

    @Override
    public void show() {
        // The cast fails for a non-Activity context. The guard avoids opening a window on an
        // activity that is going away.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // The size is applied after super.show(), so these layout values replace whatever the
        // window had when it opened.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutId() {
        return R.layout.a11agent_decompress;
    }

    public interface InputDialogListener {

        void onSubmit(String inputText);

        void onCancel();
    }
}
