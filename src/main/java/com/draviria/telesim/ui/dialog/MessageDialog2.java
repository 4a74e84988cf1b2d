/*
 * Shows a message dialog with a caller-supplied title, subtitle and message, a body built by
 * TextFormatter from two keys, an icon and an underlined close label. The constructor only stores
 * the strings, and initViews() applies them to the fields bound by MessageDialog2_ViewBinding. The
 * confirm control has no field and exists only as a click target. Outside touches and all keys are
 * ignored. Each button dismisses the dialog first and then calls the MessageListener.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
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
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.TextFormatter;

/**
 * <p>Message dialog with a title, a formatted body text, a subtitle,
 * a message, an icon and a close link.</p>
 */
public class MessageDialog2 extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dDVP)
    public TextView titleText;

    @BindView(R.id.dBjL)
    public TextView bodyText;

    @BindView(R.id.dfAv)
    public TextView subtitleText;

    @BindView(R.id.dcqn)
    public TextView messageText;

    @BindView(R.id.dDaX)
    public TextView closeText;

    @BindView(R.id.ddmj)
    public ImageResourceView iconImage;

    public MessageListener listener;
    public String title;
    public String primaryKey;
    public String subtitle;
    public String message;
    public String secondaryKey;
    public Context context12;

    /**
     * The strings are read only in initViews(), so changing these public fields later does not
     * update the views.
     */
    public MessageDialog2(Context context, String title, String primaryKey, String subtitle, String message, String secondaryKey, MessageListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context12 = context;
        this.title = title;
        this.primaryKey = primaryKey;
        this.subtitle = subtitle;
        this.message = message;
        this.secondaryKey = secondaryKey;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        titleText.setText(title);
        // The body is not a caller string: it is whatever TextFormatter.format builds from
        // primaryKey and secondaryKey.
        String text = TextFormatter.format(primaryKey, secondaryKey);
        bodyText.setText(text);
        closeText.setText(AppConfig.getInstance().getValueByIndex(1261));
        // Underline replaces all paint flags, so anti-aliasing must be set again afterwards.
        closeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeText.getPaint().setAntiAlias(true);
        messageText.setText(message);
        subtitleText.setText(subtitle);
        // The icon is chosen by a numeric code that is passed through to ImageResourceView.
        iconImage.setMyImageDrawable(803);
    }

    @OnClick({R.id.dEpm, R.id.dDaX})
    public void onButtonClick(View view) {
        // Unlike LoadingDialog, dismiss() comes before the callback, so anything the listener
        // opens appears after this dialog is gone. The listener may be null.
        switch (view.getId()) {
            case R.id.dDaX:
                this.dismiss();
                if (listener != null) listener.onClose();
                break;
            case R.id.dEpm:
                this.dismiss();
                if (listener != null) listener.onConfirm();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outside-touch block and the key listener leave the two buttons as the user's only
        // exits.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The cast requires an Activity context. A finishing Activity gets no dialog.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is four fifths of the screen width after integer division, for example 720 / 5
        // * 4 = 576 px.
        lp.width = (DeviceInfo2.getScreenWidth(context) / 5) * 4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x8changed_inlaid;
    }

    // Consumes every key, so the back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * <p>Lets the caller handle the confirm or close button press.</p>
     */
    public interface MessageListener {
        void onConfirm();
        void onClose();
    }
}
