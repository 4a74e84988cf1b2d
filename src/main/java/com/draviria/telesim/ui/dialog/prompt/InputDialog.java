/*
 * Shows a centered prompt with a title, a text field and confirm and cancel buttons, whose labels
 * come from AppConfig by index. The caller sets a listener and optional default text before the
 * dialog is built. initViews copies the default text into the field. A confirm click trims and
 * validates the input, passes it to OnInputListener.onConfirm and then dismisses.
 * InputDialog_ViewBinding looks up the views and calls onConfirmClick and onCancelClick, and
 * show() sizes the window to four fifths of the screen width once the dialog is showing.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;

import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ToastUtils;

public class InputDialog extends BaseDialog {

    public interface OnInputListener{

      public void onConfirm(String text);
      public void onCancel();
    }

  @BindView(R.id.dDVP)
  public TextView titleView;

  @BindView(R.id.dBwc)
  public TextView confirmButton;

  @BindView(R.id.dDuo)
  public TextView cancelButton;

  @BindView(R.id.dDMl)
  public EditText inputField;

  public InputDialog.OnInputListener listener;
  public String defaultText;

  public InputDialog(@NonNull Context context) {
    super(context, R.style.NoBackGroundDialog);
  }

  @Override
  public int getLayoutId() {
    return R.layout.l15corrals_underline;
  }

  @Override
  public void initViews() {
    // initialize texts
    String valA=AppConfig.getInstance().getValueByIndex(619);
    confirmButton.setText(valA);
    String valB=AppConfig.getInstance().getValueByIndex(589);
    cancelButton.setText(valB);
    String title=AppConfig.getInstance().getValueByIndex(793);
    titleView.setText(title);
    // The hint uses the same index as the title, so both show the same configured text.
    inputField.setHint(AppConfig.getInstance().getValueByIndex(793));
    // defaultText is read only here, so setDefaultText must be called before initViews runs for
    // the text to appear in the field.
    if(!TextUtils.isEmpty(defaultText)) {
      inputField.setText(defaultText);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }



  @OnClick(R.id.dBwc)
  public void onConfirmClick(){
    // Trimming first means input of only spaces counts as empty, and " abcd " trims to 4
    // characters and is rejected below.
    String val=inputField.getText().toString().trim();

    if(TextUtils.isEmpty(val)) {
      // input nothing
      ToastUtils.showToast(AppConfig.xorDecode(new byte[]{},new byte[]{}));
      return;
    }
    // The minimum is five characters after trimming: "abcde" passes, while "abcd" shows the toast
    // and the dialog stays open with no listener call.
    if(val.length()<5) {
      // input too short
      ToastUtils.showToast(AppConfig.xorDecode(new byte[]{},new byte[]{}));
      return;
    }

    listener.onConfirm(val);

    dismiss();
  }

  @OnClick(R.id.dDuo)
  public void onCancelClick(){
    listener.onCancel();
    dismiss();
  }

  public void setListener(InputDialog.OnInputListener listener) {
    this.listener = listener;
  }

  public void setDefaultText(String text) {
    this.defaultText=text;
  }

  @Override
  public void show() {

    // context must be an Activity or the cast throws; for a finishing Activity nothing is shown
    // and the window is not sized.
    if(((Activity)context).isFinishing()) {
      return;
    }

    super.show();
    Window dialogWindow=getWindow();
    WindowManager.LayoutParams layoutParams= dialogWindow.getAttributes();
    int width=DeviceInfo2.getScreenWidth(context);
    // Integer division happens before the multiply: a 1080 px screen gives 1080/5*4 = 864, and
    // 1081 px also gives 864.
    layoutParams.width=width/5*4;
    layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(layoutParams);
    dialogWindow.setGravity(Gravity.CENTER);

  }
}
