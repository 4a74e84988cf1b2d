/*
 * Shows an agreement screen whose texts come from AppConfig indexes, reports page views and
 * actions through Reporter, and talks to the rest of the app over RxBus. onCreate fills the images
 * through initView and sends a page-view report, while setViewText fills the texts and builds a
 * clickable agreement span that opens a RatingStorageDialog. Tapping the submit text or the second
 * image reports a confirmation and posts agreementConfirmed on the bus. That confirmation does not
 * finish the page by itself: the page finishes here on back, or when subscribeEvents sees
 * closeAgreementPage arrive on the bus.
 */
package com.draviria.telesim.ui.activity.cast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.dialog.prompts.RatingStorageDialog;
import com.draviria.telesim.ui.widget.ImageResourceView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.PreferenceKeys;
import app.util.AppConfig;
import app.util.ClickUtil;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SpanUtils;
import app.util.StorageHelper;
import app.player.core.util.cast.CastSessionInfo;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.dDVP)
    public TextView titleText;
    /**
     * Held in a field so the dialog's own callback can reach it and dismiss it; each tap on the
     * agreement keyword replaces it with a new dialog.
     */
    public RatingStorageDialog dialog;
    @BindView(R.id.dcvO)
    public TextView submitText;
    @BindView(R.id.deVa)
    public TextView subtitleText;
    @BindView(R.id.dfEx)
    public TextView agreementText;
    @BindView(R.id.ddBY)
    public TextView hiddenText;
    @BindView(R.id.dANq)
    public ImageResourceView firstImage;
    @BindView(R.id.daNY)
    public ImageResourceView secondImage;
    @BindView(R.id.dBBF)
    public ImageResourceView thirdImage;
    @BindView(R.id.daSG)
    public ImageResourceView fourthImage;

    @Override
    public String pageName() {
        return null;
    }

    private void initView() {
        // Tapping the first image swaps it for hiddenText, whose text setViewText loads; nothing
        // in this class shows the image again.
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstImage.setVisibility(View.GONE);
                hiddenText.setVisibility(View.VISIBLE);
            }
        });


        // The ints are handed to ImageResourceView as they are; which picture each one selects is
        // decided there.
        firstImage.setMyImageDrawable(179);
        secondImage.setMyImageDrawable(183);
        thirdImage.setMyImageDrawable(191);
        fourthImage.setMyImageDrawable(181);
    }

    public static void startMyActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AgreementActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v25reload_images;
    }


    /**
     * One handler serves three ids: back finishes the page, while the submit text and the second
     * image share the confirm branch.
     */
    @OnClick({R.id.dbGX, R.id.daNY, R.id.dcvO})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dbGX:
                finish();
                break;
            case R.id.dcvO:
            case R.id.daNY:
                // When ClickUtil.isFastClick reports a quick repeat tap, nothing is reported or
                // posted, so a double tap does not confirm twice.
                if (!ClickUtil.isFastClick()) {
                    // Reports code 9; the agreement-keyword click reports the same fields with 10
                    // in this position, which keeps the two actions apart.
                    Reporter.reportLongEvent(7, CastSessionInfo.getInstance().getSessionId(), 9, 0, "", CastSessionInfo.getInstance().videoId, CastSessionInfo.getInstance().episodeId, CastSessionInfo.getInstance().sourceName, CastSessionInfo.getInstance().sourceId, "", "", "", "", StorageHelper.cachedReportValue);
                    RxBus.getInstance().post(EncodedStringTable.agreementConfirmed);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // initView dereferences the @BindView fields, so it must run after they are bound; before
        // binding they are null.
        initView();
        Reporter.reportOptionalFields(7, PreferenceKeys.agreementPageKey, CastSessionInfo.getInstance().videoId, CastSessionInfo.getInstance().episodeId, CastSessionInfo.getInstance().sourceName, CastSessionInfo.getInstance().sourceId);
    }

    @Override
    public void setViewText() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(1623));
        submitText.setText(AppConfig.getInstance().getValueByIndex(1635));
        subtitleText.setText(AppConfig.getInstance().getValueByIndex(1520));
        // The span listener reports code 10, then opens a new RatingStorageDialog whose callback
        // only dismisses it.
        SpannableString spannableString = SpanUtils.clickableKeywords(getResources().getColor(R.color.agf), AppConfig.getInstance().getValueByIndex(1638), AppConfig.getInstance().getValueByIndex(1634), true, new SpanUtils.SpanClickListener() {
            @Override
            public void onClick() {
                Reporter.reportLongEvent(7, CastSessionInfo.getInstance().getSessionId(), 10, 0, "", CastSessionInfo.getInstance().videoId, CastSessionInfo.getInstance().episodeId, CastSessionInfo.getInstance().sourceName, CastSessionInfo.getInstance().sourceId, "", "", "", "", StorageHelper.cachedReportValue);
                dialog = new RatingStorageDialog(AgreementActivity.this, new RatingStorageDialog.RatingCallback() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // LinkMovementMethod is what lets taps reach clickable spans inside a TextView; without it
        // the keyword would not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setFocusable(true);
        agreementText.setText(spannableString);
        String value = AppConfig.getInstance().getValueByIndex(1820);
        hiddenText.setText(value);
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread, so finish is called on the UI thread.
        return RxBus.getInstance().events().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // TextUtils.equals tolerates null, so a null event simply does not match.
                if (TextUtils.equals(((String) o), EncodedStringTable.closeAgreementPage)) {
                    finish();
                }
            }
        }).subscribe(RxBus.mainScheduler());
    }
}
