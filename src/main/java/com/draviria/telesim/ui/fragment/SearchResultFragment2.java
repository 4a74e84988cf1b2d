/*
 * Shows paged search results for one keyword in a two-column staggered grid with pull-to-refresh
 * and load-more. onActivityCreated reads the arguments and calls initView to wire the refresh
 * layout and adapter. Loading then starts at once when forceLoad is set, or later through
 * lazyLoad. loadData sends the keyword, mType and the current page to
 * ApiRequests.fetchSearchResults. The first page rebuilds dataList from the entries whose type
 * matches mType, and later pages append their live or replay items into the matching section
 * already in the list. page is shared state: refresh and reload set it to 1, load more raises it,
 * and a failed request steps it back.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.draviria.telesim.data.bean.ChannelResponse2;
import com.draviria.telesim.data.bean.HomeSectionBean;
import com.draviria.telesim.ui.adapter.SearchResultAdapter;
import com.draviria.telesim.ui.widget.AdBannerView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.util.AppConfig;

public class SearchResultFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * When true, onActivityCreated loads at once instead of waiting for lazyLoad; handleSuccess
     * sets it after every successful response.
     */
    public boolean forceLoad;
    public String word;
    /**
     * 1-based page sent to the server; page 1 replaces the list, higher pages merge into it.
     */
    public int page = 1;
    public int page_size = 20;
    public boolean load = false;
    public boolean viewCreated = false;
    public int mSource = 0;
    /**
     * Selects which response entries are kept, compared as text with each entry's type, and maps
     * to section type 4 for 1 and 5 for 2.
     */
    public int mType = 0;
    public int enterType = 0;
    /**
     * Sections handed to the adapter; created in initView, which must run before any response
     * arrives.
     */
    public List<HomeSectionBean> dataList;
    public static final String ARG_WORD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public ChannelResponse2 hotwordBean;

    /**
     * Packs keyword, source, type and entry kind into the arguments; onActivityCreated reads them
     * back with the same keys, so both places must use matching keys.
     */
    public static SearchResultFragment2 newInstance(int source, int mType, String word, int enterType) {
        Bundle args = new Bundle();
        args.putString(ARG_WORD, word);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mType);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), enterType);
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public AdBannerView recyclerView;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;
    @BindView(R.id.reload_button)
    public Button reloadButton;

    public SearchResultAdapter mVerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void lazyLoad() {
        // viewCreated is set only after the arguments are read and initView has run, so loadData
        // never touches views or an adapter that are not ready.
        if (viewCreated && !load) {
            loadData();
        }
    }

    @OnClick(R.id.reload_button)
    public void reload() {
        // Starting again from page 1 makes the response replace the list rather than merge into
        // it.
        page = 1;
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the fields keep their defaults, so word stays null and is sent as is.
        if (getArguments() != null) {
            word = getArguments().getString(ARG_WORD);
            mSource = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            mType = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            enterType = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        mSource = 17;
        // Set before initView so that any lazyLoad from now on may load.
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData();
        }
    }

    /**
     * Creates the list and builds the adapter with word, so the keyword must already be read from
     * the arguments when this runs.
     */
    private void initView() {
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views cached so they are not rebound when scrolled back.
        recyclerView.setItemViewCacheSize(300);


        // A private pool that keeps at most 5 recycled views of view type 101.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);//适配器中的第二个参数是 RecyclerView 中子视图的 view 类型
        recyclerView.setRecycledViewPool(recycledViewPool);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mVerAdapter = new SearchResultAdapter(getActivity(),word);
        recyclerView.setAdapter(mVerAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, so handleSuccess clears dataList before rebuilding it.
        page = 1;
        loadData();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raises page before the request; if it fails, handleError lowers it again, so page 2
        // becomes 3 and returns to 2 and the next try asks for page 3 again.
        page++;
        loadData();
    }

    /**
     * Ends the load-more animation; only false would mark no more data, and every call in this
     * class passes true.
     */
    private void finishLoadMore(boolean hasMoreData) {
        // The null check lets this run from a network callback after the bound view is no longer
        // set.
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

        // Shows loading and hides reload before the request is sent; both callbacks hide loading
        // again.
        loadingView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        ApiRequests.fetchSearchResults(word, mType + "", page, page_size, new ResponseHandler<ChannelResponse2>() {
            @Override
            public void handleError(Call<ChannelResponse2> call, Throwable t) {
                // A null view means the fragment's views are gone, so no UI is touched.
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (reloadButton != null) reloadButton.setVisibility(View.VISIBLE);
                // page never drops below 1.
                if (page > 1) page--;
            }

            @Override
            public void handleSuccess(Call<ChannelResponse2> call, Response<ChannelResponse2> response) {
                if (getView() == null) return;
                // An empty body or null data goes through the error path, so reload appears and
                // page steps back.
                if (response.body() == null || response.body().getData() == null) {
                    handleError(call, null);
                    return;
                }
                hotwordBean = response.body();
                forceLoad = true;
                finishRefresh();
                finishLoadMore(true);
                loadingView.setVisibility(View.GONE);
                if (hotwordBean != null){
                    if (hotwordBean.getData() != null && hotwordBean.getData().size() > 0){
                        // Only a non-empty page 1 clears the list; an empty response leaves the
                        // current results in place.
                        if (page == 1)
                            dataList.clear();
                        if (page == 1) {
                            dealWithData(hotwordBean);
                        } else {
                            dealWithDataMore(hotwordBean);
                        }
                    }
                }
            }

        });

    }
    /**
     * Adds one section for each entry whose len is not 0 and whose type text equals mType, for
     * example with mType 2 and entries of types "1" and "2" only the "2" entry becomes a section,
     * with type 5; any other mType leaves the section type at its default.
     */
    private void dealWithData(ChannelResponse2 mBean) {
        List<ChannelResponse2.DataDTO> mData = mBean.getData();
        for (int i = 0; i < mData.size(); i++) {
            ChannelResponse2.DataDTO dataDTO = mData.get(i);
            if (dataDTO.getLen() == 0){
                continue;
            }
            if (!TextUtils.equals(dataDTO.getType(),String.valueOf(mType))){
                continue;
            }
            HomeSectionBean mDateNew = new HomeSectionBean();
            mDateNew.live_list = dataDTO.getLive_list();
            mDateNew.replay_list = dataDTO.getReplay_list();
            if (!TextUtils.isEmpty(dataDTO.getType())) {
                if (mType == 1){
                    mDateNew.type = 4;
                } else if (mType == 2){
                    mDateNew.type = 5;
                }
            }
            mDateNew.enterType = enterType;
            mDateNew.word = word;
            dataList.add(mDateNew);
        }
        // Hands over the whole list and redraws every item.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    //加载数据
    private void dealWithDataMore(ChannelResponse2 mBean2) {
        // Finds the first section whose type matches mType (4 for 1, 5 for 2), then appends into
        // it the live or replay items of the first response entry of type mType, for example 20
        // live items on page 2 are added to the type-4 section's live_list; with no matching
        // section nothing changes and the adapter is not notified.
        List<ChannelResponse2.DataDTO> mData = mBean2.getData();
        HomeSectionBean mHomeSectionBean = null;
        int position = 0;
        if (dataList != null && dataList.size() > 0) {
            int targetType = 0;
            for (int i = 0; i < dataList.size(); i++) {
                HomeSectionBean item = dataList.get(i);
                if (mType == 1) {
                    targetType = 4;
                } else if (mType == 2) {
                    targetType = 5;
                }
                if (item.type == targetType) {
                    mHomeSectionBean = item;
                    position = i;
                    break;
                }
            }
        }

        for (int j = 0; j < mData.size(); j++) {
            ChannelResponse2.DataDTO dataDTO = mData.get(j);
            if (!TextUtils.isEmpty(dataDTO.getType())) {
                // The type text is parsed as a number here, and the loop stops after the first
                // matching entry.
                if (Integer.parseInt(dataDTO.getType()) == mType && mHomeSectionBean != null) {
                    if (mType == 1) {
                        mHomeSectionBean.live_list.addAll(dataDTO.getLive_list());
                    } else if (mType == 2) {
                        mHomeSectionBean.replay_list.addAll(dataDTO.getReplay_list());
                    }
                    break;
                }
            }

        }

        if (mHomeSectionBean != null) {
            // The same object goes back at its index, and the whole list is passed to the adapter
            // and redrawn.
            dataList.set(position, mHomeSectionBean);
            mVerAdapter.setDatas(dataList);
            mVerAdapter.notifyDataSetChanged();
        }
    }


}
