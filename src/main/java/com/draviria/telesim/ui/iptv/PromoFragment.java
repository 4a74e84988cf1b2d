/*
 * Shows a subscription offer with three plan rows (trial, week, month), fills their prices from a
 * PriceConfigResponse.Data delivered through a ConfigManager listener, and submits the plan the
 * user picks. lazyLoad calls getPriceData, which renders once straight away with whatever
 * productBean holds, then renders again when the listener reports a result or an error. Each
 * render copies the plans into the g_p_* fields, shows their prices and picks a default plan
 * through selectBuyProduct. That method stores the chosen PriceData in selectTrailType and
 * rewrites the headline and tips texts. The buy click hands selectTrailType to
 * ConfigManager.submitData, and the gp and privacy texts carry clickable spans that open the
 * market or a WebViewActivity.
 */
package com.draviria.telesim.ui.iptv;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.api.ConfigManager;
import app.api.Listener;
import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.util.AppConfig;
import app.util.Constants;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.ResourceUtils;
import app.util.TextFormatter;
import app.util.ToastUtils;

/**
 * Its view fields are filled by PromoFragment_ViewBinding and set back to null by its unbind, so
 * they are usable only while the view is bound.
 */
public class PromoFragment extends BaseFragment {

    @BindView(R.id.dbfx)
    public RelativeLayout trialOption;
    @BindView(R.id.dbkI)
    public RelativeLayout weekOption;
    @BindView(R.id.devr)
    public RelativeLayout monthOption;

    @BindView(R.id.dcXE)
    public TextView monthPriceText;
    @BindView(R.id.ddND)
    public TextView trialPriceText;
    @BindView(R.id.dBhD)
    public TextView trialTitleText;
    @BindView(R.id.dClD)
    public TextView trialDaysText;
    @BindView(R.id.ddXd)
    public TextView weekLabelText;
    @BindView(R.id.dAWT)
    public TextView weekPriceText;
    @BindView(R.id.dcVg)
    public TextView monthLabelText;
    @BindView(R.id.dcnD)
    public TextView selectedPriceText;
    @BindView(R.id.deqq)
    public TextView trialExtraText;
    @BindView(R.id.dEmu)
    public TextView tipsText;
    @BindView(R.id.dECH)
    public TextView gpText;
    @BindView(R.id.dEMt)
    public TextView privacyText;
    @BindView(R.id.damI)
    public FrameLayout loadingView;
    @BindView(R.id.dEdW)
    public TextView noteText;
    @BindView(R.id.dEeR)
    public TextView cancelAnytimeText;
    @BindView(R.id.dbgc)
    public HorizontalScrollView contentScroll;
    @BindView(R.id.dbOa)
    public TextView trialLabelText;

    @BindView(R.id.dcPQ)
    public TextView actionText;

    /**
     * This is the last Data result from ConfigManager. It stays null until one arrives, and an
     * error or a non-Data result keeps the earlier value.
     */
    public PriceConfigResponse.Data productBean;
    /**
     * The three plan fields are copied from productBean on every render, and selectBuyProduct
     * compares its argument against them by reference to decide which row to select.
     */
    public PriceConfigResponse.PriceData g_p_week_id;
    public PriceConfigResponse.PriceData g_p_month_id;
    public PriceConfigResponse.PriceData g_p_trial_id;
    /**
     * This is the plan the buy click submits. It is set on every non-early-return pass of
     * selectBuyProduct, so it is null when the default plan passed in was null.
     */
    public PriceConfigResponse.PriceData selectTrailType;

    /**
     * This text is shown under the trial title and appended after the prefix in trialExtraText
     * when the trial has a cntNew value.
     */
    public String trial7days = AppConfig.xorDecode(new byte[]{}, new byte[]{});

    public static PromoFragment newInstance() {
        Bundle args = new Bundle();
        PromoFragment fragment = new PromoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the fixed texts are set here, once per view; prices arrive later through lazyLoad.
        initView();
    }

    private void initView() {
        // The trial row starts selected, so a render with no plan data refreshes the texts of the
        // trial row.
        trialOption.setSelected(true);
        // Labels come from AppConfig's indexed value table.
        trialLabelText.setText(AppConfig.getInstance().getValueByIndex(885));
        weekLabelText.setText(AppConfig.getInstance().getValueByIndex(898));
        monthLabelText.setText(AppConfig.getInstance().getValueByIndex(885));
        noteText.setText(AppConfig.getInstance().getValueByIndex(729));
        cancelAnytimeText.setText(ResourceUtils.getString(R.string.ex_cancel_anytime));
        actionText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        setGpStr();
        setPrivacyStr();
    }

    @Override
    public void lazyLoad() {
        getPriceData();
    }

    private void getPriceData() {
        // The first render runs before any listener callback, so the content is shown at once
        // using the current productBean, which may still be null.
        setFinalShowData();
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object datas) {
                // A result of any other type leaves productBean unchanged but still triggers a
                // render.
                if (datas instanceof PriceConfigResponse.Data) {
                    productBean = (PriceConfigResponse.Data) datas;
                }
                setFinalShowData();
            }

            @Override
            public void onError(Object datas) {
                // On error the render still runs, so the loading view is hidden and the last known
                // plans stay on screen.
                setFinalShowData();
            }
        });
    }

    private void setFinalShowData() {
        // Listener callbacks can arrive after the activity is finishing or gone, and then no view
        // is touched.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            contentScroll.setVisibility(View.VISIBLE);
            resetProductStatus();
        }
    }

    private void resetProductStatus() {
        // The copy must come before setPriceShow, which reads the g_p_* fields.
        setProductValue(productBean);
        setPriceShow();
    }

    private void setProductValue(PriceConfigResponse.Data productBean) {
        // A null bean keeps the earlier plan fields. Before any result all three are null, so
        // setPriceShow calls selectBuyProduct("", null), which takes the early-return path and
        // refreshes the texts of the trial row selected in initView.
        if (productBean == null) {
            return;
        }
        g_p_week_id = productBean.getWeek();
        g_p_month_id = productBean.getMonth();
        g_p_trial_id = productBean.getTrail();
    }

    /**
     * Any exception in this block, such as a cntNew with no "##" separator, lands in the catch
     * below and brings back the loading view.
     */
    private void setPriceShow() {
        try {
            trialOption.setVisibility(View.VISIBLE);
            weekOption.setVisibility(View.VISIBLE);
            monthOption.setVisibility(View.VISIBLE);

            if (g_p_trial_id != null) {
                if (!TextUtils.isEmpty(g_p_trial_id.getCntNew())) {
                    // cntNew is expected as two parts joined by "##". For "A##B", "A" becomes the
                    // trial title, and a value without "##" makes index 1 throw.
                    String trialPrice = g_p_trial_id.getCntNew().split("##")[0];
                    String oneOffPrice = g_p_trial_id.getCntNew().split("##")[1];
                    trialTitleText.setText(trialPrice);
                    trialPriceText.setText(g_p_trial_id.getPrice());
                    trialDaysText.setText(trial7days);
                }
                // When a trial plan exists, the month row is hidden and only the trial and week
                // rows remain.
                monthOption.setVisibility(View.GONE);
            } else {
                trialOption.setVisibility(View.VISIBLE);
            }

            if (g_p_week_id != null) {
                weekPriceText.setText(g_p_week_id.getPrice());
            }
            if (g_p_month_id != null) {
                monthPriceText.setText(g_p_month_id.getPrice());
            }
            // The default choice is the trial plan when present, otherwise the month plan, which
            // may itself be null.
            if (g_p_trial_id != null) {
                selectBuyProduct("", g_p_trial_id);
            } else {
                selectBuyProduct("", g_p_month_id);
            }
        } catch (Exception e) {
            // The loading view and the content are swapped back only when loadingView is still
            // bound.
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                contentScroll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This handler is shared by six views, and PromoFragment_ViewBinding routes all their clicks
     * here.
     */
    @OnClick({R.id.dcfV, R.id.dbYr, R.id.dcPQ, R.id.dbfx, R.id.dbkI, R.id.devr})
    public void onPromoClick(View view) {
        switch (view.getId()) {
            // The dcfV and dcPQ clicks both re-request the price data.
            case R.id.dcfV:
            case R.id.dcPQ:
                getPriceData();
                break;
            case R.id.dbYr:
                // Buying needs loaded data. While the loading view is visible or no bean has
                // arrived, the click only shows a toast and re-requests the data.
                if (loadingView.getVisibility() == View.VISIBLE || productBean == null) {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    getPriceData();
                } else {
                    if (getActivity() == null) {
                        return;
                    }
                    String token = DefaultPrefs.getString3(getActivity(), Constants.KEY_TOKEN, "");
                    // When the stored token equals this decoded value, the click stops after a
                    // toast and nothing is submitted.
                    if (TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), token)) {
                        ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (selectTrailType != null) {
                        // The plan type comes from the SessionManager singleton, and the plan is
                        // the one last chosen in selectBuyProduct.
                        buyProduct(SessionManager.getInstance().playType, selectTrailType.getId(), selectTrailType);
                    } else {
                        ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
                }
                break;
            case R.id.dbfx:
                // The row selection is set here as well as inside selectBuyProduct, because a null
                // plan makes selectBuyProduct return early and refresh the texts of whichever row
                // is selected.
                trialOption.setSelected(true);
                weekOption.setSelected(false);
                monthOption.setSelected(false);
                resetTvCl(1);
                selectBuyProduct("", g_p_trial_id);
                break;
            case R.id.dbkI:
                trialOption.setSelected(false);
                weekOption.setSelected(true);
                monthOption.setSelected(false);
                resetTvCl(2);
                selectBuyProduct("", g_p_week_id);
                break;
            case R.id.devr:
                trialOption.setSelected(false);
                weekOption.setSelected(false);
                monthOption.setSelected(true);
                resetTvCl(3);
                selectBuyProduct("", g_p_month_id);
                break;
        }
    }

    /**
     * All six label and price texts are reset to colour aBT, then the chosen row's two texts get
     * aAD. A value of 1 means trial, 2 week and 3 month; any other value leaves every text at aBT.
     */
    private void resetTvCl(int i) {
        weekLabelText.setTextColor(ResourceUtils.getColor(R.color.aBT));
        weekPriceText.setTextColor(ResourceUtils.getColor(R.color.aBT));
        monthLabelText.setTextColor(ResourceUtils.getColor(R.color.aBT));
        monthPriceText.setTextColor(ResourceUtils.getColor(R.color.aBT));
        trialLabelText.setTextColor(ResourceUtils.getColor(R.color.aBT));
        trialPriceText.setTextColor(ResourceUtils.getColor(R.color.aBT));
        switch (i) {
            case 1:
                trialLabelText.setTextColor(ResourceUtils.getColor(R.color.aAD));
                trialPriceText.setTextColor(ResourceUtils.getColor(R.color.aAD));
                break;
            case 2:
                weekLabelText.setTextColor(ResourceUtils.getColor(R.color.aAD));
                weekPriceText.setTextColor(ResourceUtils.getColor(R.color.aAD));
                break;
            case 3:
                monthLabelText.setTextColor(ResourceUtils.getColor(R.color.aAD));
                monthPriceText.setTextColor(ResourceUtils.getColor(R.color.aAD));
                break;
        }
    }

    /**
     * The price argument is only tested for emptiness, and every caller passes "". So a null
     * defaultPrice refreshes the texts of the current row, and a non-null one selects its matching
     * row.
     */
    private void selectBuyProduct(String price, PriceConfigResponse.PriceData defaultPrice) {
        String fomat2 = ResourceUtils.getString(R.string.ex_tips2);
        if (TextUtils.isEmpty(price) && defaultPrice == null) {
            // No product given: refresh the texts of the option that is already selected
            if (trialOption.isSelected()) {
                selectedPriceText.setText(AppConfig.getInstance().getValueByIndex(1144) + " " + trialPriceText.getText());
                String tip1 = ResourceUtils.getString(R.string.ex_tips1);
                String tip6 = ResourceUtils.getString(R.string.ex_tips6);
                // Each time the trial tips are built, the current time is saved under LAST_TIME.
                DefaultPrefs.putLong3(App.getSharedContext(), EncodedStringTable.LAST_TIME, System.currentTimeMillis());
                SimpleDateFormat dff = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The date shown in the trial tip is seven calendar days from now, in English "MMM
                // d, yyyy" form.
                calendar.add(Calendar.DATE, 7);
                String tip6_ = dff.format(calendar.getTime());
                tipsText.setText(TextFormatter.format(tip1, AppConfig.xorDecode(new byte[]{}, new byte[]{})) + " " + TextFormatter.format(tip6, tip6_) + " " + TextFormatter.format(fomat2, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
            }
            if (weekOption.isSelected()) {
                selectedPriceText.setText(AppConfig.getInstance().getValueByIndex(1144) + " " + weekPriceText.getText());
                tipsText.setText(TextFormatter.format(fomat2, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
            }
            if (monthOption.isSelected()) {
                selectedPriceText.setText(AppConfig.getInstance().getValueByIndex(1144) + " " + monthPriceText.getText());
                tipsText.setText(TextFormatter.format(fomat2, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // All rows are cleared first, then exactly one is re-selected by reference match. A plan
        // matching none of the three leaves no row selected and empty texts.
        trialOption.setSelected(false);
        weekOption.setSelected(false);
        monthOption.setSelected(false);
        // The plan is recorded before the branch, so even an unmatched plan becomes the buy
        // target.
        selectTrailType = defaultPrice;
        String times;
        String trialDays;
        String tvStr;
        if (defaultPrice == g_p_trial_id) {
            trialOption.setSelected(true);
            if (!TextUtils.isEmpty(defaultPrice.getCntNew())) {
                // The part before "##" becomes the headline in place of the price. Without cntNew,
                // times stays empty and the price is used.
                times = defaultPrice.getCntNew().split("##")[0];
                String days = defaultPrice.getCntNew().split("##")[1];
                trialDays = this.trial7days;
                tvStr = times + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + trialDays;
            } else {
                tvStr = defaultPrice.getPrice();
                times = "";
                trialDays = "";
            }
            String tip1 = ResourceUtils.getString(R.string.ex_tips1);
            String tip6 = ResourceUtils.getString(R.string.ex_tips6);
            DefaultPrefs.putLong3(App.getSharedContext(), EncodedStringTable.LAST_TIME, System.currentTimeMillis());
            SimpleDateFormat dff = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, 7);
            String tip6_ = dff.format(calendar.getTime());
            // The tip joins three formatted parts: the trial text, the date seven days ahead and
            // the plan price.
            tipsText.setText(TextFormatter.format(tip1, times) + " " + TextFormatter.format(tip6, tip6_) + " " + TextFormatter.format(fomat2, defaultPrice.getPrice()));
        } else if (defaultPrice == g_p_month_id) {
            monthOption.setSelected(true);
            // The month price is read back from the row text that setPriceShow filled from
            // getPrice.
            tvStr = monthPriceText.getText().toString();
            tipsText.setText(TextFormatter.format(fomat2, tvStr));
            times = "";
            trialDays = "";
        } else if (defaultPrice != g_p_week_id) {
            times = "";
            tvStr = "";
            trialDays = "";
        } else {
            weekOption.setSelected(true);
            tvStr = weekPriceText.getText().toString();
            tipsText.setText(TextFormatter.format(fomat2, tvStr));
            times = "";
            trialDays = "";
        }

        // times is empty for week, month, unmatched plans and a trial without cntNew, so the
        // headline becomes the label plus tvStr.
        if (TextUtils.isEmpty(times)) {
            selectedPriceText.setText(AppConfig.getInstance().getValueByIndex(1144) + " " + tvStr);
            trialExtraText.setText("");
            // The tag must be a String or null for this cast to succeed.
            String tag = (String) trialExtraText.getTag();
            // A non-empty tag replaces the label form. For tag "P per week" and tvStr "P", the
            // headline shows "P" and the extra text " per week". The tag is then cleared, so this
            // happens only once.
            if (!TextUtils.isEmpty(tag)) {
                selectedPriceText.setText(tvStr);
                String st = tag.replace(tvStr, "");
                trialExtraText.setText(st);
                trialExtraText.setTag("");
            }
        } else {
            // A trial with cntNew shows its first part as the headline, and the extra text is a
            // decoded prefix plus trial7days.
            selectedPriceText.setText(AppConfig.getInstance().getValueByIndex(1144) + " " + times);
            trialExtraText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + trialDays);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.i24tearless_conclude;
    }

    @Override
    public void setViewText() {
    }

    /**
     * A plain text is followed by a clickable span covering the whole second string. Its click
     * opens the market with an empty argument, and the link is coloured aAk.
     */
    public void setGpStr() {
        String str = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String appUrl = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        gpText.setText(str);
        SpannableString fb = new SpannableString(appUrl);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    MembershipUtils.openMarket(getActivity(), "");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aAk));
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span.
        fb.setSpan(clickableSpan, 0, fb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        gpText.append(fb);
        // Without LinkMovementMethod the TextView would not deliver clicks to the span.
        gpText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The text is built as a lead text, a span that opens termsOfUseUrl, a separator, then a span
     * that opens privacyPolicyUrl, each in a WebViewActivity.
     */
    public void setPrivacyStr() {
        String str = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String eula = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String Torrule = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        privacyText.setText(str);
        SpannableString fb = new SpannableString(eula);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.termsOfUseUrl);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aAk));
            }
        };
        fb.setSpan(clickableSpan, 0, fb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.append(fb);
        privacyText.append(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        SpannableString Torrule_ = new SpannableString(Torrule);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.privacyPolicyUrl);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aAk));
            }
        };
        Torrule_.setSpan(clickableSpan2, 0, Torrule_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.append(Torrule_);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only the activity, playType and plan data reach ConfigManager.submitData, with null as the
     * last argument.
     */
    private void buyProduct(String playType, String productId, PriceConfigResponse.PriceData data) {
        ConfigManager.getInstance().submitData(getActivity(), playType, data, null);
    }

}
