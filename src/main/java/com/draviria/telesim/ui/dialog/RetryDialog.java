/*
 * Asks the user to retry or close, passes the choice to a RetryListener and reports it. The texts
 * come from AppConfig indexes and a string resource. The close control has no field and is wired
 * only as a click target by RetryDialog_ViewBinding. Each button calls the listener, reports 2
 * (close) or 4 (retry) with eventSource, then dismisses the dialog. show() reports the fixed code
 * 42, and outside touches and all keys are ignored.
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

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.Reporter;
import app.util.ResourceUtils;

/**
 * <p>Dialog offering the user to retry or to close. Show() reports the
 * event source, and the buttons report 2 (close) or 4 (retry).</p>
 */
public class RetryDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dDVP)
    public TextView titleText;

    @BindView(R.id.dBjL)
    public TextView bodyText;

    @BindView(R.id.dDHO)
    public TextView retryButton;

    public RetryListener listener;
    /**
     * This is the second argument of both button reports. It is not used by show().
     */
    public int eventSource = 49;
    public Context context11;

    public RetryDialog(Context context, RetryListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context11 = context;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(1725));
        bodyText.setText(AppConfig.getInstance().getValueByIndex(2140));
        retryButton.setText(ResourceUtils.getString(R.string.retry));
        // The background is replaced in code, so it overrides whatever the layout sets on this
        // button.
        retryButton.setBackgroundResource(R.drawable.b25cloister_mask);
    }

    @OnClick({R.id.dDHO, R.id.detd})
    public void onButtonClick(View view) {
        // The listener runs before dismiss(), and a null listener is skipped. An id other than
        // these two does nothing.
        switch (view.getId()) {
            case R.id.detd:
                if (listener != null) listener.onClose();
                Reporter.reportTwoInts(2, eventSource);
                this.dismiss();
                break;
            case R.id.dDHO:
                if (listener != null) listener.onRetry();
                Reporter.reportTwoInts(4, eventSource);
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The context must be an Activity or the cast throws. A finishing Activity gets neither
        // the dialog nor the report.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is four fifths of the screen width after integer division: 1440 / 5 * 4 = 1152
        // px.
        lp.width = (DeviceInfo2.getScreenWidth(context) / 5) * 4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // The reported code is a constant, not eventSource.
        Reporter.reportIntOnlyCode(42);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v13meta_mode;
    }

    // Consumes every key, so the back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * <p>Lets the caller act on the user's retry or close choice.</p>
     */
    public interface RetryListener {
        void onRetry();
        void onClose();
    }
}
