/*
 * Invite screen that fetches invite data from the server and shows the main invite code with its
 * expiry. Extra codes appear in a five-column grid that starts collapsed to ten entries and can be
 * expanded. onCreate reads the launch source, starts the request, builds the grid and hooks
 * pull-to-refresh, which repeats the same request. The success callback stores the response and
 * the code in fields that onButtonClick later reads for the expand toggle and the copy-and-share
 * action. setViewText fills labels from indexed config values, and events from subscribeEvents
 * show or hide the quick controls.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.InviteInfoBean;
import com.draviria.telesim.ui.adapter.GridSpacingItemDecoration;
import com.draviria.telesim.ui.adapter.SearchAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.ClipboardUtils;
import app.util.DateUtils;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.AppConfig;
import app.util.ResourceUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.ShareHelper;
import app.util.ToastUtils;

public class InviteActivity2 extends BaseActivity {

    @BindView(R.id.dfXG)
    public TextView ruleTitleText;
    @BindView(R.id.dBUO)
    public ImageResourceView topIcon;
    @BindView(R.id.dBYe)
    public ImageResourceView bottomIcon;
    @BindView(R.id.davI)
    public RecyclerView inviteCodeGrid;
    @BindView(R.id.dCFT)
    public TextView ruleLabelThree;
    @BindView(R.id.dAYd)
    public TextView copyCodeButton;
    @BindView(R.id.dCFO)
    public TextView ruleLabelTwo;
    @BindView(R.id.dayJ)
    public TextView inviteCodeText;
    @BindView(R.id.dCFm)
    public TextView ruleLabelOne;
    @BindView(R.id.dBUy)
    public ImageResourceView expandIcon;
    @BindView(R.id.dcDB)
    public View detailContainer;
    @BindView(R.id.dDLO)
    public TextView ruleLinkText;
    @BindView(R.id.dBgG)
    public ImageResourceView helpIcon;
    @BindView(R.id.dANq)
    public ImageResourceView moreButtonIcon;

    @BindView(R.id.dBMj)
    public TextView helpLinkText;
    @BindView(R.id.dcUD)
    public TextView expireDateText;
    @BindView(R.id.dfvZ)
    public TextView codeCaptionText;
    @BindView(R.id.dCIU)
    public TextView rewardCaptionText;
    @BindView(R.id.dAvU)
    public TextView detailText;
    @BindView(R.id.dajk)
    public SmartRefreshLayout refreshLayout;

    /**
     * Launch source read from the intent in onCreate, with 0 when the extra is absent; both report
     * calls send it.
     */
    public int mSource;

    /**
     * Created in initRv; the success path of getData and the expand toggle both feed it lists.
     */
    public SearchAdapter mAdapter;
    /**
     * Last parsed response, replaced on every successful load even when parsing yields null; the
     * expand toggle rereads the codes from here instead of keeping its own copy.
     */
    public InviteInfoBean iptvInviteBean;


    /**
     * Main code from the last response; copy-and-share acts only when it is non-empty.
     */
    public String inviteCode;

    private void getData() {
        // Both callbacks stop the refresh animation. The null check covers a callback that arrives
        // after unbind has cleared the view fields.
        ApiRequests.submitDefaultParam(new ResultCallback() {
            @Override
            public void onError(int code, String error) {
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onSuccess(int code, String data) {
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                }
                InviteInfoBean inviteBean = JsonUtils.fromJson2(data,InviteInfoBean.class);
                iptvInviteBean = inviteBean;
                // If parsing fails or data is missing, nothing on screen changes; only
                // iptvInviteBean is replaced.
                if(inviteBean != null && inviteBean.getData() != null){
                    inviteCode = inviteBean.getData().getCode();
                    inviteCodeText.setText(inviteCode);
                    if(!TextUtils.isEmpty(inviteBean.getData().getExpire())){
                        // expire is a count of seconds held as text. Multiplying by 1000 gives
                        // milliseconds for display, so "60" becomes 60000, while the session keeps
                        // the raw seconds.
                        expireDateText.setText(DateUtils.formatDate(Long.parseLong(inviteBean.getData().getExpire()) * 1000));
                        SessionManager.getInstance().setExpireTime(Long.parseLong(inviteBean.getData().getExpire()));
                    }
                    // The code is saved to preferences only when non-empty, so an empty code in a
                    // response does not overwrite a stored one.
                    if(!TextUtils.isEmpty(inviteBean.getData().getCode())){
                        DefaultPrefs.putString3(ResourceUtils.getContext(),
                                EncodedStringTable.encodedA1,inviteBean.getData().getCode());
                    }
                    String[] codes = inviteBean.getData().getCodes();
                    // An absent or empty codes array hides the grid and leaves the adapter's
                    // previous list as it was.
                    if(codes != null && codes.length > 0){
                        inviteCodeGrid.setVisibility(View.VISIBLE);
                        List<String> codeList = new ArrayList<>(codes.length);
                        Collections.addAll(codeList, codes);

                        // only the first ten codes are shown until the list is expanded
                        ivShowMoreFalg = false;
                        // Every reload starts collapsed, so the flag, the icon and the shown list
                        // agree. With 14 codes the first 10 show, which is two full rows of five,
                        // and the more icon appears; with 7 codes all of them show and the icon is
                        // hidden.
                        moreButtonIcon.setMyImageDrawable(104);
                        if(codes.length > 10){
                            mAdapter.setDatas(codeList.subList(0,10));
                            moreButtonIcon.setVisibility(View.VISIBLE);
                        }else {
                            mAdapter.setDatas(codeList);
                            moreButtonIcon.setVisibility(View.GONE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }else {
                        inviteCodeGrid.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Five columns, so ten collapsed codes fill exactly two rows. mAdapter only exists after this
     * runs, and the success callback of getData depends on it.
     */
    private void initRv(){
        mAdapter = new SearchAdapter(this,1);
        GridLayoutManager mManager = new GridLayoutManager(this,5);
        inviteCodeGrid.setLayoutManager(mManager);
        inviteCodeGrid.setAdapter(mAdapter);
        inviteCodeGrid.addItemDecoration(new GridSpacingItemDecoration(5,15,false));

    }

    private void initView(){
        // Pull-to-refresh stops the animation at once and repeats the same load; the callbacks in
        // getData stop it again when the request ends.
        refreshLayout.setOnRefreshListener(layout -> {
            if(InviteActivity2.this.refreshLayout != null){
                InviteActivity2.this.refreshLayout.finishRefresh();
            }
            getData();
        });
    }


    /**
     * Passes source as an int extra under a key from AppConfig.xorDecode; onCreate reads it back
     * with the same call and falls back to 0.
     */
    public static void startMyActivity(Context context,int source){
        Intent intent = new Intent(context,InviteActivity2.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),source);
        context.startActivity(intent);
    }

    /**
     * True while the whole code list is shown and false while only the first ten are; getData
     * resets it on each load.
     */
    public boolean ivShowMoreFalg = false;

    @OnClick({R.id.dANq,R.id.dcoo,R.id.dbGX,R.id.dAYd,R.id.dDLO})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            // Expand/collapse toggle: expanding shows every code and switches the icon, while
            // collapsing cuts the list back to the first ten. Without loaded codes the click does
            // nothing and the flag keeps its value.
            case R.id.dANq:
                if(!ivShowMoreFalg){
                    if(iptvInviteBean != null && iptvInviteBean.getData() != null &&
                            iptvInviteBean.getData().getCodes() != null &&
                            iptvInviteBean.getData().getCodes().length > 0){
                        ivShowMoreFalg = true;
                        String[] codes = iptvInviteBean.getData().getCodes();
                        List<String> codeList = new ArrayList<>(codes.length);
                        Collections.addAll(codeList, codes);
                        mAdapter.setDatas(codeList);
                        mAdapter.notifyDataSetChanged();
                        moreButtonIcon.setMyImageDrawable(106);

                    }
                }else{
                    if(iptvInviteBean != null && iptvInviteBean.getData() != null &&
                            iptvInviteBean.getData().getCodes() != null &&
                            iptvInviteBean.getData().getCodes().length > 0){
                        ivShowMoreFalg = false;
                        String[] codes = iptvInviteBean.getData().getCodes();
                        List<String> codeList = new ArrayList<>(codes.length);
                        Collections.addAll(codeList, codes);
                        mAdapter.setDatas(codeList.subList(0,10));
                        mAdapter.notifyDataSetChanged();
                        moreButtonIcon.setMyImageDrawable(104);
                    }
                }
                break;
            // Swaps detailText and detailContainer so that exactly one is visible, and sets the
            // arrow icon to match. The current visibility of detailText decides the direction.
            case R.id.dcoo:
                if (detailText.getVisibility() == View.VISIBLE) {
                    expandIcon.setMyImageDrawable(96);
                    detailText.setVisibility(View.GONE);
                    detailContainer.setVisibility(View.VISIBLE);
                } else {
                    expandIcon.setMyImageDrawable(93);
                    detailText.setVisibility(View.VISIBLE);
                    detailContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.dbGX:
                finish();
                break;
            case R.id.dAYd:
                // The click is reported before the check, so it is counted even when no code is
                // loaded. With a code, the code is copied and then shared; otherwise a toast is
                // shown.
                Reporter.reportMessageUrl(String.valueOf(mSource),"1");
                if(!TextUtils.isEmpty(inviteCode)){
                    ClipboardUtils.copyToClipboard(this,inviteCode);
                    ShareHelper.shareAppInvite(this, AppConfig.xorDecode(new byte[]{}, new byte[]{}),"",3,"");
                }else {
                    ToastUtils.showToast(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
                break;
            case R.id.dDLO:
                // Opens the feedback screen, passing an empty string and 0 as its arguments.
                FeedbackActivity.startMyActivity(this,"",0);
                break;
        }
    }



    @Override
    public String pageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f20refresh_manual;
    }

    @Override
    public void setViewText() {
        helpLinkText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) +
                AppConfig.getInstance().getValueByIndex(1179));
        detailText.setText(AppConfig.getInstance().getValueByIndex(1683));
        ruleTitleText.setText(AppConfig.getInstance().getValueByIndex(1668));
        ruleLabelThree.setText(AppConfig.getInstance().getValueByIndex(1667));
        ruleLabelTwo.setText(AppConfig.getInstance().getValueByIndex(1666));
        ruleLabelOne.setText(AppConfig.getInstance().getValueByIndex(1672));
        rewardCaptionText.setText(AppConfig.getInstance().getValueByIndex(1704));
        copyCodeButton.setText(AppConfig.getInstance().getValueByIndex(1670));
        codeCaptionText.setText(AppConfig.getInstance().getValueByIndex(1669));
        ruleLinkText.setText(AppConfig.getInstance().getValueByIndex(1673));
        topIcon.setMyImageDrawable(88);
        bottomIcon.setMyImageDrawable(92);
        expandIcon.setMyImageDrawable(96);
        helpIcon.setMyImageDrawable(91);
        moreButtonIcon.setMyImageDrawable(104);
        // Paint.setFlags replaces the whole flag set and so clears anti-aliasing, which is why
        // setAntiAlias(true) must follow it.
        helpLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpLinkText.getPaint().setAntiAlias(true);
        ruleLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ruleLinkText.getPaint().setAntiAlias(true);

        // Enlarges the touch area of the small expand icon through the helper, with an argument of
        // 10.
        if (this.expandIcon != null) {
            MembershipUtils.expandTouchArea(this.expandIcon, 10);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The source must be read before the event report at the end of this method, which sends
        // it.
        mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),0);
        // Runs before initRv creates mAdapter; the success callback relies on initRv having run by
        // the time a response arrives.
        getData();
        initRv();
        initView();
        Reporter.reportAccountEvent(String.valueOf(mSource));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the quick controls on every return to the foreground, undoing any hide caused by
        // the bus events below.
        showQuickControlsView();
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread so the handlers run on the UI thread. Only String
        // events are checked: encodedN0 and encodedQ0 hide the quick controls, encodedM0 shows
        // them, and any other event is ignored.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.encodedN0)) {
                            hideQuickControlsView();
                        }else if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.encodedQ0)) {
                            hideQuickControlsView();
                        }
                        if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.encodedM0)) {
                            showQuickControlsView();
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }


}
