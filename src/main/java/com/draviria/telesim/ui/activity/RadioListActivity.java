/*
 * Shows a paged, pull-to-refresh list for one content id. onCreate reads the title, content id and
 * source from the launching intent, sets up the RecyclerView with a TabListAdapter and loads page
 * 1. loadData always requests the current value of the page field; type 1 replaces the list and
 * type 2 appends to it. page and tatalPage are shared by the refresh, load-more and retry paths
 * and the response callbacks, which keep them in step. An RxBus subscription shows or hides the
 * quick-controls view.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.data.bean.NflListResponse;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.adapter.HomeFeedAdapter;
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
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.RxBus;

public class RadioListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener{
    @BindView(R.id.dfXG)
    public TextView titleView;
    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dBff)
    public RecyclerView recyclerView;
    @BindView(R.id.dAwk)
    public View loadingView;
    @BindView(R.id.dcfV)
    public Button retryButton;
    public TabListAdapter radioAdapter;
    public String mName;
    public String mCurTabId;
    /**
     * Current page, starting at 1; tatalPage is the page count from the last successful response.
     */
    public int page = 1;
    public int tatalPage = 1;
    public List<HomeResponse2.HomeDTO.NFLDTO> listData = new ArrayList<>();
    /**
     * Defaults to 1, but onCreate overwrites it with the intent extra, which falls back to 0 when
     * absent.
     */
    public int mSource = 1;

    @Override
    public void setViewText() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.t5voice_step;
    }

    /**
     * onCreate reads these back as two string extras and one int extra.
     */
    public static void startMyActivity(Context context, String name, String contentId,int source) {
        Intent intent = new Intent(context, RadioListActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), name);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), contentId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent, mName and mCurTabId stay null and mSource keeps its default of 1.
        if (getIntent() != null){
            mName = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            mCurTabId = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        }
        titleView.setText(mName);
        initview();
        loadData(1);
        // The source is sent as its decimal text, for example 1 becomes "1".
        Reporter.reportCloseEvent("" + mSource);
    }

    private void initview() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Up to 300 off-screen item views are kept before recycling, and the shared pool holds at
        // most 5 recycled views of view type 101.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(101,5);
        recyclerView.setRecycledViewPool(pool);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        radioAdapter = new TabListAdapter(this,mSource);
        recyclerView.setAdapter(radioAdapter);


    }

    @OnClick(R.id.dcfV)
    public void onRetryClick() {
        // Retry always restarts from the first page as a replacing load.
        page = 1;
        retryButton.setVisibility(View.GONE);
        loadData(1);
    }

    @OnClick(R.id.detd)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (radioAdapter != null) {
            radioAdapter = null;
        }
    }

    private void loadData(final int type) {
        // The type argument only chooses between replacing and appending and whether a failure
        // rolls back page; the page requested is the field's current value.
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchNflList(mCurTabId,page, new ResponseHandler<NflListResponse>() {
            @Override
            public void handleError(Call<NflListResponse> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                // Errors end load-more with success true, so a failed request never sets the
                // no-more-data state.
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // onLoadMore increments page before a type 2 load, so a failure steps it back. For
                // example, if page 3 fails, page returns to 2 and the next load-more requests page
                // 3 again.
                if (type == 2 && page != 1 ) {//加载更多 error,page--;
                    page--;
                }
            }

            @Override
            public void handleSuccess(Call<NflListResponse> call, Response<NflListResponse> response) {
                // A response with no body or no data is treated as an error through
                // handleError(call, null), including the page rollback.
                if (response.body() != null && response.body().data != null) {
                    NflListResponse data = response.body();
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    // tatalPage is updated before the list is checked, so even an empty page
                    // changes the load-more limit.
                    tatalPage = data.pnum;
                    if (data != null){
                        List<HomeResponse2.HomeDTO.NFLDTO> nflDtoList = data.data;
                        // Only a non-empty list reaches dealWithData; an empty result leaves
                        // listData as it was, even for a refresh.
                        if (nflDtoList !=null && nflDtoList != null && nflDtoList.size()>0) {
                            dealWithData(data,type);
                        }
                    }
                } else {
                    handleError(call, null);
                }

            }
        });
    }

    /**
     * type 1 clears and refills listData, any other type appends. The adapter gets the same list
     * instance every time, followed by a full notifyDataSetChanged.
     */
    private void dealWithData(NflListResponse data, int type) {
        if (type == 1) {
            listData.clear();
            listData.addAll(data.data);
        } else {
            listData.addAll(data.data);
        }
        radioAdapter.setDatas(listData);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(HomeTabState data, int src) {

    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Passing false also marks the layout as having no more data, which stops further load-more
     * requests.
     */
    private void finishLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!success) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with tatalPage 3 and page 3 the list is ended; with page 2, page becomes 3
        // and is loaded with type 2.
        if (tatalPage <= page) {
            finishLoadMore(false);
        } else {
            page++;
            loadData(2);
        }
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * Refresh hides the retry button and reloads page 1 as a replacing load.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        page = 1;
        loadData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The quick-controls view is shown on each resume; the RxBus events below can hide it
        // again.
        showQuickControlsView();
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are handled on the main thread because they change views. Both the hide and close
        // events hide the controls, the show event shows them, and any other object is ignored.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                    hideQuickControlsView();
                } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS)) {
                    hideQuickControlsView();
                } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                    showQuickControlsView();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
