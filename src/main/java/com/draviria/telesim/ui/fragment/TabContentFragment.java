/*
 * Shows one home tab's feed as sections of programs, schedules, channels, replays and similar
 * content in a two-column staggered grid, with refresh, load more, a filter and a scroll request.
 * onViewCreated reads the arguments and loads at once when forceLoad is set; otherwise the first
 * lazyLoad loads, and the load flag keeps it to one start. loadData sends the tab id, page, filter
 * id and filter name to ApiRequests.fetchTabContent. dealWithData turns each response item into a
 * header row on page 1 plus a body row. RxBus events can change the filter and restart from page
 * 1, or ask to scroll past the top modules, which waits for the first response if it has not come
 * yet.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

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
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.adapter.HomeFeedAdapter;
import com.draviria.telesim.ui.widget.AdBannerView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.counters.ApiRequests;
import tv.player.app.event.bus.FilterSelectEvent;
import app.net.ResponseHandler;
import app.net.StringPair;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.Reporter;
import app.util.RxBus;

public class TabContentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener  {

    /**
     * Read from the arguments; when true, onViewCreated starts loading at once.
     */
    public boolean forceLoad;
    public String tabId;
    public String tabName;
    /**
     * 1-based page; page 1 clears dataList and adds header rows, and a failed request or empty
     * body steps it back.
     */
    public int page = 1;
    public int pagesize = 30;
    /**
     * Filter id sent with each request; refresh and reload put it back to "0" and filtername back
     * to empty.
     */
    public String s_id = "0";
    public String filtername = "";
    /**
     * Set as soon as a load starts, so lazyLoad starts at most one.
     */
    public boolean load = false;
    public boolean viewCreated = false;

    /**
     * Defaults to 9 and is replaced by the argument value in onViewCreated.
     */
    public int source = 9;

    public List<HomeTabState> dataList;
    public boolean misVisibleToUser = false;

    public boolean isReport = true;


    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public AdBannerView recyclerView;
    @BindView(R.id.loading_view)
    public View loadingView;
    @BindView(R.id.reload_button)
    public Button reloadButton;

    public HomeFeedAdapter radioAdapter;
    /**
     * Becomes true after the first response, failed or not; until then a scroll request is stored
     * in isMoveToPosition instead of run.
     */
    public boolean isLoadData=false;
    public boolean isMoveToPosition = false;

    /**
     * These three flags are set when page 1 holds an item of type 3, 4 or 8, and MoveToPosition
     * adds a fixed height for each one to its scroll distance.
     */
    public boolean isExType3 = false;
    public boolean isExType4 = false;
    public boolean isExType8 = false;



    /**
     * The keys here must match the ones onViewCreated reads back.
     */
    public static TabContentFragment newInstance(boolean forceLoad, int source, String tabId,String tabname) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        args.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tabId);
        args.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tabname);
        TabContentFragment fragment = new TabContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_content;
    }

    @Override
    public void setViewText() {
        initView();
    }

    @Override
    public void lazyLoad() {
        // load is set before the request, so a second lazyLoad while it runs does not start
        // another.
        if (viewCreated && !load) {
            load = true;
            loadData();

        }
    }


    @OnClick(R.id.reload_button)
    public void reload() {
        // Resets page and filter and turns load more back on, since dealWithData may have switched
        // it off.
        page = 1;
        s_id = "0";
        filtername = "";
        refreshLayout.setEnableLoadMore(true);
        reloadButton.setVisibility(View.GONE);
        loadData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            tabId = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        // The list and adapter must exist before loadData, because handleSuccess and dealWithData
        // use both.
        initview();
        if (forceLoad) {
            load = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        misVisibleToUser = isVisibleToUser;

    }

    /**
     * Registers this fragment with the adapter as its more-click listener, so adapter clicks
     * arrive in onClick.
     */
    private void initview() {
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);


        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);//适配器中的第二个参数是 RecyclerView 中子视图的 view 类型
        recyclerView.setRecycledViewPool(recycledViewPool);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        radioAdapter = new HomeFeedAdapter(mActivity);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Refresh clears the filter as well as the page, and re-enables load more.
        if (reloadButton != null) reloadButton.setVisibility(View.GONE);
        page = 1;
        s_id = "0";
        filtername = "";
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raises page before the request; handleError or an empty body lowers it again, so the
        // same page is asked for next time.
        page++;
        loadData();
    }

    /**
     * Every call passes true, so the end of the list is shown only through
     * setEnableLoadMore(false) in dealWithData.
     */
    private void finishLoadMore(boolean hasMoreData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMoreData) refreshLayout.setNoMoreData(true);
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void loadData() {

        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchTabContent(tabId, String.valueOf(page), s_id, filtername, new ResponseHandler<HomeResponse2>
                () {
            @Override
            public void handleError(Call<HomeResponse2> call, Throwable t) {
                // A null view means the fragment's views are gone, so no UI is touched.
                if (getView() == null) return;
                // Set on failure as well, so later scroll requests run at once.
                isLoadData = true;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (reloadButton != null) reloadButton.setVisibility(View.VISIBLE);
                if (page > 1) page--;
                // Reporting needs the activity, so a detached fragment skips it.
                if (getActivity() == null) return;
                // Device level 0 is reported with code 2 and no message; any other level with code
                // 4 and the failure message.
                if (DeviceInfo2.getDeviceLevel(getActivity()) == 0) {
                    Reporter.reportActionWithExtras(2, "", tabName);//未命中
                } else {
                    Reporter.reportActionWithExtras(4, t.getMessage(), tabName);//接口请求失败
                }
            }

            @Override
            public void handleSuccess(Call<HomeResponse2> call, Response<HomeResponse2> response) {
                if (getView() == null) return;
                isLoadData = true;
                // A null body or null data is handled like a failure but without a report.
                if (response.body() == null || response.body().data == null) {
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (reloadButton != null) reloadButton.setVisibility(View.VISIBLE);
                    if (page > 1) page--;
                    return;
                }
                HomeResponse2 mBean = response.body();
                // Reported on every response that has data, on any page.
                Reporter.reportActionWithExtras(1, "", tabName);//命中
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (mBean != null) {
                    // Non-empty data clears the list on page 1 and adds rows; empty data on page 1
                    // is reported with code 3, and empty data on a later page changes nothing.
                    if (mBean.data != null && mBean.data.size() > 0) {
                        if (page == 1)
                            dataList.clear();
                        dealWithData(mBean);
                    } else {
                        if (page == 1) {
                            Reporter.reportActionWithExtras(3, "", tabName); //命中但是数据为空
                        }
                    }
                }
            }

        });

    }

    /**
     * Each item adds a type-0 header row (page 1 only, and not for type 8) and a body row with the
     * item's lists and its own type; titles are genre_name for types below 3 and name otherwise.
     * For example page 1 with items of type 1 and type 5 where nxt is 0 gives header, body,
     * header, body and a blank closing header, 5 rows, and load more is turned off.
     */
    private void dealWithData(HomeResponse2 mBean) {
        int flag = 0;
        for (int j = 0; j < mBean.data.size(); j++) {
            HomeResponse2.HomeDTO item = mBean.data.get(j);
            // Records which module types page 1 holds, for the scroll offset.
            isExMoudle(item);
            HomeTabState homeTabState = new HomeTabState();
            homeTabState.type = 0;
            homeTabState.open_mode = item.type;


            if (item.type < 3) {
                homeTabState.secdisplayname =item.genre_name;

            } else {
                homeTabState.secdisplayname =item.name;
                // Only when se1 equals one of two fixed values does the header get the more title,
                // se1 and tab ids, and type 5 also gets the filter data.
                if (TextUtils.equals(item.se1, AppConfig.xorDecode(new byte[]{}, new byte[]{})) || TextUtils.equals(item.se1, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    homeTabState.moreTitle = item.seeall_value;
                    homeTabState.se1 = item.se1;
                    homeTabState.curTabName = tabName;
                    homeTabState.curTabId = tabId;
                    if (item.type == 5) {
                        homeTabState.mRePlayFilterData = item.filter;
                    }

                }
                if (item.type == 5) {
                    if (item.nxt == 1){
                        flag = 1;
                    }
                }

            }

            // Later pages append body rows only, with no header rows.
            if (page == 1 && item.type != 8){
                dataList.add(homeTabState);
            }

            HomeTabState bodyTabState = new HomeTabState();
            bodyTabState.listData = item.program_list;
            bodyTabState.scheduleData = item.schedule;
            bodyTabState.mVipChannelData = item.channel;
            bodyTabState.mRePlayData = item.reply;
            bodyTabState.mRePlayFilterData = item.filter;
            bodyTabState.mNFLData = item.demand;
            if (item.type < 3) {
                bodyTabState.secdisplayname =item.genre_name;
            } else {
                bodyTabState.secdisplayname =item.name;
            }

            bodyTabState.curTabName = tabName;
            bodyTabState.curTabId = tabId;
            bodyTabState.type = item.type;
            bodyTabState.m_type = item.m_type;
            bodyTabState.s_logo = item.s_logo;

            dataList.add(bodyTabState);
        }
        // Any type-5 item with nxt 1 in this response keeps load more on; the check runs for every
        // page, not just page 1.
        if (flag == 0) {  // 频道页  夸类型的总栏目最后加上无更多内容标题
            HomeTabState homeTabState = new HomeTabState();
            homeTabState.type = 0;
            homeTabState.secdisplayname = "";
            dataList.add(homeTabState);
            refreshLayout.setEnableLoadMore(false);//如果nxt = 0  EnableLoadMore = false
        }

        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
        // A scroll request that came before the first response is carried out now that the rows
        // exist.
        if (isMoveToPosition) {
            isMoveToPosition = false;
            MoveToPosition(recyclerView);
        }
    }

    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }


    /**
     * Jumps to the top, then smooth-scrolls down by the summed module heights: 155dp for type 3,
     * 278dp for type 4, 188dp for type 8, so types 3 and 8 give 343dp in pixels; with no flags it
     * only returns to the top.
     */
    public void MoveToPosition(RecyclerView mRecyclerView) {
        if (getActivity() == null || mRecyclerView == null) return;
        int scrollY = 0;
        if (isExType3){
            scrollY =scrollY+ (int) DeviceInfo2.dpToPx(getActivity(),155f);
        }
        if (isExType4){
            scrollY =scrollY+ (int) DeviceInfo2.dpToPx(getActivity(),278f);
        }
        if (isExType8){
            scrollY =scrollY+ (int) DeviceInfo2.dpToPx(getActivity(),188f);
        }
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.smoothScrollBy(0, scrollY);
    }

    private void isExMoudle(HomeResponse2.HomeDTO homeDTO) {
        // Only page 1 sets the flags; later pages leave them as they are.
        if (page != 1) {
            return;
        }
        if (homeDTO.type == 3) {
            isExType3 = true;
        }
        if (homeDTO.type == 4) {
            isExType4 = true;
        }
        if (homeDTO.type == 8) {
            isExType8 = true;
        }

    }

    /**
     * Events are handled on the main thread. A FilterSelectEvent for this tab name with a new
     * filter id restarts from page 1 with that filter, and a StringPair whose first value equals
     * tabId scrolls at once or, before the first response, marks the scroll for later.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof FilterSelectEvent) {
                    FilterSelectEvent item = (FilterSelectEvent) event;
                    if (item == null || TextUtils.equals(s_id, item.filterId) )
                        return;
                    // Filter events are matched by tab name, while scroll requests are matched by
                    // tab id.
                    if(!TextUtils.equals(tabName,item.tabName)){
                        return;
                    }
                    page = 1;
                    s_id = item.filterId;
                    filtername = item.filterName;
                    refreshLayout.setEnableLoadMore(true);
                    loadData();
                } else if (event != null && event instanceof StringPair) {
                    StringPair stringPair = (StringPair) event;
                    if (stringPair == null) return;
                    if (!TextUtils.isEmpty(stringPair.first) && TextUtils.equals(stringPair.first, tabId)) {
                        if (!isLoadData){//提前点击，等数据加载完成后，移动
                            isMoveToPosition = true;
                            return;
                        }
                        MoveToPosition(recyclerView);
                    }

                }

            }
        }).subscribe(RxBus.onErrorAction());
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
    }

    /**
     * Clears the rows and drops the adapter; initview builds both again if the view is created
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataList != null)
            dataList.clear();
        if (radioAdapter != null) {
            radioAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The adapter's more-click callback; it does nothing here.
     */
    @Override
    public void onClick(HomeTabState homeTabState, int position) {

    }
}
