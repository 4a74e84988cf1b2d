/*
 * Collects a value from the user, checks it locally, and sends it to the server through
 * ApiRequests.submitPairC while a LoadingDialog is shown. A 200 status opens PasswordResetActivity
 * with the value and closes this dialog. Validation errors and code-501 server errors are written
 * into an inline error TextView instead of closing the dialog, and typing text clears that error
 * again. setPhone can prefill the input or, for an empty value, show a hint, and show() sizes the
 * window to three quarters of the screen width.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.BaseResponse;
import com.draviria.telesim.ui.activity.login.PasswordResetActivity;

import app.net.api.ApiRequests;
import app.net.api.ExtendedCallback;
import t.u.a.i.dialogs.LoadingDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.JsonUtils;
import app.util.PhoneValidator;
import app.util.ResourceUtils;
import app.util.ToastUtils;

public class PhoneInputDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public EditText phoneInput;
    public TextView submitView;
    public TextView cancelView;
    public TextView errorText;

    public PhoneInputDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        init();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.r18share_finished, null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        bindViews(view);
    }

    private void bindViews(View view) {
        submitView = view.findViewById(R.id.ddTj);
        phoneInput = view.findViewById(R.id.ddOO);
        cancelView = view.findViewById(R.id.dDuo);
        errorText = view.findViewById(R.id.dCVe);

        submitView.setText(AppConfig.getInstance().getValueByIndex(774));
        cancelView.setText(AppConfig.getInstance().getValueByIndex(589));

        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Only afterTextChanged reacts: non-empty text clears the error line, while emptied text
        // restores the submit label and leaves any error showing.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    submitView.setText(AppConfig.getInstance().getValueByIndex(774));
                } else {
                    errorText.setText("");
                }
            }
        });
    }

    /**
     * Each server callback calls this first, so the spinner closes whatever the outcome; the
     * isShowing check covers a loading dialog that is already gone.
     */
    private void dismissIfShowing(LoadingDialog loading){
        if( loading != null && loading.isShowing() ){
            loading.dismiss();
        }
    }

    private void submitPhone() {
        String phone = phoneInput.getText().toString().trim();
        // Checks run on the trimmed text, so input made only of spaces counts as empty and gets
        // the 521 message.
        if (TextUtils.isEmpty(phone)) {
            errorText.setText(AppConfig.getInstance().getValueByIndex(521));
            return;
        } else if (!PhoneValidator.isValidEmail(phone)) {
            // Clearing the input fires the watcher's empty branch, which does not touch errorText,
            // so the 536 message set next stays visible.
            phoneInput.setText("");
            errorText.setText(AppConfig.getInstance().getValueByIndex(536));
            return;
        }

        // A new loading dialog is made per submit, and the callbacks capture this instance to
        // close it.
        LoadingDialog loading = new LoadingDialog(context);
        loading.setMessageText(AppConfig.getInstance().getValueByIndex(344));
        loading.show();

        // The value sent is the trimmed text, the same string later handed to
        // PasswordResetActivity.
        ApiRequests.submitPairC(phone, "1", new ExtendedCallback() {
            @Override
            public void onSuccess(int code, String data) {
                dismissIfShowing(loading);

                BaseResponse response = JsonUtils.fromJson2(data, BaseResponse.class);
                // A null parse result or any status other than 200 falls through to the toast and
                // leaves this dialog open for another try.
                if (response != null && response.status == 200) {
                    PasswordResetActivity.startActivity(context, phone);
                    dismiss();
                    return;
                }

                ToastUtils.showToast(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only the loading dialog closes; no message is shown on this path.
                dismissIfShowing(loading);
            }

            @Override
            public void onErrorWithData(int errorCode, String message, String data) {
                dismissIfShowing(loading);

                // Only code 501 writes an inline error; other codes just close the spinner.
                if (errorCode == 501) {
                    errorText.setText(AppConfig.getInstance().getValueByIndex(946));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ddTj:
                submitPhone();
                break;
            case R.id.dDuo:
                // Hides the soft keyboard tied to the input before the dialog closes.
                ResourceUtils.hideKeyboard(context, phoneInput);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DeviceInfo2.getScreenWidth(context) / 4 * 3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setPhone(String phone) {
        // Returns early if the views have not been bound.
        if (phoneInput == null) {
            return;
        }

        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            // Moves the cursor to the end of the text: prefilling "12345" puts it at index 5.
            phoneInput.setSelection(phone.length());
        } else {
            phoneInput.setHint(AppConfig.getInstance().getValueByIndex(596));
        }
    }
}
