/*
 * Shows a centred reward dialog with two minute figures derived from the membership extra quota,
 * plus confirm and close actions that are forwarded to a Listener. The binder fills the annotated
 * view fields and sends clicks on both buttons to onButtonClick. initViews fills the texts and
 * icons. show checks the Activity, sizes the window, sets a stored shown flag and reports pageId.
 * Every key event is consumed and outside taps are ignored, so Back or a tap outside cannot close
 * the dialog.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.TextFormatter;

public class TimeRewardDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dBjd)
    public TextView titleText;
    @BindView(R.id.dCGe)
    public TextView minutesLeftText;
    @BindView(R.id.dfEs)
    public TextView minutesRightText;
    @BindView(R.id.ddyI)
    public TextView confirmButton;
    @BindView(R.id.ddrN)
    public ImageResourceView leftIcon;
    @BindView(R.id.dAPa)
    public ImageResourceView rightIcon;
    public Context ownerContext;
    public Listener listener;
    /**
     * The same code is sent by the report in show and by the confirm report, so changing it
     * changes both.
     */
    public int pageId = 12;
    public Listener unusedListener;

    public TimeRewardDialog(Context context, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.ownerContext = context;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        rightIcon.setMyImageDrawable(178);
        leftIcon.setMyImageDrawable(176);
        // All texts come from AppConfig by index, and the icons are set by number through
        // ImageResourceView.
        titleText.setText(AppConfig.getInstance().getValueByIndex(1802));
        String tempLeftMinute = AppConfig.getInstance().getValueByIndex(1789);
        // Both labels format the same value, the extra quota divided by 60, into different
        // templates; for example, a quota of 300 gives 5.
        minutesLeftText.setText(TextFormatter.format(tempLeftMinute, (MembershipUtils.getExtraQuota()/60)));
        String tempRightMinute = AppConfig.getInstance().getValueByIndex(1801);
        minutesRightText.setText(TextFormatter.format(tempRightMinute,(MembershipUtils.getExtraQuota()/60)));
        confirmButton.setText(AppConfig.getInstance().getValueByIndex(1804));
    }

    /**
     * One handler serves both bound views and branches on the id of the clicked view.
     */
    @OnClick({R.id.dEjL,R.id.ddyI})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            // Confirm notifies the listener, then reports pageId and dismisses; a null listener
            // skips only the callback.
            case R.id.ddyI:
                if (listener != null)
                    listener.onConfirm();

                Reporter.reportStatusFlag(pageId);
                dismiss();
                break;
            // Close notifies the listener and dismisses without sending any report.
            case R.id.dEjL:
                if (listener != null)
                    listener.onClose();

                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps don't cancel, and onKey consumes keys, so only the bound buttons close the
        // dialog from the UI.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The inherited context is cast to Activity, so a non-Activity context throws
        // ClassCastException here; if the Activity is finishing, nothing is shown, flagged or
        // reported.
        if (((Activity) context).isFinishing()) return;

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Four fifths of the screen width, with integer division done first: 1080 px gives 216*4 =
        // 864, and 1084 px also gives 864. The height fills the screen.
        lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.CENTER);

        // remember that this dialog has been shown
        int sValue = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.dialogShownKey,0);
        // Only a stored 0 (or a missing value) is replaced with 1, so repeated shows write the
        // flag once.
        if (sValue == 0){
            DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.dialogShownKey,1);
        }

        // Each show that passes the finishing check reports pageId, whatever the flag holds.
        Reporter.reportCodeOnly(pageId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a17unit_recommend;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, so Back never reaches the default dialog handling.
        return true;
    }

    /**
     * Callbacks for the confirm and close buttons; each is called before the dialog dismisses.
     */
    public interface Listener {
        void onConfirm();

        void onClose();
    }
}
