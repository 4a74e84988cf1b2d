/*
 * Shows a two-column grid of watch history built from recently watched channels and play records
 * held by HistoryManager. The list is sorted newest first and capped at 100 items. Each load sends
 * those records to the server through ApiRequests.submitSingleC, then copies non-empty fields from
 * the reply onto the matching items before giving the list to HistoryAdapter. First view creation
 * with forceLoad, lazyLoad, pull-to-refresh, the reload button and RxBus events all load through
 * loadData, which runs showNodata and then loadDbData. A logout event clears the list instead.
 * libDatas is the state shared between loading and the adapter.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ContentItem;
import com.draviria.telesim.data.bean.PlayRecord;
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
import app.util.ClickUtil;
import app.util.Constants;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SyncUtils;

import static app.util.EncodedStringTable.xorDecode;

public class WatchHistoryFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    public int page = 1;
    @BindView(R.id.dBff)
    public RecyclerView recyclerView;
    public HistoryAdapter mRecAdapter;

    @BindView(R.id.dAwk)
    public View loadingView;
    @BindView(R.id.dcfV)
    public Button reloadButton;
    @BindView(R.id.dEAY)
    public RelativeLayout noDataLayout;
    @BindView(R.id.dcAp)
    public ImageResourceView titleImage;
    @BindView(R.id.dBEM)
    public TextView titleText;
    @BindView(R.id.dBer)
    public TextView subtitleText;
    @BindView(R.id.dCPA)
    public TextView loginPrompt;
    @BindView(R.id.defI)
    public FrameLayout bannerLayout;
    @BindView(R.id.dfZE)
    public ImageResourceView tipImage;
    @BindView(R.id.dCwA)
    public TextView tipText;

    /**
     * Rebuilt on every load and handed to the adapter through setDatas. It is cleared on logout
     * and in onDestroyView, and after capping it may be a subList view of the sorted list.
     */
    public List<ContentItem> libDatas = new ArrayList<>();

    //是否开启首次加载
    public boolean forceLoad;
    /**
     * Guards lazyLoad so the first load runs once. It is also set when onViewCreated does a forced
     * load, so a later lazyLoad does not load again.
     */
    public boolean load = false;
    /**
     * Lets lazyLoad run only after the bound views exist, because loadDbData touches them.
     */
    public boolean viewCreated = false;

    /**
     * Replaced by the argument value in onViewCreated before initview passes it to HistoryAdapter,
     * so the default applies only when no arguments are set.
     */
    public int source = 0x18;

    /**
     * The argument keys come from the same xorDecode calls that onViewCreated uses to read them
     * back, so the two sets of calls must stay identical.
     */
    public static WatchHistoryFragment newInstance(boolean forceLoad, int source) {
        Bundle args = new Bundle();
        args.putBoolean(xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(xorDecode(new byte[]{}, new byte[]{}), source);

        WatchHistoryFragment fragment = new WatchHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x17normandy_invalid;
    }

    /**
     * Fills titles, prompts and images from EncodedStringTable entries and ImageResourceView
     * drawable ids. It runs through setViewText and is separate from initview, which sets up
     * behaviour.
     */
    private void initView() {

        loginPrompt.setText(EncodedStringTable.getInstance().getValueByIndex(0xe7));
        String titleString = EncodedStringTable.getInstance().getValueByIndex(0x70b);
        String subtitleString = EncodedStringTable.getInstance().getValueByIndex(0x6fc);
        titleText.setText(titleString);
        subtitleText.setText(subtitleString);

        titleImage.setMyImageDrawable(0xA7);
        tipImage.setMyImageDrawable(0x16);
        tipText.setText(EncodedStringTable.getInstance().getValueByIndex(0x5b2));
    }

    /**
     * Registers this fragment for pull-to-refresh and load-more, but leaves load-more switched
     * off. The list is laid out as a two-column grid.
     */
    private void initview() {

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Keeps up to 300 off-screen item views attached. A new pool, not shared with other lists,
        // keeps at most five recycled views of view type 101.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecAdapter = new HistoryAdapter(getActivity(), source, 1);

        recyclerView.setAdapter(mRecAdapter);
        // 10 dp converted to pixels for the current density sets the gap between grid cells. For
        // example, at density 2.0 the gap is 20 px.
        int data =(int) DeviceInfo2.dpToPx(getActivity(), 10.0F);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, data, false));
    }

    /**
     * Reads the arguments before initview because the adapter is built there with source.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(xorDecode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(xorDecode(new byte[]{}, new byte[]{}));
        }
        initview();

        // loadData runs while forceLoad is still true, so this first load shows the loading view.
        // Clearing the flag afterwards means later loads update the list without it.
        if (forceLoad) {
            load = true;
            loadData(1);
            forceLoad = false;
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles bus events on the main thread. The history-updated and refresh-history strings
     * reload the list, logout empties it, and objects that are not strings are ignored.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String &&
                                TextUtils.equals((String) o, Constants.EVENT_HISTORY_UPDATED)) {
                            loadData(3);
                        } else if (o instanceof String &&
                                TextUtils.equals((String) o, Constants.EVENT_LOGOUT)) {
                            clearLoginData();
                        } else if (o instanceof String &&
                                TextUtils.equals((String) o, Constants.EVENT_REFRESH_HISTORY)) {
                           loadData(7);
                        }
                    }
                })
                .subscribe(RxBus.getIoScheduler());
    }

    /**
     * mRecAdapter is null after onDestroyView, so a logout then only clears the list.
     */
    private void clearLoginData() {
        libDatas.clear();
        if (mRecAdapter != null){
           mRecAdapter.setDatas(libDatas);
            mRecAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds libDatas from local history, then asks the server for fresher details. When the
     * merged list is empty, it shows the no-data view and sends no request.
     */
    private void loadDbData(boolean showlayout) {
        if (libDatas != null) {
            libDatas.clear();
        }
        // result is not used
        xorDecode(new byte[]{}, new byte[]{});
        List<ChannelListResponse2.ChannelItem> recentChannels = HistoryManager.getInstance().getRecentChannels();

        // Raw list of sync request objects, one per local record, in the order the records were
        // read, before any sorting.
        List synRecentFavorites = new ArrayList<>();

        if (recentChannels != null && recentChannels.size() > 0) {
            for (ChannelListResponse2.ChannelItem rec : recentChannels) {
                // Null channel entries are skipped for both the request and the display list.
                if (rec == null) continue;
                synRecentFavorites.add(SyncUtils.toRecentFavoriteRequest(rec));
                libDatas.add(getRecLiveBean(rec));
            }
        }
        List<PlayRecord> playHistories = HistoryManager.getInstance().getPlayHistories();

        if (playHistories != null && playHistories.size() > 0) {
            for (PlayRecord rec : playHistories) {
                synRecentFavorites.add(SyncUtils.toProgressFavoriteRequest(rec));
                libDatas.add(getRecReplayBean(rec));
            }
        }

        // Serialised before sorting and capping, so the request covers every local record even
        // when more than 100 exist.
        String param = JsonUtils.toJsonList(synRecentFavorites);
        String codeKey = xorDecode(new byte[]{}, new byte[]{});

        String resultKey = xorDecode(new byte[]{}, new byte[]{});

        // showlayout is forceLoad as seen by loadData, so only the first forced load turns the
        // loading view on.
        if (showlayout) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (libDatas.size() == 0) {
            loadingView.setVisibility(View.GONE);
            finishRefresh();
            showNoDataView();
            return;
        }
        sortData(libDatas);
        // For example, 130 merged items keep only the 100 with the largest insertTime. subList
        // returns a view backed by the sorted list.
        if (libDatas.size() > 100) {
            libDatas = libDatas.subList(0, 100);
        }
        // Each callback returns early when the view is gone, so a reply that arrives after
        // onDestroyView does not touch views whose bindings have been cleared.
        ApiRequests.submitSingleC(param, new ResultCallback() {
            @Override
            public void onError(int aCode, @NonNull String err) {
                if (getView() == null) return;
                finishRefresh();
                finishLoadMore(true);
                loadingView.setVisibility(View.GONE);
                reloadButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int aCode, @NonNull String body) {
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                // Passing true only ends the load-more animation; it does not mark that no more
                // data remains.
                finishLoadMore(true);
                try {
                    JSONObject bodyJo = JSON.parseObject(body);
                    JSONObject retJo = bodyJo.getJSONObject(resultKey);
                    int code = bodyJo.getIntValue(codeKey);
                    // Overlay data is used only when the reply's code is 200 and the result object
                    // exists. Otherwise the items keep their local values.
                    JSONObject sdListObj = (retJo != null && code == 200) ? retJo.getJSONObject(xorDecode(new byte[]{},
                            new byte[]{})) : null;
                    if (sdListObj != null) {
                        if(libDatas.size() > 0){
                            for (ContentItem libBean : libDatas) {
                                if (!TextUtils.isEmpty(body)) {
                                    String tagreq2 = xorDecode(new byte[]{}, new byte[]{});

                                    // Lookup key is the item id, a decoded separator, then the
                                    // type. Live channels use type "0", and play records use "1"
                                    // or "2".
                                    String s = libBean.id + tagreq2 + libBean.type;
                                    JSONObject fvObj = sdListObj.getJSONObject(s);

                                    if (fvObj != null) {
                                        String tagreq3 = xorDecode(new byte[]{},  new byte[]{});

                                        String pos = fvObj.getString(tagreq3);

                                        String tagrsp1 =xorDecode(new byte[]{},
                                                new byte[]{});

                                        String pos2 = fvObj.getString(tagrsp1);

                                        String tagreq5 =xorDecode(new byte[]{},
                                                new byte[]{});

                                        String image = fvObj.getString(tagreq5);
                                        String tagreq6 =xorDecode(new byte[]{},
                                                new byte[]{});

                                        String ctype = fvObj.getString(tagreq6);
                                        String tagreq7 =xorDecode(new byte[]{},
                                                new byte[]{});

                                        String new1 = fvObj.getString(tagreq7);

                                        // A missing or empty server field keeps the local value.
                                        // If ctype is not a number, parseInt throws; the catch
                                        // below then stops the overlay for this and the remaining
                                        // items, but the list is still shown.
                                        libBean.s1 = TextUtils.isEmpty(pos) ? libBean.s1 : pos;
                                        libBean.title = TextUtils.isEmpty(pos2) ? libBean.title : pos2;
                                        libBean.cover = TextUtils.isEmpty(image) ? libBean.cover : image;
                                        libBean.ctype = TextUtils.isEmpty(ctype) ? libBean.ctype : Integer.parseInt(ctype);
                                        libBean.new1 = TextUtils.isEmpty(new1) ? libBean.new1 : new1;

                                    }
                                }
                            }

                        }
                    }
                } catch (Exception ignored) { }
                // Runs even after a parse failure, so local history is still displayed when the
                // reply cannot be read.
                if (libDatas != null && libDatas.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    mRecAdapter.setDatas(libDatas);
                    mRecAdapter.notifyDataSetChanged();
                } else {
                    showNoDataView();
                }
            }
        });
    }

    /**
     * Sorts newest first by insertTime. For example, times 100, 300 and 200 become 300, 200, 100.
     * Equal times compare as 0 and keep their order because Collections.sort is stable.
     */
    private void sortData(List<ContentItem> libDatas) {
        if (libDatas == null || libDatas.size() == 0) {
            return;
        }
        Collections.sort(libDatas, new Comparator<ContentItem>() {
            @Override
            public int compare(ContentItem o1, ContentItem o2) {
                if (o1.insertTime == o2.insertTime) {
                    return 0;
                }
                return o1.insertTime > o2.insertTime ? -1 : 1;
            }
        });
    }

    private void showNoDataView() {
        noDataLayout.setVisibility(View.VISIBLE);
    }


    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Callers here always pass true. false would also tell the refresh layout that no more pages
     * remain.
     */
    private void finishLoadMore(boolean result) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!result) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Sets up the screen for the login state. Logged in, it hides the no-data layout, subtitle and
     * prompt, and enables pull-to-refresh. Logged out, it shows the subtitle and login prompt and
     * disables pull-to-refresh, leaving the no-data layout as it is.
     */
    private void showNodata() {
        if (SyncUtils.hasLoggedInUser()) {
            noDataLayout.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
            loginPrompt.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
            loginPrompt.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Closing the banner is saved to preferences under PREF_BANNER_CLOSED. The login prompt posts
     * a login request on the bus; a second tap within ClickUtil's fast-click window is ignored.
     */
    @OnClick({R.id.dCPA, R.id.defI})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.defI:
                bannerLayout.setVisibility(View.GONE);
                DefaultPrefs.putBoolean3(App.getInstance(), Constants.PREF_BANNER_CLOSED, true);
                break;
            case R.id.dCPA:
                if (!ClickUtil.isFastClick()) {
                    RxBus.getInstance().post(Constants.EVENT_LOGIN_REQUEST);
                    Reporter.reportLogType(11);
                }
                break;
        }
    }

    /**
     * Hides the retry button before reloading so it reappears only if this attempt also fails.
     */
    @OnClick(R.id.dcfV)
    public void onReloadClick() {
        reloadButton.setVisibility(View.GONE);
        page = 1;
        loadData(4);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Null-checked because this callback can fire after the bindings are cleared.
        if (reloadButton != null) {
            reloadButton.setVisibility(View.GONE);
        }
        page = 1;
        loadData(6);
    }

    /**
     * Load-more is switched off in initview, so this runs only if it is enabled again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(5);
    }

    /**
     * from tags which caller started the load (values 1 to 7 in this class). Login views are
     * updated before the list is rebuilt.
     */
    public void loadData(int from) {
        showNodata();
        loadDbData(forceLoad);
    }


    /**
     * Covers the case where no forced load ran in onViewCreated. It loads at most once per
     * fragment, guarded by load.
     */
    @Override
    public void lazyLoad() {
        if (viewCreated && !load) {
            load = true;
            loadData(2);
        }
    }

    @Override
    public void setViewText() {
        initView();
    }

    /**
     * Dropping the adapter makes clearLoginData skip it, and pending network callbacks return
     * early because getView is then null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (libDatas != null) {
            libDatas.clear();
        }
        if (mRecAdapter != null) {
            mRecAdapter = null;
        }
    }

    /**
     * Maps a recent channel to a live item of type "0". The channel's j-prefixed logo and title go
     * into cover and title, and its plain logo and title go into cCover and cTitle.
     */
    private ContentItem getRecLiveBean(ChannelListResponse2.ChannelItem rec) {
        ContentItem libBean = new ContentItem();
        libBean.type = "0";
        libBean.id = rec.getId();
        libBean.cover = rec.getjLogo();
        libBean.title = rec.getjTitle();
        libBean.cCover = rec.getLogo();
        libBean.cTitle = rec.getTitle();
        libBean.s1 = rec.getS1();
        libBean.ctype = rec.getCtype();
        long time = rec.getInsertTime();
        // millisecond timestamps are converted to seconds
        if(String.valueOf(time).length() == 13){
            // For example, 1234567890123 has 13 digits and becomes 1234567890, while a 10-digit
            // value is kept as is.
            time = time / 1000;
        }

        libBean.insertTime = time;
        return libBean;
    }


    /**
     * True when type equals any of three decoded tags. TextUtils.equals treats two nulls as equal.
     */
    private boolean isCusTomeTypeData(String type) {
        byte[] byteTag1 = new byte[]{};
        byte[] byteKey1 = new byte[]{};
        String tag1 = xorDecode(byteTag1, byteKey1);
        byte[] byteTag2 = new byte[]{};
        byte[] byteKey2 = new byte[]{};
        String tag2 = xorDecode(byteTag2, byteKey2);
        byte[] byteTag3 = new byte[]{};
        byte[] byteKey3 = new byte[]{};
        String tag3 = xorDecode(byteTag3, byteKey3);
        return TextUtils.equals(type, tag1) ||
                TextUtils.equals(type, tag2) ||
                TextUtils.equals(type, tag3);
    }

    /**
     * Maps a play record to an item of type "1" or "2" by comparing mtype with two decoded tags.
     * When neither matches, type and id are left unassigned.
     */
    private ContentItem getRecReplayBean(PlayRecord rec) {
        ContentItem libBean = new ContentItem();
        if (TextUtils.equals(rec.getMtype(), xorDecode( new byte[]{}, new byte[]{}))) {
            libBean.type = "1";
            libBean.id = rec.getrId();
        } else if (TextUtils.equals(rec.getMtype(), xorDecode (new byte[]{}, new byte[]{}))) {
            libBean.type = "2";
            libBean.id = rec.getrId();
        }
        libBean.cover = rec.getCover();
        libBean.title = rec.getTitle();
        libBean.s1 = rec.getS1();
        libBean.new1 = rec.getNew1();

        libBean.tabid = rec.getTabid();
        libBean.insertTime = rec.getInsertTime();

        // Progress values are stored as decimal strings. For example, a play progress of 90
        // becomes "90".
        libBean.dtime = "" + rec.getTotalPlayProgress();
        libBean.ptime = "" + rec.getPlayProgress();

        return libBean;
    }
}
