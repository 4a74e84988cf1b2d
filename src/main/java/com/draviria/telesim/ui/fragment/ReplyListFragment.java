/*
 * Shows a two-column grid of reply items for one section, fetched one page at a time with
 * ApiRequests.fetchReplaySection using replayMId, s_id and page. A HomeSectionResponse passed in
 * the arguments is shown first without a request. Loading starts in onViewCreated when forceLoad
 * is set, or on the first lazyLoad after the view exists; the load flag keeps that to once. Pull
 * to refresh goes back to page 1, load more advances the page, and a failed request restores the
 * page and shows the retry button.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.draviria.telesim.data.bean.HomeSectionResponse;
import com.draviria.telesim.ui.adapter.GridSpacingItemDecoration;
import com.draviria.telesim.ui.adapter.HomeReplyAdapter;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.util.AppConfig;

public class ReplyListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dBff)
    public RecyclerView recyclerView;

    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dAwk)
    public View loadingView;

    @BindView(R.id.dcfV)
    public Button retryButton;

    /**
     * All pages received so far, in order; the adapter is given this same list.
     */
    public List<HomeResponse2.HomeDTO.ReplyDTO> datas = new ArrayList<>();
    /**
     * 1-based page sent with each request.
     */
    public int page = 1;
    public HomeReplyAdapter radioAdapter;
    public boolean forceLoad;
    /**
     * load becomes true at the first load and is never reset here; viewCreated gates lazyLoad
     * until the views are bound.
     */
    public boolean load = false;
    public boolean viewCreated = false;

    public int source=9;
    public String replayMId="";
    public String s_id = "0";
    /**
     * Preloaded first page; refresh, load more and retry set it to null so later loads go to the
     * network.
     */
    public HomeSectionResponse dData;

    /**
     * Packs the five values into the arguments Bundle, which onViewCreated reads back with the
     * same keys.
     */
    public static ReplyListFragment newInstance(boolean forceLoad, int source, String replayMid, String sectionId,HomeSectionResponse data) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        bundle.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), replayMid);
        bundle.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sectionId);
        bundle.putSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}), data);
        ReplyListFragment fragment = new ReplyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.h25manage_unnerved;
    }

    @Override
    public void setViewText() {
        initView();
    }

    private void initView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            // Arguments are read here and not in onCreate, so they are applied each time the view
            // is created.
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source=getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            replayMId = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            s_id = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            dData = (HomeSectionResponse) getArguments().getSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        // Views must be set up before loadData, which uses the adapter, loadingView and
        // refreshLayout.
        initview();
        if (forceLoad) {
            load = true;
            this.loadData();
        }
    }

    private void initview() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views, and the pool holds at most 5 recycled views of
        // type 101.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        radioAdapter = new HomeReplyAdapter(mActivity);
        recyclerView.setAdapter(radioAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
    }

    @Override
    public void lazyLoad() {
        // Runs at most one initial load, and only once views exist; a fragment built with
        // forceLoad has already loaded in onViewCreated.
        if (viewCreated) {
            if (!load) {
                load = true;
                loadData();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is emptied and the adapter dropped here; initview builds a new adapter when the
        // view is recreated, but load stays true, so only forceLoad triggers a load again.
        if (datas != null){
            datas.clear();
        }
        if (radioAdapter != null) {
            radioAdapter = null;
        }
    }

    /**
     * nxt equal to 1 means more pages exist. The page is appended to datas and the whole grid is
     * redrawn; any other nxt turns load more off.
     */
    private void dealWithData(HomeSectionResponse body) {
        //nxt;//1有分页数据；0没有分页数据
        //reply;//当前分页回复
        boolean nxt = body.data.nxt == 1;
        datas.addAll(body.data.reply);
        radioAdapter.setDatas(datas, null);

        radioAdapter.notifyDataSetChanged();
        if (!nxt) {
            refreshLayout.setNoMoreData(true);
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Every call shown passes true, so load more is turned off only by dealWithData.
     */
    private void finishLoadMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        dData=null;
        if (retryButton!=null){
            retryButton.setVisibility(View.GONE);
        }
        // The old items are not cleared here; handleSuccess clears them only when page 1 comes
        // back with items, so a failed or empty refresh keeps the current grid.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        dData=null;
        // For example, page goes from 2 to 3; if the request fails, handleError puts it back to 2.
        page += 1;
        loadData();
    }

    private void loadData() {
        // A preloaded response is shown without a request and without the loading view.
        if (dData != null){
            dealWithData(dData);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);

        String finalReplayMId = replayMId;
        String finalSectionId = s_id;
        ApiRequests.fetchReplaySection(finalReplayMId, finalSectionId, String.valueOf(page), new ResponseHandler<HomeSectionResponse>() {
            @Override
            public void handleError(Call<HomeSectionResponse> call, Throwable t) {
                // A reply that arrives after the view is gone is dropped.
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void handleSuccess(Call<HomeSectionResponse> call, Response<HomeSectionResponse> response) {
                if (getView() == null) return;
                // A missing body, a status other than 200 or missing data goes through handleError
                // with a null throwable, so the user sees the same retry state as for a network
                // failure.
                if (response.body() == null || response.body().status != 200 || response.body().data == null) {
                    handleError(call, null);
                    return;
                }

                HomeSectionResponse body = response.body();
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);

                if (body == null) {
                    return;
                }

                if (body.data == null) return;

                List<HomeResponse2.HomeDTO.ReplyDTO> channelList = body.data.reply;
                if (channelList == null) return;

                // An empty page leaves the items unchanged and does not turn load more off.
                if (channelList != null && channelList.size() > 0) {
                    if (page == 1) {
                        datas.clear();
                    }
                    dealWithData(body);
                }

            }
        });
    }

    /**
     * Same reset as pull to refresh, without the gesture; the retry button is hidden until the
     * next failure.
     */
    @OnClick({R.id.dcfV})
    public void onRetryClick() {
        dData=null;
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        retryButton.setVisibility(View.GONE);
        loadData();
    }

}
