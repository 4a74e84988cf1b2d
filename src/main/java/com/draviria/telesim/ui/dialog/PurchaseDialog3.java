/*
 * Offers a product for purchase. It shows offer text and prices from a PriceData and asks
 * BillingManager for that data when the constructor got null. onCreate() either binds the given
 * data or requests it, and a non-null async result replaces priceData and refreshes the texts.
 * Both buttons report with requestCode and then close through closeAndNotify(), which calls the
 * optional CloseListener set by setDismissListener(). The buy button starts billing only when
 * priceData and its product details are present. Outside touches and the back key cannot cancel
 * the dialog.
 */
package com.draviria.telesim.ui.dialog;

import android.graphics.Paint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.PriceConfigResponse.PriceData;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.api.BillingManager;
import app.api.Listener;
import app.config.SessionManager;
import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.ToastUtils;

/**
 * <p>Purchase dialog showing the offer text and the price of a product,
 * with the original price struck through. The price data is loaded
 * when none was passed in.</p>
 */
public class PurchaseDialog3 extends BaseDialog {

    @BindView(R.id.dDEf)
    public TextView cancelButton;

    @BindView(R.id.dDVP)
    public TextView titleText;

    @BindView(R.id.dDnB)
    public TextView headlineText;

    @BindView(R.id.dAUO)
    public TextView strikePriceText;

    @BindView(R.id.dDnV)
    public TextView periodText;

    @BindView(R.id.dDmp)
    public TextView priceText;

    @BindView(R.id.dBAo)
    public TextView purchaseButton;

    @BindView(R.id.dflE)
    public ImageResourceView logoImage;

    public String headline;
    public String subheadline;
    /**
     * This is the second argument of both button reports and the code reported once the dialog is
     * shown.
     */
    public int requestCode = 48;
    public String productId;
    /**
     * Null until it is passed in or loaded. Purchasing also needs its product details to be
     * non-null.
     */
    public PriceData priceData;
    public CloseListener dismissListener;

    public PurchaseDialog3(Context context, String productId, PriceData priceData) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
        this.priceData = priceData;
    }

    /**
     * Errors and null results are ignored, so the views keep their layout defaults. It is called
     * from onCreate() when no data was passed, and again from onPurchaseClick() when the data is
     * incomplete.
     */
    private void loadPriceData() {
        BillingManager.getInstance().loadOfferPrice(this.productId, AppConfig.xorDecode(new byte[]{}, new byte[]{}), new Listener() {
            @Override
            public void onError(Object error) {
            }

            @Override
            public void onResult(Object result) {
                if (result != null) {
                    PurchaseDialog3.this.priceData = (PriceData) result;
                    PurchaseDialog3.this.bindPriceData(PurchaseDialog3.this.priceData);
                }
            }
        });
    }

    /**
     * The listener is notified before dismiss(), and a null listener is simply skipped.
     */
    private void closeAndNotify() {
        if (this.dismissListener != null) {
            this.dismissListener.onClose();
        }
        this.dismiss();
    }

    /**
     * Empty or null cntNew leaves every view untouched. Otherwise it must have text after the
     * first "##": "Pro##month" gives headline "Pro" and subheadline "month". priceText and
     * strikePriceText both show getNextPeriodPrice().
     */
    private void bindPriceData(PriceData priceData2) {
        if (!TextUtils.isEmpty(priceData2.getCntNew())) {
            headline = priceData2.getCntNew().split("##")[0];
            subheadline = priceData2.getCntNew().split("##")[1];
            headlineText.setText(headline);
            periodText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + subheadline);
            priceText.setText(priceData2.getNextPeriodPrice() + AppConfig.xorDecode(new byte[]{},
                    new byte[]{}));
            strikePriceText.setText(priceData2.getNextPeriodPrice());
        }
    }

    @Override
    public void initViews() {
        this.strikePriceText.getPaint().setAntiAlias(true);
        // strike-through
        this.strikePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // underline
        this.cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Underline replaced all paint flags, so anti-aliasing is set again after it.
        this.cancelButton.getPaint().setAntiAlias(true);
        this.cancelButton.setText(AppConfig.getInstance().getValueByIndex(1426));
        this.purchaseButton.setText(AppConfig.getInstance().getValueByIndex(1711));
        // The title joins an AppConfig text, a space and the app name, for example "<text> <app
        // name>".
        this.titleText.setText(AppConfig.getInstance().getValueByIndex(2012) + " " + ResourceUtils.getString(R.string.app_name));
        // The logo is chosen by a numeric code that is passed through to ImageResourceView.
        this.logoImage.setMyImageDrawable(216);
    }

    @OnClick({R.id.dDEf})
    public void onCloseClick() {
        // The close tap is reported as 2 with requestCode before the dialog closes.
        Reporter.reportTwoInts(2, this.requestCode);
        closeAndNotify();
    }

    @OnClick({R.id.dBAo})
    public void onPurchaseClick() {
        Reporter.reportTwoInts(4, this.requestCode);
        // Missing data starts a reload and shows a toast. No purchase is started in this branch.
        if (this.priceData == null || this.priceData.getProductDetails() == null) {
            loadPriceData();
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1018));
        } else {
            // The context must be an Activity for the billing flow. The dialog is dismissed when
            // billing returns a result, and errors are ignored.
            BillingManager.getInstance().submitData((Activity) this.context, SessionManager.getInstance().playType, this.priceData, new Listener() {
                @Override
                public void onError(Object error) {
                }

                @Override
                public void onResult(Object result) {
                    PurchaseDialog3.this.dismiss();
                }
            });
        }
        // This runs in both branches, so the dialog closes and the CloseListener fires right after
        // the tap, whether billing began or a reload was requested.
        closeAndNotify();
    }

    public void setDismissListener(CloseListener dismissListener2) {
        this.dismissListener = dismissListener2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key, so, unlike the other dialogs, no
        // OnKeyListener is needed.
        setCancelable(false);
        if (this.priceData != null) {
            bindPriceData(this.priceData);
        } else {
            loadPriceData();
        }
        // Each creation writes "1" under purchaseShownKey in the default preferences, whether or
        // not price data is available.
        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.purchaseShownKey, "1");
    }

    @Override
    public void show() {
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, in which case screen height is
        // used instead of width. For example, a height of 1080 px gives 1080 / 5 * 4 = 864 px.
        if (this.context.getResources().getConfiguration().orientation == 2) {
            lp.width = (DeviceInfo2.getScreenHeight(this.context) / 5) * 4;
        } else {
            lp.width = (DeviceInfo2.getScreenWidth(this.context) / 5) * 4;
        }
        // The height wraps the content, while the other dialogs here fill the parent.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // This runs after super.show(), so a skipped show for a finishing Activity is never
        // reported.
        Reporter.reportIntOnlyCode(this.requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b6screen_moon;
    }

    /**
     * <p>Callback for closing the dialog.</p>
     */
    public interface CloseListener {
        void onClose();
    }
}
