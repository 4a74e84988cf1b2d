/*
 * Shows one home-feed tab as a two-column staggered grid and fills it with pages of sections
 * fetched over the network. newInstance stores the tab arguments in a Bundle, and onViewCreated
 * reads them back, wires the refresh layout and grid, and loads at once if forceLoad is set;
 * otherwise lazyLoad starts the first load. loadData sends tabId, page and tabType, and its
 * callback hides the loading view, ends any refresh or load-more animation, and either shows the
 * retry button or passes the response to dealWithData. Refresh, load-more, retry and both
 * callbacks all read or change the shared page counter.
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
import com.draviria.telesim.data.bean.PageResponse2;
import com.draviria.telesim.ui.adapter.HomeFeedAdapter;
import com.draviria.telesim.ui.widget.AdBannerView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.util.Reporter;
import app.util.DeviceInfo2;
import app.util.AppConfig;

public class HomeFeedFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener {

    /**
     * HomeFeedFragment_ViewBinding assigns the four bound views and unbind sets them back to null,
     * which is why finishRefresh, finishLoadMore and the callbacks check refreshLayout or
     * retryButton for null.
     */
    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;

    /**
     * Used as the grid's RecyclerView; initview gives it its layout manager, view pool and
     * adapter.
     */
    @BindView(R.id.dBff)
    public AdBannerView recyclerView;

    @BindView(R.id.dAwk)
    public View loadingView;

    @BindView(R.id.dcfV)
    public Button retryButton;


    public HomeFeedAdapter radioAdapter;
    /**
     * The page number sent to fetchTabPage starts at 1. Refresh and retry reset it to 1 and
     * load-more raises it. A failed later page lowers it again, so a failed page 3 leaves it at 2.
     */
    public int page = 1;

    /**
     * Holds the rows given to the adapter. Only a page-1 response that has sections clears it;
     * other responses add to it.
     */
    public List<HomeTabState> dataList;
    /**
     * When true, onViewCreated loads at once instead of waiting for lazyLoad.
     */
    public boolean forceLoad;
    /**
     * Set by lazyLoad and never reset here, so lazyLoad starts at most one load per instance.
     */
    public boolean load = false;
    /**
     * Lets lazyLoad do nothing until onViewCreated has bound views and built the adapter.
     */
    public boolean viewCreated = false;
    public String tabId;
    public String tabType;
    public String tabName;
    public int source = 0;
    /**
     * Analytics reports are sent only while this is false; each callback that gets past its early
     * returns sets it to true.
     */
    public boolean sendPoint = false;

    /**
     * Stores the arguments under keys from AppConfig.xorDecode. onViewCreated reads them with the
     * same calls, so any key change must be made in both places.
     */
    public static HomeFeedFragment newInstance(boolean forceLoad, int source, String tabId, String tabName, String tabType) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[] {}, new byte[] {}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[] {}, new byte[] {}), source);
        args.putString(AppConfig.xorDecode(new byte[] {}, new byte[] {}), tabId);
        args.putString(AppConfig.xorDecode(new byte[] {}, new byte[] {}), tabName);
        args.putString(AppConfig.xorDecode(new byte[] {}, new byte[] {}), tabType);
        HomeFeedFragment fragment = new HomeFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c6final_louisiana;
    }

    private void initView() {
    }

    @Override
    public void lazyLoad() {
        // Before view creation, or after the first load, this does nothing; two calls after
        // onViewCreated start one load.
        if (!viewCreated || load) return;

        load = true;
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Arguments are read before loading because loadData needs tabId, tabType and tabName.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[] {}, new byte[] {}));
            source = getArguments().getInt(AppConfig.xorDecode(new byte[] {}, new byte[] {}));
            tabId = getArguments().getString(AppConfig.xorDecode(new byte[] {}, new byte[] {}));
            tabName = getArguments().getString(AppConfig.xorDecode(new byte[] {}, new byte[] {}));
            tabType = getArguments().getString(AppConfig.xorDecode(new byte[] {}, new byte[] {}));
        }
        // Must run before loadData, since the callbacks use dataList and radioAdapter.
        initview();
        if (forceLoad) {
            loadData();
        }
    }

    private void initview() {
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled; onRefresh and retryLoad enable it, and dealWithData disables
        // it again.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setFocusableInTouchMode(false);   //设置recyclerView失去焦点
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 scrolled-off item views for reuse without rebinding.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);   //设置回收池回收个数
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        radioAdapter = new HomeFeedAdapter(mActivity);
        // More-clicks from rows come back to this fragment's onClick.
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }

    @OnClick({R.id.dcfV})
    public void retryLoad() {
        // Reached through the debounced listener that the binding class sets on the retry button,
        // and restarts from the first page.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        retryButton.setVisibility(View.GONE);
        loadData();
    }

    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchTabPage(tabId, String.valueOf(page), tabType, new ResponseHandler<PageResponse2>() {
            @Override
            public void handleError(Call<PageResponse2> valueBack, Throwable error) {
                // A null view means the view was destroyed before the response arrived, so no
                // views are touched.
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // Reports only for a first-page failure on the first callback: device level 0
                // sends code 2 with an empty message, and any other level sends code 4 with the
                // error message.
                if (page == 1 && !sendPoint) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (DeviceInfo2.getDeviceLevel(getActivity()) == 0) {
                        Reporter.reportActionWithExtras(2, "", tabName);
                    } else {
                        Reporter.reportActionWithExtras(4, error.getMessage(), tabName);
                    }
                }
                sendPoint = true;
                // Undoes onLoadMore's increment so the next attempt asks for the same page; page 1
                // stays at 1.
                if (page > 1) page--;
            }

            @Override
            public void handleSuccess(Call<PageResponse2> valueBack, Response<PageResponse2> response) {
                if (getView() == null) return;
                // A response without a body or data is handled like a failure but is not reported.
                if (response.body() != null && response.body().data != null) {
                    PageResponse2 dealWithData = response.body();
                    if (!sendPoint) {
                        Reporter.reportActionWithExtras(1, "", tabName);
                    }
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();//关闭刷新控件
                    finishLoadMore(true);
                    // Only a non-empty rdata list changes the rows. An empty list leaves dataList
                    // as it was and, on the first callback, reports code 3.
                    if ( dealWithData != null && dealWithData.data != null && dealWithData.data.rdata != null && dealWithData.data.rdata.size() > 0) {
                        // On page 1 the old rows are cleared, so a refresh replaces the list
                        // rather than adding to it.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dealWithData(dealWithData);
                    } else {
                        if (!sendPoint) {
                            Reporter.reportActionWithExtras(3, "", tabName);
                        }
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
                    if (page > 1) page--;
                }
                sendPoint = true;
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // The page is raised before the request; if the request fails, the callback lowers it
        // again.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        // A refresh always asks for the first page again and re-enables load-more.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    /*
     * 处理数据
     * */
    private void dealWithData(PageResponse2 pageResponse) {
        // Builds a header row and a content row for each section, but adds them only when the
        // section type is 9, and adds headers only on page 1. For example, page 1 with sections of
        // types 9 and 2 adds two rows for the first section, none for the second, and then the
        // trailing row: three rows in all.
        HomeTabState homeTabState;
        for (PageResponse2.RdataDTO rdataBean : pageResponse.data.rdata) {
            homeTabState = new HomeTabState();
            homeTabState.type = 0;
            homeTabState.open_mode = rdataBean.type;
            homeTabState.secdisplayname = rdataBean.name;
            // Only a section whose se1 equals this decoded value passes its see-all title and
            // value to the header row.
            String se1Match = AppConfig.xorDecode(new byte[] {}, new byte[] {});
            if (TextUtils.equals(rdataBean.se1, se1Match)) {
                homeTabState.moreTitle = rdataBean.seeall;
                homeTabState.se1 = rdataBean.se1;
                homeTabState.curTabName = tabName;
                homeTabState.curTabId = rdataBean.seeall_value;
            }
            if (page == 1) {
                if (rdataBean.type == 9) {
                    dataList.add(homeTabState);
                }
            }
            HomeTabState itemPlayCol = new HomeTabState();
            itemPlayCol.mRePlayCollData = rdataBean.reply;
            // Only content rows of type above 3 carry the section name.
            if (rdataBean.type > 3) {
                itemPlayCol.secdisplayname = rdataBean.name;
            }
            itemPlayCol.curTabName = tabName;
            itemPlayCol.curTabId = rdataBean.seeall_value;
            itemPlayCol.type = rdataBean.type;
            if (itemPlayCol.type == 9) {
                dataList.add(itemPlayCol);
            }
        }
        // A blank type-0 row is added after the sections of every page this method handles.
        HomeTabState item = new HomeTabState();
        item.type = 0;
        item.secdisplayname = "";
        dataList.add(item);

        // Disables load-more after each page it handles; onRefresh and retryLoad are the places
        // that turn it back on.
        refreshLayout.setEnableLoadMore(false);
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * @param hasMoreData 声明是否有更多数据，如果没有更多数据则为false，如果有更多数据则为 true
     */
    private void finishLoadMore(boolean hasMoreData) {
        if (refreshLayout != null) {
            // Ends the load-more animation; only a false argument also marks the list as having no
            // more data.
            refreshLayout.finishLoadMore();
            if (!hasMoreData) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * //更新Ui
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(HomeTabState model, int type) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the rows and the adapter; the next onViewCreated rebuilds both through initview.
        if (dataList != null) {
            dataList.clear();
        }
        if (radioAdapter != null) {
            radioAdapter = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
