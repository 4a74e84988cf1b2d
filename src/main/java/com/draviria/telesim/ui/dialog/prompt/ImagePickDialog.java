/*
 * Shows a centered two-button choice dialog whose title and body text come from AppConfig lookups
 * by index, and marks one of two images according to a choice string. The choice must be set
 * through setChoice before onCreate runs, because onCreate reads it once through updateImage and
 * nothing redraws the images later. Confirm and cancel clicks, routed by the binding class, call
 * the ChoiceListener and then dismiss. show() skips a finishing Activity and otherwise sizes the
 * window to four fifths of the screen width.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;

public class ImagePickDialog extends BaseDialog {

    @BindView(R.id.dasq)
    public TextView bodyView;

    @BindView(R.id.dEvF)
    public TextView titleView;

    @BindView(R.id.dfcz)
    public ImageResourceView secondImage;

    @BindView(R.id.dCrz)
    public ImageResourceView firstImage;

    public interface ChoiceListener {
        void onConfirm();
        void onCancel();
    }

    public ChoiceListener listener;

    /**
     * Expected to be "1" or "2"; any other value, null included, leaves both images unmarked.
     */
    public String choice;

    public ImagePickDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void initViews() {
        titleView.setText(AppConfig.getInstance().getValueByIndex(454));
        bodyView.setText(AppConfig.getInstance().getValueByIndex(374));
    }

    @OnClick(R.id.deyw)
    public void onConfirmClick(){
        // This handler calls the listener directly, so setListener must be called before the
        // dialog is shown.
        listener.onConfirm();
        dismiss();
    }

    @OnClick(R.id.dAQZ)
    public void onCancelClick(){
        listener.onCancel();
        dismiss();
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the choice is applied once, when the dialog is created;
        // later setChoice calls change only the field.
        updateImage();
    }

    @Override
    public void show() {
        // A non-Activity context throws ClassCastException here. A finishing Activity gets nothing
        // shown and no window sizing.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams lp =  win.getAttributes();
        // For a 1080-pixel screen, 1080/5 = 216, and 216*4 = 864 pixels wide.
        lp.width =  DeviceInfo2.getScreenWidth(context)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i22epigram_ring;
    }

    // Marks the image matching the current choice ("1" or "2").
    private void updateImage(){
        // TextUtils.equals tolerates a null choice. At most one image gets the drawable, and the
        // other keeps whatever the layout gave it.
        if(TextUtils.equals(choice, "1")){
            firstImage.setMyImageDrawable(165);
        } else if(TextUtils.equals(choice, "2")){
            secondImage.setMyImageDrawable(165);
        }
    }
}
