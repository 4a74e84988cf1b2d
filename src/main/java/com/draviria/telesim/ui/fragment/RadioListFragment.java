/*
 * Shows one tab's paged list in a pull-to-refresh RecyclerView, fetching pages from the network
 * for the tab id and type passed in its arguments. Refresh and the reload button reset page to 1,
 * and they, lazyLoad and a forceLoad view creation call loadData(1); load-more advances page and
 * calls loadData(2). The response handler hides the spinner and ends the refresh or load-more
 * gesture. It then either merges the page into listData through dealWithData, or shows the reload
 * button and rolls page back. Reporter calls happen only while sendPoint is still false, and each
 * callback that reaches its end sets it.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.data.bean.PageResponse2;
import com.draviria.telesim.ui.adapter.TabListAdapter;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.util.DeviceInfo2;
import app.util.AppConfig;
import app.util.Reporter;
import app.util.RxBus;

public class RadioListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dBff)
    public RecyclerView recyclerView;
    /**
     * Created in initview when an activity is attached, otherwise in dealWithData; set to null in
     * onDestroyView.
     */
    public TabListAdapter radioAdapter;

    /**
     * One-based page number; incremented before a load-more request and decremented again if that
     * request fails.
     */
    public int page = 1;
    /**
     * Page count from the last non-empty response; starting at 1 means a load-more before any data
     * ends at once with no-more-data.
     */
    public int		tatalPage = 1;
    /**
     * Rows gathered across all loaded pages, handed to the adapter after each successful load.
     */
    public List<HomeResponse2.HomeDTO.NFLDTO> listData = new ArrayList<>();
    /**
     * When true, the first page is fetched in onViewCreated instead of waiting for lazyLoad.
     */
    public boolean forceLoad;
    public String tabId;
    public String tabType;
    public String tabName;

    /**
     * Makes lazyLoad fetch at most once per fragment instance.
     */
    public boolean load = false;
    public boolean viewCreated = false;
    @BindView(R.id.dAwk)
    public View loadingView;
    public int source  =0;

    @BindView(R.id.dcfV)
    public Button reloadButton;
    /**
     * Becomes true after the first completed request, so Reporter only ever sees outcomes of the
     * first request.
     */
    public boolean sendPoint = false;

    public boolean misVisibleToUser = false;


    @Override
    public int getLayoutId() {
        return R.layout.f7corner_default;
    }

    private void initView() {
    }

    /**
     * Must run after view binding, since it dereferences the bound views, and after the arguments
     * are read, since it passes source and tabName to the adapter.
     */
    private void initview() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views ready without rebinding them.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // A private pool holding at most five recycled views of view type 101.
        viewPool.setMaxRecycledViews(101,5);
        recyclerView.setRecycledViewPool(viewPool);


        // With no attached activity the adapter is not created here; dealWithData builds it on the
        // first successful load.
        if (getActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            radioAdapter = new TabListAdapter(getActivity(), source);
            radioAdapter.setmTabName(tabName);
            recyclerView.setAdapter(radioAdapter);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets lazyLoad know the bound views exist before it calls loadData.
        viewCreated = true;

        // Reads back the five values stored by newInstance, with the same key calls and types.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source= getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            tabId = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            tabType = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData(1);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(reloadButton!=null) {
            reloadButton.setVisibility(View.GONE);
        }
        page = 1;
        loadData(1);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With tatalPage 3 and page 3 the last page is already shown, so the gesture ends with
        // no-more-data instead of asking for page 4.
        if (tatalPage <= page) {
            finishLoadMore(false);
        } else {
            // Advanced before the request so loadData sends the next page number; both failure
            // paths undo this.
            page++;
            loadData(2);
        }
    }
    @OnClick({R.id.dcfV})
    public void onReloadClick() {
        page = 1;
        reloadButton.setVisibility(View.GONE);
        loadData(1);
    }

    /**
     * Passing false also marks the list as having no more data; true only ends the current
     * load-more gesture.
     */
    private void finishLoadMore(boolean finish) {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            if(!finish)
            {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 加载数据
     *
     * @param ASCENDING_ORDER
     *            1:刷新，2，加载更多
     */
    private void loadData(final int ASCENDING_ORDER) {
        // The request carries the current page as a string; ASCENDING_ORDER 1 replaces the list
        // with the result, 2 appends to it.
        loadingView.setVisibility(View.VISIBLE);

        ApiRequests.fetchTabPage(tabId, page +"", tabType, new ResponseHandler<PageResponse2>() {

            @Override
            public void handleError(Call<PageResponse2> call, Throwable error) {
                // The callback can arrive after the view is destroyed and the bound fields
                // cleared, so it stops here.
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if(reloadButton!=null) {
                    reloadButton.setVisibility(View.VISIBLE);
                }
                // Undoes the increment from onLoadMore: if page 3 fails, page returns to 2 and the
                // next load-more asks for 3 again.
                if (ASCENDING_ORDER == 2) {// 加载更多，页数减一。
                    if (page != 1) {
                        page--;
                    }
                }
                // Only a first-page failure before anything was reported is reported, with the
                // error message attached only when the device level is nonzero.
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
            }

            @Override
            public void handleSuccess(Call<PageResponse2> call, Response<PageResponse2> response) {
                if (getView() == null) return;
                // A response without a body or data takes the same recovery steps as a network
                // error below.
                if(response.body()!=null && response.body().data != null)
                {
                    PageResponse2 rs=response.body();
                    if (!sendPoint) {

                        Reporter.reportActionWithExtras(1, "", tabName);
                    }

                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);

                    // Only a non-empty page updates tatalPage and the list; an empty result leaves
                    // the rows already shown in place and reports once.
                    if (rs != null && rs.data != null && rs.data != null
                            && rs.data.ddata != null && rs.data.ddata.demand.size()>0) {
                        tatalPage = rs.data.ddata.pnum;
                        dealWithData(rs, ASCENDING_ORDER);
                    } else {
                        if (!sendPoint) {
                            Reporter.reportActionWithExtras(3, "", tabName);
                        }
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (reloadButton != null) reloadButton.setVisibility(View.VISIBLE);
                    if (ASCENDING_ORDER == 2 && page != 1) page--;
                }
                sendPoint = true;
            }
        });
    }

    /**
     * 处理数据
     */
    private void dealWithData(PageResponse2 rs, int ASCENDING_ORDER) {
        // Refresh replaces the rows and load-more appends: two pages of 20 rows give 40, and a
        // later refresh brings the list back to 20.
        if (ASCENDING_ORDER == 1) {// 刷新
            listData.clear();
            listData.addAll(rs.data.ddata.demand);
        } else {// 加载更多
            listData.addAll(rs.data.ddata.demand);
        }
        // Covers the case where initview found no activity and skipped the adapter.
        if(radioAdapter==null)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
           recyclerView.setLayoutManager(layoutManager);
            radioAdapter = new TabListAdapter(getActivity(), source);
            radioAdapter.setmTabName(tabName);
           recyclerView.setAdapter(radioAdapter);
        }
        // The adapter gets the same listData instance each time, followed by a full redraw.
        radioAdapter.setDatas(listData);
        radioAdapter.notifyDataSetChanged();
    }



    /**
     * 创建RadioListFragment实例
     */
    public static RadioListFragment newInstance(boolean forceLoad, int source, String tabId, String tabType, String tabName) {
        // Each value goes under the key call that onViewCreated uses to read it, so both sides
        // must change together.
        Bundle arguments = new Bundle();
        arguments.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        arguments.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        arguments.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tabId);
        arguments.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tabType);
        arguments.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tabName);
        RadioListFragment fragment = new RadioListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Needs the view created first, because loadData touches the loading view and the refresh
        // layout.
        if (viewCreated && !load) {
            load = true;
            loadData(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rows and adapter go with the view; a new view gets a fresh adapter from initview.
        if(listData!=null)
        {
            listData.clear();
        }
        if(radioAdapter!=null) {
            radioAdapter = null;
        }
    }


    @Override
    public void setViewText() {
        initView();
    }

    @Override
    public Subscription subscribeEvents() {
        // Observes RxBus events on the main thread with the subscriber from RxBus.getScheduler and
        // returns the subscription to the caller.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {

                    @Override
                    public void call(Object event) {
                        return;
                    }}).subscribe(RxBus.getScheduler());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps the last visibility hint the fragment received.
        misVisibleToUser = isVisibleToUser;

    }


}
