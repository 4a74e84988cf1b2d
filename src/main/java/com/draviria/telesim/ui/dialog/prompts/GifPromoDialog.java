/*
 * Shows a centred promotional dialog with a title, a confirm button, an underlined link, an icon
 * and an animated GIF loaded from a URL decoded during setup. Confirm and link each send a report
 * with the code 9, notify the Listener and dismiss. show reports the display with 9 too. Outside
 * taps cancel the dialog, while all key events are consumed.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import pl.droidsonroids.gif.GifImageView;

import t.u.a.i.dialogs.BaseDialog;
import app.config.PreferenceKeys;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.Reporter;
import app.util.StorageHelper;
import app.shared.core.util.event.EventContext;

public class GifPromoDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dCjS)
    public TextView titleText;
    @BindView(R.id.dctE)
    public TextView confirmButton;
    @BindView(R.id.dfIi)
    public ImageResourceView iconView;
    @BindView(R.id.dAel)
    public TextView linkText;
    @BindView(R.id.ddHC)
    public GifImageView gifImage;

    public Listener listener;

    public GifPromoDialog(Context context, Listener listener) {
        // Uses the cc00Dialog style rather than the no-background style of the sibling dialogs.
        super(context, R.style.cc00Dialog);

        this.listener = listener;
    }

    @Override
    public void initViews() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(1640));
        confirmButton.setText(AppConfig.getInstance().getValueByIndex(1641));
        // setFlags replaces all paint flags with just the underline, rather than adding to them.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkText.setText(AppConfig.getInstance().getValueByIndex(1823));
        iconView.setMyImageDrawable(187);

        // The address comes from AppConfig.xorDecode and goes to ImageLoader.displayGif, which
        // fills gifImage.
        String gifUrl = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        ImageLoader.displayGif(gifImage, gifUrl);
    }

    @OnClick(R.id.dAel)
    public void onLinkClick() {
        // A link click reports 9 with 14, calls onLink, then dismisses.
        Reporter.reportLongEvent(9, EventContext.getInstance().getSessionId(), 14, 0, "", EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        if (listener != null) {
            listener.onLink();
        }

        dismiss();
    }

    @OnClick(R.id.dctE)
    public void onConfirmClick() {
        // Confirm reports 9 with 7 and calls onClick; a null listener skips only the callback.
        Reporter.reportLongEvent(9, EventContext.getInstance().getSessionId(), 7, 0, "", EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        if (listener != null) {
            listener.onClick();
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap cancels the dialog without any report or listener call.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // A non-Activity context throws ClassCastException; a finishing Activity skips showing and
        // reporting.
        if (((Activity) context).isFinishing()) return;

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Nine tenths of the screen width, with integer division done first: 1080 px gives 108*9 =
        // 972, and 1085 px also gives 972.
        lp.width = DeviceInfo2.getScreenWidth(context) / 10 * 9;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.CENTER);

        // The display report sends 9 and PreferenceKeys.defaultChannel with the identifiers from
        // EventContext.
        Reporter.reportOptionalFields(9, PreferenceKeys.defaultChannel, EventContext.getInstance().deviceId,
                EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m20skip_quaver;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every key is consumed, so Back doesn't close the dialog.
        return true;
    }

    /**
     * onClick belongs to the confirm button and onLink to the underlined link.
     */
    public interface Listener {
        void onClick();

        void onLink();
    }
}
