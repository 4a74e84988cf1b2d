/*
 * Shows one tab of a paged schedule list in a RecyclerView with pull-to-refresh and load-more.
 * Rows come either from a preloaded SeDTO handed to newInstance, which loadData renders directly,
 * or from ApiRequests.fetchSchedule for the current day, page and tab id. Loading starts in
 * onViewCreated when forceLoad is set, or otherwise on the first lazyLoad, and the load flag lets
 * only one of them start it. Refresh, retry and a StringHolder bus event clear mParams and go back
 * to page 1, and load-more advances page until tatalPage. dealWithData appends each result to
 * dataList, which the adapter displays.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.draviria.telesim.data.bean.ScheduleResponse;
import com.draviria.telesim.ui.adapter.ScheduleListAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.net.StringHolder;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.RxBus;

public class ListTabFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dAHV)
    public RecyclerView recyclerView;

    @BindView(R.id.dcfV)
    public Button retryButton;

    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.dAwk)
    public LinearLayout loadingView;

    @BindView(R.id.dAZo)
    public RelativeLayout emptyView;

    @BindView(R.id.dEQJ)
    public ImageResourceView imageDrawableView;

    @BindView(R.id.dbjD)
    public TextView descriptionText;

    /**
     * Read from the arguments in onViewCreated; when true the first load starts there instead of
     * waiting for lazyLoad.
     */
    public boolean forceLoad;
    /**
     * One-based page index sent to the server; onLoadMore raises it before requesting, and
     * handleError lowers it again when that request fails.
     */
    public int page = 1;
    /**
     * Page count from the last result (se.pnum). Starting at 1 means a load-more before any data
     * arrives just ends and marks no more data.
     */
    public int tatalPage = 1;
    public int source;
    public String tab_id;

    /**
     * Rows handed to the adapter. A successful network load of page 1 clears it first, and later
     * pages append, so it holds every page fetched since the last reset.
     */
    public ArrayList<ScheduleResponse.DataDTO.SeDTO.ListDTO> dataList = new ArrayList<>();
    /**
     * Preloaded data for this tab; while non-null, loadData renders it instead of calling the
     * server, and every reload path sets it to null first.
     */
    public ScheduleResponse.DataDTO.SeDTO mParams;
    public ScheduleListAdapter mVerAdapter;
    /**
     * Set once a load has been started by onViewCreated or lazyLoad, so lazyLoad never starts a
     * second one.
     */
    public boolean load = false;
    /**
     * lazyLoad waits for this because loadData touches the bound views.
     */
    public boolean viewCreated = false;
    /**
     * Day sent with each request; replaced by the uri of a StringHolder event.
     */
    public String day = AppConfig.xorDecode(new byte[]{}, new byte[]{});

    /**
     * forceLoad, tab_id and source travel in the arguments Bundle, but se is only assigned to the
     * field and is not part of the arguments.
     */
    public static ListTabFragment newInstance(String tab_id, boolean forceLoad, ScheduleResponse.DataDTO.SeDTO se, int source) {
        Bundle args = new Bundle();
        String key2 = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        args.putBoolean(key2, forceLoad);
        String key1 = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        args.putString(key1, tab_id);
        String key = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        args.putInt(key, source);
        ListTabFragment fragment = new ListTabFragment();
        fragment.mParams = se;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            String key2 = AppConfig.xorDecode(new byte[]{}, new byte[]{});
            forceLoad = getArguments().getBoolean(key2);
            String key1 = AppConfig.xorDecode(new byte[]{}, new byte[]{});
            tab_id = getArguments().getString(key1);
            String key = AppConfig.xorDecode(new byte[]{}, new byte[]{});
            source = getArguments().getInt(key);
        }
        // initView must come after the arguments are read because it creates the adapter with
        // source.
        initView();
        // Setting load here keeps a later lazyLoad from fetching again.
        if (forceLoad) {
            load = true;
            loadData();
        }
    }

    /**
     * Loads data once, the first time the fragment becomes visible after its view was created.
     */
    @Override
    public void lazyLoad() {
        if (!viewCreated || load) {
            return;
        }
        load = true;
        loadData();
    }

    @OnClick(R.id.dcfV)
    public void onRetryClicked() {
        // Retry always discards preloaded data and restarts from the server's first page.
        mParams = null;
        page = 1;
        loadData();
    }

    @Override
    public Subscription subscribeEvents() {
        // Bus events are handled on the main thread. A String equal to encodedUpperS1 only redraws
        // the adapter, and only while preloaded mParams is still in use. A StringHolder reloads
        // page 1 for its day, but only in the tab the user currently sees, so hidden tabs keep
        // their old day.
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof String) {
                            String text = (String) event;
                            String type = EncodedStringTable.encodedUpperS1;
                            if (TextUtils.equals(text, type)) {
                                if (mVerAdapter != null && mParams != null) {
                                    mVerAdapter.notifyCalendarEventList();
                                    mVerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if (event instanceof StringHolder) {
                            if (getUserVisibleHint()) {
                                mParams = null;
                                page = 1;
                                day = ((StringHolder) event).uri;
                                loadData();
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public int getLayoutId() {
        return R.layout.v1logout_line;
    }

    private void initView() {
        imageDrawableView.setMyImageDrawable(123);
        descriptionText.setText(AppConfig.getInstance().getValueByIndex(1732));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // A one-span vertical staggered grid lays the rows out as a plain vertical list.
        int spanCount = 1;
        int orientation = StaggeredGridLayoutManager.VERTICAL;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, orientation));
        mVerAdapter = new ScheduleListAdapter(getActivity(), source);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);
    }

    private void loadData() {
        // Preloaded data skips both the loading view and the network request.
        if (mParams != null) {
            dealWithData(mParams);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);

        // The handlers return early when getView is null because the response can arrive after the
        // view is destroyed.
        ApiRequests.fetchSchedule(day, String.valueOf(page), tab_id, new ResponseHandler<ScheduleResponse>() {
            @Override
            public void handleSuccess(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                if (getView() == null) return;
                // A response is usable only with a body, status 200, and non-null data and
                // data.conf; anything else goes to handleError, which shows retry and rolls page
                // back.
                if (response.body() == null || response.body().status != 200 || response.body().data == null || response.body().data.conf == null) {
                    handleError(call, null);
                    return;
                }
                if (response.body() != null) {
                    ScheduleResponse orientationTv = response.body();
                    if (orientationTv.status == 200 && orientationTv.data != null && orientationTv.data.conf != null) {
                        loadingView.setVisibility(View.GONE);
                        finishRefresh();
                        finishLoadMore(true);
                        if (orientationTv.data != null
                                && orientationTv.data.se != null
                                && orientationTv.data.se.list != null
                                && orientationTv.data.se.list.size() > 0) {
                            // Example: a refresh at page 1 with rows replaces the old list, while
                            // a load-more of page 3 keeps pages 1 and 2 and appends.
                            if (page == 1) {
                                dataList.clear();
                            }
                            dealWithData(orientationTv.data.se);
                        } else {
                            // An empty result clears every shown row and shows the empty view,
                            // even when it was a later page of a load-more.
                            if (dataList.size() > 0) {
                                dataList.clear();
                                mVerAdapter.setDatas(dataList);
                                mVerAdapter.notifyDataSetChanged();
                            }
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void handleError(Call<ScheduleResponse> call, Throwable t) {
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Appends rather than replaces; the network path clears dataList itself before page 1, and an
     * empty or null list only shows the empty view.
     */
    private void dealWithData(ScheduleResponse.DataDTO.SeDTO se) {
        if (se != null && se.list != null && se.list.size() > 0) {
            dataList.addAll(se.list);
            tatalPage = se.pnum;
            // On the last page a row with showType 1 is appended after the real rows; with pnum 3
            // it is added only when page 3 arrives.
            if (page == se.pnum) {
                ScheduleResponse.DataDTO.SeDTO.ListDTO appData = new ScheduleResponse.DataDTO.SeDTO.ListDTO();
                appData.showType = 1;
                dataList.add(appData);
            }
            emptyView.setVisibility(View.GONE);
            mVerAdapter.setDatas(dataList);

            mVerAdapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only success false marks the layout as having no more data; the response handlers always
     * pass true.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible redraws the adapter from the rows already loaded; no request is made.
        if (isVisibleToUser) {
            if (mVerAdapter != null) {
                mVerAdapter.notifyCalendarEventList();
                mVerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mParams = null;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with tatalPage 3 and page 3, load-more ends and disables further load-more;
        // with page 2 it requests page 3.
        if (tatalPage <= page) {
            finishLoadMore(false);
        } else {
            mParams = null;
            page++;
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With mParams gone, any later load fetches from the server; load and viewCreated are not
        // reset here.
        if (mParams != null) {
            mParams = null;
        }
        if (mVerAdapter != null) {
            mVerAdapter = null;
        }
    }

}
