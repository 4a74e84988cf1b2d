/*
 * Shows a purchase prompt for one product and starts a billing flow when the user confirms.
 * onCreate asks BillingManager for the offer price, and the callback stores it in priceData.
 * onConfirmClick submits priceData to BillingManager when it has product details; otherwise it
 * requests the price again and shows a toast. The close button, a touch outside the window and
 * every confirm tap call the CloseListener. sourceId only chooses the report code: 28 when it is
 * set, 29 when it is empty.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.api.BillingManager;
import app.api.Listener;
import t.u.a.i.dialogs.BaseDialog;
import app.util.Reporter;
import app.util.ToastUtils;
import app.util.DeviceInfo2;
import app.util.AppConfig;
import app.config.SessionManager;

public class PurchaseDialog extends BaseDialog {
    public String productId = "";
    public String sourceId = "";
    public String primaryText;
    public String secondaryText;
    /**
     * Holds the 28 or 29 code from the last confirm tap.
     */
    public int selectedOption = 0;
    public PriceConfigResponse.PriceData priceData;
    public CloseListener closeCallback;

    @BindView(R.id.dDEf)
    public TextView closeButton;
    @BindView(R.id.daHh)
    public TextView titleView;
    @BindView(R.id.dfHT)
    public TextView descriptionText;
    @BindView(R.id.dBAo)
    public TextView confirmButton;
    @BindView(R.id.damL)
    public ImageResourceView leftIcon;
    @BindView(R.id.dDVb)
    public ImageResourceView rightIcon;

    public PurchaseDialog(Context context, String productId, String sourceId) {
        super(context, R.style.NoBackGroundDialog);

        this.productId = productId;
        this.sourceId = sourceId;
    }

    private void loadPriceData() {
        // The result arrives through the Listener. Errors are ignored, so priceData keeps its old
        // value and a later confirm tap asks again.
        BillingManager.getInstance().loadOfferPrice(productId, AppConfig.xorDecode(new byte[]{}, new byte[]{}), new Listener() {
            @Override
            public void onResult(Object obj) {
                if (obj != null) {
                    priceData = (PriceConfigResponse.PriceData) obj;
                    if (!TextUtils.isEmpty(priceData.getCntNew())) {
                        // The text is split on "##": "A##B" gives primaryText "A" and
                        // secondaryText "B".
                        primaryText = priceData.getCntNew().split("##")[0];
                        secondaryText = priceData.getCntNew().split("##")[1];
                    }

                    if (priceData != null) {
                        priceData.getProductDetails();
                    }
                }
            }

            @Override
            public void onError(Object obj) {}
        });
    }

    /**
     * Coordinates are relative to the decor view, and the slop widens the box on every side: with
     * a slop of 16 and a width of 800, x = 810 counts as inside and x = 820 as outside.
     */
    private boolean isTouchOutside(Context context, MotionEvent event) {
        int touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        int edgeSlop = 0 - touchSlop;
        boolean touchInXAxis = (int) event.getX() < edgeSlop || (int) event.getX() > getWindow().getDecorView().getWidth() + touchSlop;
        boolean touchInYAxis = (int) event.getY() < edgeSlop || (int) event.getY() > getWindow().getDecorView().getHeight() + touchSlop;
        return touchInXAxis || touchInYAxis;
    }

    private void notifyClose() {
        if (closeCallback != null) {
            closeCallback.onClose();
        }
    }

    @Override
    public void initViews() {
        // setFlags replaces the whole flag set of the paint, so anti-aliasing is switched back on
        // in the next line.
        closeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeButton.getPaint().setAntiAlias(true);
        String closeText = AppConfig.getInstance().getValueByIndex(1426);
        closeButton.setText(closeText);

        String title = AppConfig.getInstance().getValueByIndex(1428);
        titleView.setText(title);

        String confirmText = AppConfig.getInstance().getValueByIndex(1877);
        confirmButton.setText(confirmText);

        String description = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        descriptionText.setText(description);

        leftIcon.setMyImageDrawable(210);
        rightIcon.setMyImageDrawable(209);
    }

    @OnClick({R.id.dDEf})
    public void onCloseClick() {
        // An empty sourceId gives 29, otherwise 28; the code is reported with 2 before the
        // listener runs and the dialog closes.
        int code = TextUtils.isEmpty(sourceId) ? 29 : 28;
        Reporter.reportTwoInts(2, code);
        if (closeCallback != null) {
            closeCallback.onClose();
        }
        dismiss();
    }

    @OnClick({R.id.dBAo})
    public void onConfirmClick() {
        // Uses the same 28 or 29 rule as onCloseClick; the three-value report below writes the
        // test the other way round but yields the same code.
        int type = TextUtils.isEmpty(sourceId) ? 29 : 28;
        selectedOption = type;

        Reporter.reportTwoInts(5, type);
        // A purchase needs both the price data and its product details; if either is missing, the
        // price is requested again and the text at index 1018 is shown.
        if (priceData != null && priceData.getProductDetails() != null) {
            Reporter.reportThreeInts(5, !TextUtils.isEmpty(sourceId) ? 28 : 29, 2);
            BillingManager.getInstance().submitData((Activity) context, SessionManager.getInstance().playType, priceData, new Listener() {
                @Override
                public void onResult(Object obj) {
                    // The dialog closes only when billing returns a result; on error it stays
                    // open.
                    PurchaseDialog.this.dismiss();
                }

                @Override
                public void onError(Object obj) { }
            });
        } else {
            loadPriceData();
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1018));
        }

        // Runs on every confirm tap, whether or not a purchase was submitted.
        if (closeCallback != null) {
            closeCallback.onClose();
        }
    }

    public void setCloseListener(CloseListener listener) {
        this.closeCallback = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Price loading starts when the dialog is created, so the price can arrive before the
        // first confirm tap.
        loadPriceData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent receives only touches that no view consumed; the close listener is
        // told before the default handling, which may cancel the dialog.
        if (isTouchOutside(getContext(), event)) {
            notifyClose();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // In landscape the width is four fifths of DeviceInfo2.getScreenHeight instead of
        // getScreenWidth; for example, 1080 gives 1080 / 5 * 4 = 864.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DeviceInfo2.getScreenHeight(context) / 5 * 4;
        } else {
            lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4; // 屏幕宽度
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // Reports that the dialog was shown, with 28 or 29 taken from sourceId.
        int type = TextUtils.isEmpty(sourceId) ? 29 : 28;
        Reporter.reportIntOnlyCode(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.r14access_rendered;
    }

    public interface CloseListener {
        void onClose();
    }
}
