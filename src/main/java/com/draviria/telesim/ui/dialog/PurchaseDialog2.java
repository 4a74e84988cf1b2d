/*
 * Shows a tall centred purchase dialog whose confirm control is an image loaded from a URL, and
 * starts a purchase with price data fetched through ConfigManager. onCreate loads the image and
 * registers a listener that stores the price data and takes its month price as the default. A
 * confirm tap notifies the listener, submits the selected or default price through startPurchase,
 * and dismisses. A close tap notifies the listener and dismisses. If no data has arrived by the
 * confirm tap, only the notification, the report and the dismissal happen.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import t.u.a.i.dialogs.BaseDialog;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.Reporter;

public class PurchaseDialog2 extends BaseDialog implements DialogInterface.OnKeyListener {
    public Context hostContext;
    @BindView(R.id.dClY)
    public ImageResourceView confirmButton;
    /**
     * This is null until the ConfigManager listener delivers a PriceConfigResponse.Data, and
     * startPurchase does nothing while it is null.
     */
    public PriceConfigResponse.Data data;
    public PriceConfigResponse.PriceData selectedPrice;
    public PriceConfigResponse.PriceData defaultPrice;
    public String imageUrl;
    public PurchaseListener listener;
    /**
     * This counts load failures, not clicks, and lets loadAd retry only once.
     */
    public int clickCount = 0;
    public int logId = 47;

    public PurchaseDialog2(Context context, String imageUrl, PurchaseListener listener) {
        super(context, R.style.NoBackGroundDialog);
        hostContext = context;
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @OnClick({R.id.dClY, R.id.dehl})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            // The listener is told before the purchase is submitted, and the dialog closes whether
            // or not startPurchase did anything.
            case R.id.dClY:
                if (listener != null) {
                    listener.onConfirm();
                }
                startPurchase();
                Reporter.reportTwoInts(4, logId);
                dismiss();
                break;
            case R.id.dehl:
                if (listener != null) {
                    listener.onClose();
                }
                Reporter.reportTwoInts(2, logId);
                dismiss();
                break;
        }
    }

    private void startPurchase() {
        if (data == null) {
            return;
        }
        // selectedPrice is used when it is set; otherwise the month price stored on load is used.
        PriceConfigResponse.PriceData price = selectedPrice;
        if (price == null) {
            price = defaultPrice;
        }
        // hostContext must be an Activity for this cast.
        ConfigManager.getInstance().submitData(((Activity) hostContext), SessionManager.getInstance().playType, price, null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        loadImage();
        loadAd();
    }

    private void loadAd() {
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object o) {
                // Results of any other type are ignored, which leaves data unchanged.
                if (o instanceof PriceConfigResponse.Data) {
                    data = (PriceConfigResponse.Data) o;
                    defaultPrice = data.getMonth();
                }
            }

            // Retry once on failure, then close the dialog.
            @Override
            public void onError(Object o) {
                // On the first failure clickCount goes from 0 to 1 and loadAd registers a fresh
                // listener; a second failure finds 1 and dismisses.
                if (clickCount > 0) {
                    dismiss();
                    return;
                }
                clickCount++;
                loadAd();
            }
        });
    }

    private void loadImage() {
        ImageLoader.displayImageNoTransition(context, confirmButton, imageUrl, R.drawable.c0screen_flags);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DeviceInfo2.getScreenWidth(context);
        // The width is four fifths of the screen with the division done first, and the height
        // fills the window.
        lp.width = width / 5 * 4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // This report is sent only when the dialog actually shows, after the finishing check
        // above.
        Reporter.reportIntOnlyCode(logId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s11foresee_expand;
    }

    public interface PurchaseListener {
        void onConfirm();

        void onClose();
    }
}
