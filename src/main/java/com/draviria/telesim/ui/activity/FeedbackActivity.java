/*
 * Collects a free-text advice and an e-mail address and sends them through
 * ApiRequests.submitSessionReportB, together with the type and id read from the launching intent.
 * ButterKnife's @BindView fills the view fields, and setViewText labels them from AppConfig's
 * indexed texts. startMyActivity writes the two extras under FeedbackFragment's keys and onCreate
 * reads them back, so both sides must keep using those same keys. A successful send records the
 * pair it sent, which lets a later identical submit be refused without a network call.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.fragment.FeedbackFragment;
import com.draviria.telesim.ui.widget.FlowLayout;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.AppConfig;
import app.util.ResourceUtils;
import app.util.ToastUtils;

/**
 * Feedback form: advice and e-mail, sent with the type and id the screen was opened with, and the
 * WhatsApp and Telegram contact links below it.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.dfXG)
    public TextView titleText;
    @BindView(R.id.dCxV)
    public EditText adviceInput;
    @BindView(R.id.dCBL)
    public EditText emailInput;
    @BindView(R.id.dBlH)
    public TextView subtitleText;
    @BindView(R.id.dcFn)
    public TextView questionText;
    @BindView(R.id.dAHL)
    public TextView sectionTitle;
    @BindView(R.id.dfsc)
    public TextView supportText;
    @BindView(R.id.dBCI)
    public FlowLayout flowLayout;
    @BindView(R.id.dfVn)
    public CardView promoCard;
    @BindView(R.id.deUb)
    public TextView extraText;
    @BindView(R.id.dcBi)
    public ImageResourceView iconOne;
    @BindView(R.id.dcyM)
    public TextView tipText;
    @BindView(R.id.dfFe)
    public ImageResourceView iconTwo;
    @BindView(R.id.dCyp)
    public TextView footerText;

    /**
     * Both are null until the first successful send. Since the checks below require non-empty
     * input, comparing against null never matches, so the first submission always goes through.
     * They are plain fields, so a recreated activity starts with them empty again.
     */
    public String lastSubmitAdvice;
    public String lastSubmitEmail;
    /**
     * The "" default only survives when getIntent() is null. Otherwise getStringExtra replaces it,
     * with null if the extra is missing.
     */
    public String mid = "";
    /**
     * Left at 0 when the intent lacks the extra, because getIntExtra returns its default of 0.
     */
    public int fb_type;

    /**
     * Opens this screen with mid and type under the keys that onCreate reads.
     */
    public static void startMyActivity(Context context, String mid, int type) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(FeedbackFragment.FB_MID, mid);
        intent.putExtra(FeedbackFragment.FB_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_activity;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mid = getIntent().getStringExtra(FeedbackFragment.FB_MID);
            fb_type = getIntent().getIntExtra(FeedbackFragment.FB_TYPE, 0);
        }
    }

    @Override
    public void setViewText() {
        questionText.setText(AppConfig.getInstance().getValueByIndex(1532));
        subtitleText.setText(AppConfig.getInstance().getValueByIndex(1505));
        adviceInput.setHint(AppConfig.getInstance().getValueByIndex(1517));
        emailInput.setHint(AppConfig.getInstance().getValueByIndex(1522));
        sectionTitle.setText(AppConfig.getInstance().getValueByIndex(1509));
        // The only label taken from string resources rather than from AppConfig.
        supportText.setText(ResourceUtils.getString(R.string.t_oryoucan));
        iconOne.setMyImageDrawable(27);
        iconTwo.setMyImageDrawable(38);
        extraText.setText(AppConfig.getInstance().getValueByIndex(1845));
        tipText.setText(AppConfig.getInstance().getValueByIndex(1840));
        footerText.setText(AppConfig.getInstance().getValueByIndex(1847));
    }

    @OnClick(R.id.dbGX)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.dbmD)
    public void onSubmitClick() {
        // Neither value is trimmed, so a lone space counts as non-empty and passes the checks
        // below.
        String advice = adviceInput.getText().toString();
        String email = emailInput.getText().toString();
        // The advice is checked before the e-mail, so when both are empty only the advice message
        // is shown.
        if (TextUtils.isEmpty(advice)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1523));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1493));
            return;
        }
        // The same advice and e-mail were already sent.
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            // Shows the same text index as a successful send, so a repeat looks to the user like a
            // completed send.
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1467));
            return;
        }
        // Closes the keyboard before the request starts, so it is gone whatever the result.
        ResourceUtils.hideKeyboard(this, emailInput);
        // lastSubmitAdvice and lastSubmitEmail are set only in onSuccess, so the repeat check
        // above matches only pairs the server accepted. A failed send can therefore be retried
        // unchanged.
        ApiRequests.submitSessionReportB(fb_type, mid, email, advice, new ResultCallback() {
            @Override
            public void onSuccess(int code, String result) {
                // advice and email are effectively final locals, which is what allows the
                // anonymous callback to capture them.
                lastSubmitAdvice = advice;
                lastSubmitEmail = email;
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1467));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1501));
            }
        });
    }

    @OnClick({R.id.dfDC, R.id.dDFP})
    public void onContactClick(View view) {
        // Only the two ids listed in @OnClick reach this switch, and each one opens its own
        // contact channel through FeedbackFragment.
        switch (view.getId()) {
            case R.id.dDFP: // whatsapp
                FeedbackFragment.jumpWhatsapp(this);
                break;
            case R.id.dfDC: // telegram
                FeedbackFragment.jumpTelegram(this);
                break;
        }
    }
}
