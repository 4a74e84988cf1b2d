/*
 * Shows a dialog with a title, a confirm label, an underlined close label and an animated image,
 * and passes the user's choice to a Listener. initViews() reads the view fields that
 * LoadingDialog_ViewBinding fills, so the binder must run first. It sets the texts from AppConfig
 * by index and starts the animation. show() skips a finishing Activity, sizes the window and
 * reports a login step. Each button calls the listener, reports its choice with sourceCode and
 * then dismisses the dialog.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.Reporter;

/**
 * <p>Confirmation dialog that displays an animated loading image.</p>
 */
public class LoadingDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dBjL)
    public TextView titleText;

    @BindView(R.id.dDaX)
    public TextView closeText;

    @BindView(R.id.dDHO)
    public TextView confirmText;

    @BindView(R.id.dBzv)
    public ImageResourceView loadingImage;

    public Listener listener;
    public Context context10;
    /**
     * Used as the first argument of every Reporter call here, so the show, confirm and close
     * events all carry "2".
     */
    public String sourceCode = "2";

    /**
     * The listener may be null, because both click branches check it before calling.
     */
    public LoadingDialog(Context context, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context10 = context;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(2150));
        confirmText.setText(AppConfig.getInstance().getValueByIndex(2149));
        closeText.setText(AppConfig.getInstance().getValueByIndex(1261));
        // setFlags replaces every paint flag with underline alone, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        closeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeText.getPaint().setAntiAlias(true);
        startLoadingAnimation(loadingImage);
    }

    @OnClick({R.id.dDaX, R.id.dDHO})
    public void onButtonClick(View view) {
        // The listener runs before dismiss(), so it is called while the dialog is still showing.
        // An id other than these two falls through without doing anything.
        switch (view.getId()) {
            case R.id.dDaX:
                if (listener != null) listener.onClose();
                Reporter.reportAddressEvent(sourceCode, "3");
                this.dismiss();
                break;
            case R.id.dDHO:
                if (listener != null) listener.onConfirm();
                Reporter.reportAddressEvent(sourceCode, "1");
                this.dismiss();
                break;
        }
    }

    /**
     * If the drawable is not an AnimationDrawable, or imageView is null, the exception is
     * swallowed and the image stays still.
     */
    public void startLoadingAnimation(ImageView imageView) {
        try {
            imageView.setImageResource(R.drawable.v2strewed_until);
            AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
            drawable.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the consuming key listener, this leaves the two labels as the only way for
        // the user to close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The context must be an Activity or the cast throws ClassCastException. Showing is
        // skipped for a finishing Activity, so nothing is reported either.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The division happens first: a 1080 px width gives 1080 / 5 = 216, then 216 * 4 = 864 px.
        // A 1083 px width also gives 864 px.
        lp.width = (DeviceInfo2.getScreenWidth(context) / 5) * 4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // This runs after super.show(), so only a dialog that reached the screen is reported.
        Reporter.reportLoginStep(sourceCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n4size_interval;
    }

    // Consumes every key, so the back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Callback interface for loading dialog actions.
     */
    public interface Listener {
        void onConfirm();
        void onClose();
    }
}
