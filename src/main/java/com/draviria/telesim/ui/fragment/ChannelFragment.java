/*
 * Shows a two-column, paged feed of home sections, and for users without access it can offer a
 * banner to buy again. The feed comes either from a HomeResponse2 passed in the arguments or from
 * ApiRequests.fetchHomeFeed. dealWithData turns each section into a header entry and a content
 * entry in dataList, which HomeFeedAdapter then displays. Pull-to-refresh and load-more change
 * page and call loadData again. When page 1 is handled, a chain of async steps starts:
 * isShowResubscribeGuide, getHistorySubData, getSubData, then showResubscribeGuide. goResubscribe
 * then starts the purchase with the price that chain stored.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.data.bean.ProductInfo;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.adapter.HomeFeedAdapter;
import com.draviria.telesim.ui.widget.AdBannerView;
import com.draviria.telesim.ui.widget.LoadMoreFooter;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.RxBus;
import app.util.ToastUtils;

/**
 * Acts as the refresh, load-more and adapter "more" listener for its own views; onClick does
 * nothing.
 */
public class ChannelFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener {



    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;


    @BindView(R.id.dDXD)
    public LoadMoreFooter loadMoreFooter;

    /**
     * Gets its layout manager, recycled-view pool, cache size and adapter from initview, and is
     * used only through RecyclerView methods.
     */
    @BindView(R.id.dBff)
    public AdBannerView recyclerView;

    @BindView(R.id.dAwk)
    public View loadingView;

    @BindView(R.id.dcfV)
    public Button retryButton;

    /**
     * Hidden by default until showResubscribeGuide runs. It is hidden again when the fragment
     * becomes invisible, in onStop, by RxBus events and by the close button.
     */
    @BindView(R.id.dCNO)
    public RelativeLayout resubscribeGuide;

    @BindView(R.id.dCwv)
    public TextView titleText;


    @BindView(R.id.dESM)
    public TextView guideMessage;

    @BindView(R.id.daZq)
    public TextView subscribeButton;

    // 数据源
    public List<HomeTabState> dataList;
    /**
     * Set to null in onDestroyView, so only initview, which onViewCreated runs, makes it usable
     * again.
     */
    public HomeFeedAdapter radioAdapter;
    /**
     * Counts from 1. Refresh and retry set it back to 1, load-more adds one, and a failed fetch
     * above page 1 takes one away.
     */
    public int page=1;// 当前页
    public int pagesize=30;// 每页数量
    /**
     * Read from the arguments. When true, onViewCreated loads straight away instead of waiting for
     * lazyLoad.
     */
    public boolean forceLoad;
    /**
     * Becomes true before the first load and is never set back to false here, so lazyLoad starts
     * at most one load.
     */
    public boolean load=false;
    public boolean viewCreated=false;
    /**
     * Overwritten from the arguments in onViewCreated.
     */
    public  int source=9;
    /**
     * Copied into curTabName on the entries that dealWithData builds.
     */
    public String mTabName = AppConfig.getInstance().getValueByIndex(388);
    public boolean misVisibleToUser = false;
    /**
     * A preloaded response from the arguments. While it is non-null, loadData uses it and makes no
     * request, so refresh, load-more and retry clear it first.
     */
    public HomeResponse2 mHomeBean;
    public boolean isReport = true;
    /**
     * Set by showResubscribeGuide so that later page-1 loads do not query billing again.
     */
    public boolean isShowResubscribeGuideFalg = false;
    /**
     * Price data from getSubData. goResubscribe cannot start a purchase while it is null.
     */
    public PriceConfigResponse.PriceData mySubDetail;
    public String hSubProductId = "";
    /**
     * Stores the three values under the keys that onViewCreated reads back. hhh goes in with
     * putSerializable, so HomeResponse2 must be Serializable.
     */
    public static ChannelFragment newInstance(boolean forceLoad, int source, HomeResponse2 hhh) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        args.putSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}), hhh);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.q22barrier_article;
    }

    /**
     * Different from initview: this only sets the banner texts from AppConfig string indexes, and
     * it is reached through setViewText.
     */
    private void initView (){
        titleText.setText(AppConfig.getInstance().getValueByIndex(1759));
        guideMessage.setText(AppConfig.getInstance().getValueByIndex(1758));
        subscribeButton.setText(AppConfig.getInstance().getValueByIndex(890));
    }

    @Override
    public void setViewText() {
        initView();
    }

    /**
     * Must run before any loadData call, because dealWithData writes into dataList and
     * radioAdapter. onViewCreated keeps that order.
     */
    private void initview() {
        dataList=new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views bound. The pool below keeps at most 5 spare views
        // of view type 101.
        recyclerView.setItemViewCacheSize(300);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(viewPool);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        radioAdapter = new HomeFeedAdapter(mActivity);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }



    /**
     * Loads only once the view exists and only if nothing has loaded yet. It does nothing when
     * forceLoad has already loaded in onViewCreated.
     */
    @Override
    public void lazyLoad() {
        if (viewCreated && !load) {
            load = true;
            loadData();
        }
    }
    /**
     * Uses the preloaded bean when there is one; otherwise it shows loadingView and requests page
     * and pagesize as strings.
     */
    private void loadData(){
        if (mHomeBean!=null) {
            dealWithData(mHomeBean);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            ApiRequests.fetchHomeFeed(String.valueOf(page), String.valueOf(pagesize), new ResponseHandler<HomeResponse2>() {
                @Override
                public void handleSuccess(Call<HomeResponse2> call, Response<HomeResponse2> loginRes) {
                    // Once the view is gone the bound fields are no longer usable, so late
                    // responses are dropped.
                    if (getView() == null) return;
                    // A missing body or data list goes to the error path, which shows retry and
                    // rolls page back.
                    if (loginRes.body() == null || loginRes.body().data == null) {
                        handleError(call, null);
                        return;
                    }
                    HomeResponse2 body = loginRes.body();
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (body != null) {
                        List<HomeResponse2.HomeDTO> dataList = body.data;
                        if (dataList != null && dataList.size() > 0) {
                            // Page 1 replaces the list and later pages append to it. For example,
                            // refreshing after three pages sets page to 1, empties dataList here
                            // and rebuilds it from the new response. An empty data list leaves
                            // dataList and the adapter unchanged.
                            if (page == 1) ChannelFragment.this.dataList.clear();
                            dealWithData(body);
                            if (page > 1) {//数据返回为空
                                List<HomeResponse2.HomeDTO> data = body.data;
                                if (data.size() == 0) {
                                    loadMoreFooter.setNoMoreData(true);
                                }
                            }
                        }
                    }
                }

                @Override
                public void handleError(Call<HomeResponse2> call, Throwable t) {
                    if (getView() == null) return;
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
                    // Rolls page back so the next load-more asks for the same page again. For
                    // example, if page 2 fails, page returns to 1 and the next onLoadMore asks for
                    // 2 again.
                    if (page > 1) page--;
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        misVisibleToUser = isVisibleToUser;
        // Leaving the screen hides the banner; becoming visible does not show it again.
        if (!isVisibleToUser) hideResubscribeGuide();
    }

    /**
     * For each section it adds a header entry of type 0 whose open_mode holds the section type,
     * then a content entry that carries the section's lists. Types below 3 take their label from
     * genre_name; all others take it from name. For example, a type-2 section with genre_name
     * "Drama" adds a header "Drama" with open_mode 2, followed by a type-2 content entry.
     */
    private void dealWithData(HomeResponse2 body) {
        // Only the first page starts the banner check, so loading more pages does not query
        // billing.
        if (page == 1) isShowResubscribeGuide();
        boolean hasNext = false;
        for (HomeResponse2.HomeDTO dto : body.data) {
            HomeTabState tabTitle = new HomeTabState();
            tabTitle.type = 0;
            tabTitle.open_mode = dto.type;
            if (dto.type < 3) tabTitle.secdisplayname = dto.genre_name;
            else {
                tabTitle.secdisplayname = dto.name;
                // Only sections whose se1 equals this decoded key get a "see all" title, se1 and
                // tab name on their header.
                if (TextUtils.equals(dto.se1, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    tabTitle.moreTitle = dto.seeall_value;
                    tabTitle.se1 = dto.se1;
                    tabTitle.curTabName = mTabName;
                }
                // Any single type-4 section with nxt set to 1 is enough to skip the trailing
                // placeholders for this batch.
                if (dto.type == 4 && dto.nxt == 1) {//该分组有下一页数据
                    hasNext = true;
                }
            }
            //根据标题和类型判断是否展示
            if (!TextUtils.isEmpty(tabTitle.secdisplayname) && dto.type != 6 && dto.type != 8)
                dataList.add(tabTitle);
            HomeTabState tabData = new HomeTabState();
            tabData.listData = dto.program_list;
            tabData.scheduleData = dto.schedule;
            tabData.mVipChannelData = dto.channel;
            tabData.mRePlayData = dto.reply;
            tabData.mSpeakersData = dto.message;
            tabData.mNFLData = dto.demand;
            if (dto.type < 3) tabData.secdisplayname = dto.genre_name;
            else tabData.secdisplayname = dto.name;
            tabData.curTabName = mTabName;
            tabData.type = dto.type;
            tabData.m_type = dto.m_type;
            tabData.s_logo = dto.s_logo;
            if (dto.type == 6 || dto.type == 8) tabData.curTabId = dto.seeall_value;
            tabData.se1 = dto.se1;

            dataList.add(tabData);
        }
        // 没有下一页时追加两个空白占位项
        if (!hasNext) {
            // One instance is added twice, so both slots share the same state.
            HomeTabState tabNoSource = new HomeTabState();
            tabNoSource.type = 0;
            tabNoSource.secdisplayname = "";
            dataList.add(tabNoSource);
            dataList.add(tabNoSource);
        }
        // Hands the adapter the whole list and rebinds everything, whether the batch replaced the
        // list or was appended to it.
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        // Scrolls by one pixel before asking for a full rebind.
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Drops any preloaded bean and restarts from page 1, so retry always makes a network request.
     */
    @OnClick({R.id.dcfV})
    public void onRetryClick() {
        mHomeBean = null;
        page=1;
        loadData();
        retryButton.setVisibility(View.GONE);
    }

    /**
     * The two purchase ids start goResubscribe and report (5, 39); dehl only hides the banner and
     * reports (2, 39).
     */
    @OnClick({R.id.dceA, R.id.daZq, R.id.dehl})
    public void onGuideClick(View view) {
        switch (view.getId()) {
            case R.id.dceA:
            case R.id.daZq:
                goResubscribe();
                Reporter.reportTwoInts(5, 39);
                break;
            case R.id.dehl:
                resubscribeGuide.setVisibility(View.GONE);
                Reporter.reportTwoInts(2, 39);
        }
    }

    /**
     * Clears the list in place and drops the adapter. Both are rebuilt in onViewCreated if the
     * view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataList != null) {
            dataList.clear();
        }
        if (radioAdapter != null) radioAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adds one to page before fetching. If the fetch fails, handleError takes it back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mHomeBean = null;
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mHomeBean=null;
        if (retryButton != null) retryButton.setVisibility(View.GONE);
        page = 1;
        loadData();
    }

    /**
     * Every shown caller passes true, so the no-more-data branch is not reached from here.
     */
    private void finishLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!success) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Reads the arguments before initview and before the forceLoad check, so a preloaded bean is
     * in place when loadData runs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated=true;// 视图已创建
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            mHomeBean = (HomeResponse2) getArguments().getSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            load = true;
            loadData();
        }
    }

    @Override
    public void onClick(HomeTabState data, int position) {

    }

     /**
      * Skips users who already have access, and skips once the banner has been shown in this
      * fragment.
      */
     private void isShowResubscribeGuide() {
        if (SessionManager.getInstance().hasAccess()) return;
        if (isShowResubscribeGuideFalg) return;
        getHistorySubData();
    }

    /**
     * The first substring match picks the suffix. An empty id, or an id that matches none of them,
     * gives "".
     */
    private String getGoogleSubName(String productId) {
        if (TextUtils.isEmpty(productId)) return "";
        String pId = "";
        if (productId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) pId = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        else if (productId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) pId = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        else if (productId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) pId = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        return pId;
    }

    /**
     * Only the first purchased item is used. A null or empty list ends the chain quietly.
     */
    private void getHistorySubData() {
        BillingManager.getInstance().loadPurchasedItems(new BillingManager.ItemsListener() {
            @Override
            public void onItemsLoaded(List<ProductInfo> list) {
                if (list != null && list.size() != 0) {
                    ProductInfo productInfodetails = list.get(0);
                    if (productInfodetails != null) {
                        hSubProductId = productInfodetails.getProductId();
                        getSubData();
                    }
                }
            }
        });
    }

    private void getSubData() {
        // Errors are ignored. The guide is shown only when the price string is non-empty, but
        // mySubDetail keeps whatever result was cast, even when nothing is shown.
        BillingManager.getInstance().loadPriceById(hSubProductId, new Listener() {
            @Override
            public void onResult(Object o) {
                mySubDetail = (PriceConfigResponse.PriceData) o;
                if (mySubDetail != null && !TextUtils.isEmpty(mySubDetail.getPrice())) {
                    showResubscribeGuide(mySubDetail.getPrice());
                }
            }

            @Override
            public void onError(Object o) {
            }
        });
    }

    /**
     * Checks access again, because this runs after two async lookups and the user may have gained
     * access in the meantime.
     */
    private void showResubscribeGuide(String price) {
        if (SessionManager.getInstance().hasAccess()) return;

        isShowResubscribeGuideFalg = true;
        resubscribeGuide.setVisibility(View.VISIBLE);
        String des = AppConfig.getInstance().getValueByIndex(1769);
        // The AppConfig text is a format string filled with the price, and the product suffix is
        // appended after it.
        guideMessage.setText(String.format(des, price) + getGoogleSubName(hSubProductId));
        Reporter.reportIntOnlyCode(39);
    }

    private void hideResubscribeGuide() {
        if (resubscribeGuide != null && resubscribeGuide.getVisibility() == View.VISIBLE) {
            resubscribeGuide.setVisibility(View.GONE);
        }
    }

    private void goResubscribe() {
        // With no price loaded yet, this starts the lookup again and shows a toast; the user has
        // to tap again once it has loaded.
        if (mySubDetail == null) {
            getSubData();
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1018));
            return;
        }
        if (getActivity() == null) return;

        // Uses the session's playType and the stored price data. On success it hides the banner;
        // errors are ignored.
        ConfigManager.getInstance().submitData(getActivity(), SessionManager.getInstance().playType, mySubDetail,new Listener() {
            @Override
            public void onResult(Object o) {
                hideResubscribeGuide();
                verifSubStatus();
            }

            @Override
            public void onError(Object o) {
            }
        });
    }

    private void verifSubStatus() {
        ConfigManager.getInstance().removeListener(new Listener() {
            @Override
            public void onResult(Object o) {

            }

            @Override
            public void onError(Object o) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the banner whenever the fragment stops, so it never stays up in the background.
        hideResubscribeGuide();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        // The hide event acts only when the banner is visible. The close event
                        // sets it to GONE whatever its current state.
                        if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_HIDE_SUB_GUIDE)) {
                            hideResubscribeGuide();
                        } else if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_CLOSE_SUB_GUIDE)) {
                            if (resubscribeGuide != null)
                                resubscribeGuide.setVisibility(View.GONE);
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

}
