/*
 * Shows a centered promotion dialog with an image, a message whose keyword is drawn in a highlight
 * color, and a tappable action image. The texts come from AppConfig by index, and the images are
 * chosen by number through ImageResourceView. Each show() that passes the finishing check sizes
 * the window and sends an impression report. A tap on the action image sends an event report,
 * calls the optional OnConfirmListener and dismisses. PromoDialog_ViewBinding looks up the views
 * but wires no clicks, so the click handler is set here in onCreate.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;

import app.util.AppConfig;
import app.util.AppUtils;
import app.util.DeviceInfo2;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.SpanUtils;
import app.util.StorageHelper;
import app.shared.core.util.event.EventContext;

public class PromoDialog extends BaseDialog {

  /**
   * This is null when the one-argument constructor is used, and the click handler checks for that
   * before calling it.
   */
  public PromoDialog.OnConfirmListener listener;

  @BindView(R.id.dDrb)
  public ImageResourceView imageView;

  @BindView(R.id.dfHA)
  public TextView messageView;

  @BindView(R.id.daNj)
  public ImageResourceView actionView;

  public PromoDialog(@NonNull Context context) {
    super(context, R.style.NoBackGroundDialog);
  }

  public PromoDialog(@NonNull Context context,PromoDialog.OnConfirmListener listener) {
    super(context, R.style.NoBackGroundDialog);
    this.listener =listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.s17cloister_estimable;
  }

  @Override
  public void initViews() {
    String message=AppConfig.getInstance().getValueByIndex(1948);
    String keyword=AppConfig.getInstance().getValueByIndex(1941);
    int color= ResourceUtils.getColor(R.color.aDx);
    // The keyword text inside the message is colored with the resolved color resource.
    SpannableString str=SpanUtils.colorKeywords(color,message,keyword);
    messageView.setText(str);

    // Picks one of two action images depending on the language string.
    if(AppUtils.getLanguage3().contains("")){
      actionView.setMyImageDrawable(230);
    }else {
      actionView.setMyImageDrawable(225);
    }

    imageView.setMyImageDrawable(233);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // actionView must already be bound when super.onCreate returns, or this call throws.
    actionView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reports code 14, the same first value the impression report in show() uses, with the
        // current session, device, user, version and channel, plus the cached storage value,
        // before the listener runs.
        Reporter.reportLongEvent(
            14,
            EventContext.getInstance().getSessionId(),
            21,
            0,
            "",
            EventContext.getInstance().deviceId,
            EventContext.getInstance().userId,
            EventContext.getInstance().appVersion,
            EventContext.getInstance().channel,
            "",
            "",
            "",
            "",
            StorageHelper.cachedValue);
        if (listener != null) {
          listener.onConfirm();
        }
        // Dismiss comes after the listener, so the dialog is still showing while onConfirm runs.
        dismiss();
      }
    });
  }


  @Override
  public void show() {
    // context must be an Activity or the cast throws; nothing is shown or reported for a finishing
    // Activity.
    if(((Activity)context).isFinishing()) {
      return;
    }
    super.show();

    Window dialogWindow=getWindow();
    WindowManager.LayoutParams layoutParams= dialogWindow.getAttributes();
    int width=DeviceInfo2.getScreenWidth(context);
    // This uses the same sizing as InputDialog: a 1080 px wide screen gives a 864 px dialog.
    layoutParams.width=width/5*4;
    layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(layoutParams);
    dialogWindow.setGravity(Gravity.CENTER);

    /** setup report */
    Reporter.reportOptionalFields(14,"", EventContext.getInstance().deviceId,EventContext.getInstance().userId,EventContext.getInstance().appVersion,EventContext.getInstance().channel);

  }

  public interface OnConfirmListener {
    public void onConfirm();
  }
}
