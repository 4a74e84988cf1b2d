/*
 * Shows the user's favorites as a two-column grid. Live channels and replay items are read from
 * HistoryManager, turned into display items, sorted newest first and capped at 200, then sent as
 * one request whose reply can overwrite each item's display fields before the adapter is
 * refreshed. A load starts right after the view is created when the forceLoad argument is set, or
 * once through lazyLoad. Pull-to-refresh, the retry button and the refresh and reload RxBus events
 * all call loadData again, while the logout event empties the list. The view fields used here are
 * assigned by the companion binding class.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.ContentItem;
import com.draviria.telesim.data.bean.PlayHistory;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.TypedIdBean;
import com.draviria.telesim.ui.adapter.GridSpacingItemDecoration;
import com.draviria.telesim.ui.adapter.HistoryAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.history.HistoryManager;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DeviceInfo2;
import app.util.ClickUtil;
import app.util.SyncUtils;
import app.util.JsonUtils;
import app.util.AppConfig;

/**
 * Acts as its own refresh and load-more listener, but initview turns load-more off, so
 * pull-to-refresh is the gesture that reloads.
 */
public class FavoriteListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dBff)
    public RecyclerView recyclerView;

    @BindView(R.id.dAwk)
    public View loadingView;

    @BindView(R.id.dcfV)
    public Button retryButton;

    @BindView(R.id.dEAY)
    public RelativeLayout emptyLayout;
    @BindView(R.id.dcAp)
    public ImageResourceView emptyImage;
    @BindView(R.id.dBEM)
    public TextView titleText;
    @BindView(R.id.dBer)
    public TextView subtitleText;
    @BindView(R.id.dCPA)
    public TextView loginText;

    public int page = 1;

    /**
     * Working list shared by the local loading code, the server callback and the adapter; it is
     * cleared and rebuilt on every load and handed to the adapter with setDatas.
     */
    public List<ContentItem> libDatas = new ArrayList<>();
    /**
     * Read from the arguments; it also decides whether loadDbData shows the loading view, so only
     * the first forced load shows it, since onViewCreated resets it to false afterwards.
     */
    public boolean forceLoad;
    /**
     * 是否已经被加载过一次,第二次默认不加载
     */
    public boolean load = false;
    /**
     * Lets lazyLoad know that the bound views and the adapter exist before it loads.
     */
    public boolean viewCreated = false;
    public HistoryAdapter mRecAdapter;
    /**
     * Default used when there are no arguments; if arguments exist without this key, getInt
     * returns 0. It is passed to the HistoryAdapter built in initview.
     */
    public int source = 33;

    /**
     * Stores both values in the arguments bundle so they survive fragment recreation;
     * onViewCreated reads them back with the same key expressions.
     */
    public static FavoriteListFragment newInstance(boolean forceLoad, int source) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        FavoriteListFragment fragment = new FavoriteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.y8progress_events;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Arguments are read before initview because the adapter is built with source.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        // Must run before any load, because loadDbData uses mRecAdapter and the refresh layout.
        initview();
        if (forceLoad) {
            // Setting load first makes a later lazyLoad skip, so the data is not loaded twice.
            load = true;
            this.loadData();
            forceLoad = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setViewText() {
        // Calls initView, which fills the empty-state texts, not initview, which sets up the list.
        initView();
    }

    @Override
    public void lazyLoad() {
        // Loads at most once through this path; later loads come from refresh, retry or bus
        // events.
        if (viewCreated && !load) {
            load = true;
            loadData();
        }
    }

    private void initview() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Up to 300 item views are kept out of the pool; because the list is capped at 200 items,
        // every item's view can stay cached.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps at most 5 recycled views of view type 101.
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Two columns; the item decoration below uses the same span count of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mRecAdapter = new HistoryAdapter(getActivity(), source, 1);
        recyclerView.setAdapter(mRecAdapter);
        // Spacing is 10dp in pixels, for example 30px on a screen with density 3.0.
        int space = (int) DeviceInfo2.dpToPx(getActivity(), 10.0F);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, space, false);
        recyclerView.addItemDecoration(itemDecoration);

    }

    /**
     * Resets to page 1 and runs the full load again; the loading view shows only if forceLoad is
     * still true.
     */
    @OnClick(R.id.dcfV)
    public void onRetryClick() {
        retryButton.setVisibility(View.GONE);
        page = 1;
        loadData();
    }

    @OnClick(R.id.dCPA)
    public void onLoginClick() {
        // isFastClick filters rapid repeated taps, so one login request goes out on RxBus per
        // burst of taps.
        if (!ClickUtil.isFastClick()) {
            RxBus.getInstance().post(EncodedStringTable.EVENT_REQUEST_LOGIN);
            Reporter.reportLogType(11);
        }
    }

    /**
     * The empty-state texts come from AppConfig by fixed indexes, and the image from a fixed id.
     */
    private void initView() {
        loginText.setText(AppConfig.getInstance().getValueByIndex(231));
        String title1 = AppConfig.getInstance().getValueByIndex(1803);
        String title2 = AppConfig.getInstance().getValueByIndex(1788);
        titleText.setText(title1);
        subtitleText.setText(title2);
        emptyImage.setMyImageDrawable(167);
    }

    /**
     * Login state is applied first, because it decides whether the empty layout is hidden and
     * whether pull-to-refresh is enabled; loading follows either way.
     */
    public void loadData() {
        //检查登录页面
        showNodata();
        //目标是拼接请求数据
        loadDbData(forceLoad);
    }

    /**
     * Fills two lists in the same order, channels first and then replay items: listMaps holds the
     * request entries and libDatas holds the display items.
     */
    private void loadDbData(boolean showloading) {
        if (null != libDatas) {
            libDatas.clear();
        }
        AppConfig.xorDecode(new byte[]{}, new byte[]{});

        //查询频道
        ArrayList<TypedIdBean> listMaps = new ArrayList<>();
        List<CachedChannel> channelList = HistoryManager.getInstance().getFavoriteChannels();
        // A null channel is skipped for both lists, so neither gets an entry for it.
        if (null != channelList && channelList.size() > 0) {
            for (CachedChannel channel : channelList) {
                if (null == channel) {
                    continue;
                }
                TypedIdBean getmaps = SyncUtils.toFavoriteRequest(channel);
                listMaps.add(getmaps);
                ContentItem favoriteBean = getFavLiveBean(channel);
                libDatas.add(favoriteBean);
            }
        }

        List<PlayHistory> playHistoryList = HistoryManager.getInstance().getFavoriteItems();
        if (null != playHistoryList && playHistoryList.size() > 0) {
            for (PlayHistory playHistory : playHistoryList) {
                TypedIdBean getmaps = SyncUtils.toLocalFavoriteRequest(playHistory);
                listMaps.add(getmaps);
                ContentItem favoriteBean = getFavReplayBean(playHistory);
                libDatas.add(favoriteBean);
            }
        }
        // Built before sortData and the 200 cap, so the request covers every favorite, including
        // any later dropped from display.
        String requesturl = JsonUtils.toJsonList(listMaps);

        if (showloading) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // With no favorites, no request is sent: the adapter is emptied, the refresh spinner ends
        // and the empty layout is shown.
        if (libDatas.size() == 0) {
            loadingView.setVisibility(View.GONE);
            if (null != libDatas) {
                libDatas.clear();
            }
            mRecAdapter.setDatas(libDatas);
            mRecAdapter.notifyDataSetChanged();
            finishRefresh();
            showNoDataView();
            return;
        }
        // Sorting comes before the cap, so the 200 items kept are the ones with the largest
        // insertTime.
        sortData(libDatas);
        if (libDatas.size() > 200) {
            // libDatas now refers to the subList view of the first 200 sorted items.
            libDatas = libDatas.subList(0, 200);
        }
        // 用服务端返回的信息更新本地收藏的展示字段
        ApiRequests.submitSingleC(requesturl, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                // Returns when the view is gone, because unbind has already set the view fields to
                // null.
                if (getView() == null) return;
                finishRefresh();
                // Passing true ends load-more without marking that there is no more data.
                finishLoadMore(true);
                loadingView.setVisibility(View.GONE);
                // The previously shown adapter content stays; the user can tap retry to run the
                // load again.
                retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String result) {
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Any parse failure is swallowed, and the list is then shown with its local
                // values.
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    JSONObject offlineObject = jsonObject.getJSONObject(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    int statuscode = jsonObject.getIntValue(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    JSONObject data = null;
                    // The nested data object is read only when the outer object exists and the
                    // status is 200; otherwise data stays null and the local values stay as they
                    // are.
                    if (offlineObject != null && statuscode == 200) {
                        data = offlineObject.getJSONObject(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
                    if (data != null && libDatas.size() > 0) {
                        for (ContentItem bean : libDatas) {
                            if (!TextUtils.isEmpty(result)) {
                                // Each item is matched by a key built from its id, a decoded
                                // separator and its type.
                                JSONObject jsonData = data.getJSONObject(bean.id + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + bean.type);
                                if (jsonData != null) {
                                    String sort = jsonData.getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                    String title = jsonData.getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                    String cover = jsonData.getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                    String ctype = jsonData.getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                    String new1 = jsonData.getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                    // A field is replaced only by a non-empty server value; for
                                    // example, an empty title in the reply keeps the local title.
                                    bean.s1 = TextUtils.isEmpty(sort) ? bean.s1 : sort;
                                    bean.title = TextUtils.isEmpty(title) ? bean.title : title;
                                    bean.cover = TextUtils.isEmpty(cover) ? bean.cover : cover;
                                    // A non-numeric ctype throws NumberFormatException, which the
                                    // catch below swallows; items already updated keep their new
                                    // values and the rest keep their local ones.
                                    bean.ctype = TextUtils.isEmpty(ctype) ? bean.ctype : Integer.parseInt(ctype);
                                    bean.new1 = TextUtils.isEmpty(new1) ? bean.new1 : new1;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // Shows either the filled grid or the empty layout after the update.
                if (null == libDatas || libDatas.size() <= 0) {
                    if (null != libDatas) {
                        libDatas.clear();
                    }
                    mRecAdapter.setDatas(libDatas);
                    mRecAdapter.notifyDataSetChanged();
                    showNoDataView();
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    mRecAdapter.setDatas(libDatas);
                    mRecAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Runs on the logout event; the null check covers the time after onDestroyView has set the
     * adapter to null.
     */
    private void clearLoginData() {
        libDatas.clear();
        if (mRecAdapter != null) {
            mRecAdapter.setDatas(libDatas);
            mRecAdapter.notifyDataSetChanged();
        }
    }

    // 结束上拉加载,参数为 false 时标记没有更多数据
    private void finishLoadMore(boolean finishweb) {
        // refreshLayout is null after unbind, so the check avoids a crash when a callback arrives
        // late.
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            if (!finishweb) {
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
     * Logged in: the empty layout and login prompt are hidden and refresh is enabled. Logged out:
     * the login prompt shows and pull-to-refresh is disabled, but local favorites are still
     * loaded.
     */
    private void showNodata() {
        if (SyncUtils.hasLoggedInUser()) {
            emptyLayout.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
            loginText.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
        }
    }

    private void showNoDataView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets type "1" or "2" according to which decoded mtype matches; for any other mtype, type and
     * id keep the values ContentItem starts with. insertTime is copied without the millisecond
     * conversion used for channels.
     */
    private ContentItem getFavReplayBean(PlayHistory bean) {
        ContentItem favoriteBean = new ContentItem();
        if (TextUtils.equals(bean.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            favoriteBean.type = "1";
            favoriteBean.id = bean.getrId();
        } else if (TextUtils.equals(bean.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            favoriteBean.type = "2";
            favoriteBean.id = bean.getrId();
        }
        favoriteBean.cover = bean.getCover();
        favoriteBean.title = bean.getTitle();
        favoriteBean.s1 = bean.getS1();
        favoriteBean.new1 = bean.getNew1();
        favoriteBean.tabid = bean.getTabid();
        favoriteBean.insertTime = bean.getInsertTime();
        return favoriteBean;
    }

    /**
     * Channels get type "0"; their jLogo and jTitle become the main cover and title, while logo
     * and title go to cCover and cTitle.
     */
    private ContentItem getFavLiveBean(CachedChannel bean) {
        ContentItem favoriteBean = new ContentItem();
        favoriteBean.type = "0";
        favoriteBean.id = bean.getId();
        favoriteBean.cover = bean.getjLogo();
        favoriteBean.title = bean.getjTitle();
        favoriteBean.cCover = bean.getLogo();
        favoriteBean.cTitle = bean.getTitle();
        favoriteBean.s1 = bean.getS1();
        favoriteBean.ctype = bean.getCtype();
        long timeLong = bean.getInsertTime();
        String timeStr = String.valueOf(timeLong);
        // 13 位毫秒时间戳转为秒
        if (timeStr.length() == 13) {
            timeLong = timeLong / 1000;
        }
        favoriteBean.insertTime = timeLong;
        return favoriteBean;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Increments page and then runs the same full load that refresh runs.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Null check because the event can come after the views are unbound.
        if (null != retryButton) {
            retryButton.setVisibility(View.GONE);
        }
        page = 1;
        loadData();
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // The refresh and reload events both rebuild the list, and the logout
                        // event only empties it.
                        if (event instanceof String &&
                                TextUtils.equals((String) event, EncodedStringTable.EVENT_REFRESH)) {
                            loadData();
                        } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_LOGOUT)) {//退出登录逻辑
                            clearLoginData();
                        } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_RELOAD)) {
                            loadData();
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }


    /**
     * Sorts in place by insertTime, largest first; Collections.sort is stable, so items with equal
     * times keep their insertion order, channels before replay items.
     */
    private void sortData(List<ContentItem> beans) {
        if (null == beans || null == beans) {
            return;
        }
        if (null != beans && beans.size() == 0) {
            return;
        }
        // 按 insertTime 倒序
        Collections.sort(beans, new Comparator<ContentItem>() {
            @Override
            public int compare(ContentItem o1, ContentItem o2) {
                if (o1.insertTime > o2.insertTime) {
                    return -1;
                }
                // For example, times 200 and 100 return -1, so the item with 200 comes first.
                return o1.insertTime < o2.insertTime ? 1 : 0;
            }
        });
    }

    /**
     * Clears the list and drops the adapter; initview builds a new adapter when the view is
     * created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != libDatas) {
            libDatas.clear();
        }
        if (null != mRecAdapter) {
            mRecAdapter = null;
        }
    }
}
