/*
 * Shows upgrade information from an AppConfigResponse bean. initViews puts the bean's text into
 * the message view and uses its title, update and cancel labels, falling back to configured
 * strings when a label is empty. Confirm opens the bean's link in a browser without dismissing;
 * cancel dismisses. All key events are consumed and outside touches do not cancel. So when status
 * is 2 and the cancel button is hidden, only the confirm button remains, and it does not close the
 * dialog.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.AppConfigResponse;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.Reporter;
import app.util.StorageHelper;

public class UpgradeDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.ddsc)
    public TextView messageView;
    @BindView(R.id.dDVP)
    public TextView titleView;
    @BindView(R.id.ddXr)
    public TextView confirmButton;
    @BindView(R.id.dDEf)
    public TextView cancelButton;
    public Context context;
    public AppConfigResponse.DataBean.GdNstllBean upgradeInfo;
    public int dialogType;

    public UpgradeDialog(Context context, AppConfigResponse.DataBean.GdNstllBean upgradeInfo, int dialogType) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.upgradeInfo = upgradeInfo;
        this.dialogType = dialogType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.t24refreshes_offscreen;
    }

    /**
     * Returning true swallows every key, including back.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void initViews() {
        messageView.setText(this.upgradeInfo.getText());
        // TextUtils.isEmpty treats null and a zero-length string alike, so a missing title also
        // falls back to the configured one.
        if (TextUtils.isEmpty(this.upgradeInfo.getTitle()))
            this.titleView.setText(AppConfig.getInstance().getValueByIndex(883));
        else this.titleView.setText(this.upgradeInfo.getTitle());

        if (TextUtils.isEmpty(this.upgradeInfo.getUpdate()))
            this.confirmButton.setText(AppConfig.getInstance().getValueByIndex(679));
        else this.confirmButton.setText(this.upgradeInfo.getUpdate());

        if (TextUtils.isEmpty(this.upgradeInfo.getCancel()))
            this.cancelButton.setText(AppConfig.getInstance().getValueByIndex(589));
        else this.cancelButton.setText(this.upgradeInfo.getCancel());

        messageView.setTextColor(context.getResources().getColor(R.color.aeK));
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        if (this.upgradeInfo.getStatus() == 2) this.cancelButton.setVisibility(View.INVISIBLE);
        Reporter.reportPairEvent2("3", "1");
    }

    @OnClick({R.id.ddXr, R.id.dDEf})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.ddXr:
                Reporter.reportTripleFields("3", "1", "1");
                // The dialog stays open after the browser is launched.
                StorageHelper.openUrlInBrowser(context, upgradeInfo.getLink());
                break;
            case R.id.dDEf:
                Reporter.reportTripleFields("3", "2", "1");
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点击空白处不可取消
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // As in the sizing below, the context must be an Activity for this cast to succeed.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        // The width is four fifths of the screen (1080 pixels gives 864), and the height follows
        // the content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.CENTER);
    }
}
