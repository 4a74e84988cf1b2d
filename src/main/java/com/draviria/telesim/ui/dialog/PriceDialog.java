/*
 * Shows a purchase offer dialog for one product. The title depends on mode, the prices come from a
 * PriceData, and there is a buy button and an underlined close link. PriceData passed to the
 * constructor is bound in onCreate; otherwise onCreate loads it through
 * BillingManager.loadOfferPrice and binds it when a non-null result arrives. A buy tap starts a
 * purchase when product details exist, or else reloads the price and shows a toast. Either way it
 * then calls closeDialog, which notifies the CloseListener and dismisses. show() sizes the window,
 * stores a per-mode flag, picks pageCode and reports it, and the click reports reuse that code.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.api.BillingManager;
import app.api.Listener;
import app.config.SessionManager;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.ToastUtils;
import t.u.a.i.dialogs.BaseDialog;

public class PriceDialog extends BaseDialog {

    @BindView(R.id.dDEf)
    public TextView closeLink;
    @BindView(R.id.dDVP)
    public TextView titleView;
    @BindView(R.id.dDnB)
    public TextView priceView;
    @BindView(R.id.dAUO)
    public TextView originalPriceView;
    @BindView(R.id.dDnV)
    public TextView subtitleView;
    @BindView(R.id.dDmp)
    public TextView nextPriceView;
    @BindView(R.id.dBAo)
    public TextView buyButton;
    @BindView(R.id.dflE)
    public ImageResourceView decorImage;

    public PriceConfigResponse.PriceData priceData;
    public PriceDialog.CloseListener closeListener;
    public String productId;
    /**
     * Modes 1 and 2 are handled. Mode 2 selects another title and pageCode 35. Any other value
     * uses the default title, stores no flag and keeps pageCode at 44.
     */
    public int mode;
    public String title;
    public String subtitle;
    public int slot;
    /**
     * Set in show() and sent with each click report. It stays 44 unless show() changes it.
     */
    public int pageCode = 44;

    public PriceDialog(Context context, String productId, int slot, int mode, PriceConfigResponse.PriceData priceData) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
        this.slot = slot;
        this.mode = mode;
        this.priceData = priceData;
    }

    @Override
    public void initViews() {
        originalPriceView.getPaint().setAntiAlias(true);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces the whole paint flag set, so anti-aliasing for the close link is
        // turned on after it.
        closeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeLink.getPaint().setAntiAlias(true);

        closeLink.setText(AppConfig.getInstance().getValueByIndex(1426));
        buyButton.setText(AppConfig.getInstance().getValueByIndex(1711));

        String pageTitle;
        if (mode == 2) {
            pageTitle = AppConfig.getInstance().getValueByIndex(2012);
        } else {
            pageTitle = AppConfig.getInstance().getValueByIndex(1920);
        }
        // The chosen mode text, a space and the app name make up the title.
        titleView.setText(pageTitle + " " + ResourceUtils.getString(R.string.app_name));
        decorImage.setMyImageDrawable(216);
    }

    @OnClick(R.id.dDEf)
    public void onCancelClick() {
        Reporter.reportTwoInts(2, pageCode);
        closeDialog();
    }

    @OnClick(R.id.dBAo)
    public void onBuyClick() {
        Reporter.reportTwoInts(4, pageCode);
        // With no PriceData or no product details there is nothing to buy, so the else branch
        // fetches the price again and tells the user through a toast.
        if (priceData != null && priceData.getProductDetails() != null) {
            BillingManager.getInstance().submitData((Activity) context, SessionManager.getInstance().playType, priceData, new Listener() {
                @Override
                public void onResult(Object o) {
                    dismiss();
                }

                @Override
                public void onError(Object o) {
                }
            });
        } else {
            loadPrice();
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1018));
        }
        // This runs on both branches right after the calls return, without waiting for the
        // purchase callback.
        closeDialog();
    }

    private void closeDialog() {
        if (closeListener != null) {
            closeListener.onClose();
        }
        dismiss();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both outside touches and the back key are ignored, so only the close link or the buy
        // button closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Given data wins. A network load happens only when the constructor got null.
        if (priceData != null) {
            bindPrice(priceData);
        } else {
            loadPrice();
        }
    }

    private void loadPrice() {
        // Mode 1 selects the first argument; every other mode selects the second.
        BillingManager.getInstance().loadOfferPrice(productId, mode == 1 ?
                AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}), new Listener() {

            @Override
            public void onResult(Object respXml) {
                // A null result is ignored and the views keep their layout text; errors are
                // ignored as well.
                if (respXml != null) {
                    priceData = (PriceConfigResponse.PriceData) respXml;
                    bindPrice(priceData);
                }
            }

            @Override
            public void onError(Object data) {

            }
        });
    }

    private void bindPrice(PriceConfigResponse.PriceData priceData) {
        // cntNew carries two parts separated by "##"
        if (!TextUtils.isEmpty(priceData.getCntNew())) {
            title = priceData.getCntNew().split("##")[0];
            subtitle = priceData.getCntNew().split("##")[1];
            priceView.setText(title);
            subtitleView.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + subtitle);
            nextPriceView.setText(priceData.getNextPeriodPrice() + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            // The next period price fills both the struck-through view and, with a suffix,
            // nextPriceView.
            originalPriceView.setText(priceData.getNextPeriodPrice());
        }
    }

    public interface CloseListener {
        void onClose();
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Landscape uses the screen height and portrait the width. Integer division runs first: a
        // width of 1080 gives 1080/5*4 = 864, and 1084 gives 216*4 = 864 as well.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = DeviceInfo2.getScreenHeight(context) / 5 * 4;
        } else {
            attributes.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        }
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // Modes 1 and 2 each set their own preference flag; other modes set none.
        if (mode == 1) {
            DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.encodedUpperR, true);
        } else if (mode == 2) {
            DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.encodedUpperX, true);
        }

        // the reported page code depends on the saved entry source
        if (mode == 1) {
            String whereCome = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.encodedUpperL, "");
            // For mode 1, three saved sources give 44 and a fourth gives 45. Any other value keeps
            // the current pageCode, which is 44 by default.
            if (TextUtils.equals(whereCome, AppConfig.xorDecode(new byte[]{}, new byte[]{})) || TextUtils.equals(whereCome, AppConfig.xorDecode(new byte[]{}, new byte[]{})) || TextUtils.equals(whereCome, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                pageCode = 44;
            } else if (TextUtils.equals(whereCome, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                pageCode = 45;
            }
        } else if (mode == 2) {
            pageCode = 35;
        }
        // One report is sent each time the dialog actually opens, with the code chosen above.
        Reporter.reportIntOnlyCode(pageCode);

    }

    @Override
    public int getLayoutId() {
        return R.layout.b6screen_moon;
    }
}
