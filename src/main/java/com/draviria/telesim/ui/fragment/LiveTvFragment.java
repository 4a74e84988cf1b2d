/*
 * Shows live TV channels as one scrolling list split into groups, with a tab strip that tracks the
 * group currently at the top. loadData fetches the groups and flattens them into header rows (type
 * 0), up to ten channel rows and a type 10 "more" row. notifytitleListData then records each
 * header's list index so tabs, the picker popup and scrolling can move between groups. Expanding a
 * group or tapping a channel rebuilds the same shared lists and hands them to the adapter again.
 * Taps are passed to the host through PlayListener, and reports are sent using the channel held in
 * SessionManager's tabConfig.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.ui.adapter.ChannelListAdapter;
import com.draviria.telesim.ui.dialog.ItemPickerPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.ads.InterstitialAdController;
import app.counters.ApiRequests;
import app.config.SessionManager;
import app.history.HistoryManager;
import app.net.ResponseHandler;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;

public class LiveTvFragment extends BaseFragment {
    @BindView(R.id.dcoc)
    public TabLayout tabLayout;
    @BindView(R.id.ddkL)
    public RecyclerView recyclerView;
    @BindView(R.id.dAqC)
    public FrameLayout loadingLayout;
    @BindView(R.id.dAwk)
    public LinearLayout progressLayout;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dAJv)
    public FrameLayout emptyLayout;
    @BindView(R.id.dCUD)
    public ImageResourceView sortView;
    public ChannelListAdapter adapter;

    /**
     * Set to true as soon as loadData starts, so lazyLoad does not request the list a second time.
     */
    public boolean load = false;
    /**
     * Set in onActivityCreated; lazyLoad checks it so that it never loads before the bound views
     * exist.
     */
    public boolean viewCreated = false;
    /**
     * Read from the fragment arguments to load right away instead of waiting for lazyLoad;
     * loadData clears it.
     */
    public boolean forceLoad;

    public LinearLayoutManager linearLayoutManager;

    /**
     * Working list built from the response: each group adds a header row, its first channels and
     * possibly a "more" row. allLiveTvBeansData is refilled from it.
     */
    public List<ChannelListResponse2.ChannelItem> liveTvBeansData = new ArrayList<>();
    /**
     * One header row per group, in list order, each holding its index in allLiveTvBeansData as
     * pos; tab i and picker entry i map to entry i.
     */
    public List<ChannelListResponse2.ChannelItem> titleListData = new ArrayList<>();
    /**
     * List handed to the adapter, so every index used for scrolling and tab syncing refers to this
     * list.
     */
    public List<ChannelListResponse2.ChannelItem> allLiveTvBeansData = new ArrayList<>();
    public String movie_id = "";
    public String serverChannelId = "";
    public String title = "";
    /**
     * True only after a touch on the list; tab and picker handlers reset it so their own scrolling
     * does not move the tab selection back.
     */
    public boolean isRecyclerScroll;
    public int mSource = 0;
    public String mCover = "";

    /**
     * Sent as the extra value with every list-load report.
     */
    public String mTabName = AppConfig.getInstance().getValueByIndex(1730);

    public List<ChannelListResponse2.ChannelItem> liveTVHistory;
    public ChannelListResponse2.ChannelItem currentPlayBean;
    public List<ChannelListResponse2.ChannelItem> favLiveTVBanList = new ArrayList<>();
    /**
     * Index into titleListData of the selected group, set by tab selection and list scrolling and
     * reapplied by setTitlePosData(true).
     */
    public int currentOrderPos;
    public PlayListener mFListener;
    /**
     * Raw groups from the last successful response; null while a load is in flight, which makes
     * notifyOnMoreData do nothing.
     */
    public List<ChannelListResponse2.ChannelGroup> allTabData;
    /**
     * One entry per "more" row, holding the group title and whether that group is expanded;
     * notifyOnMoreData reads the flag back.
     */
    public List<ChannelListResponse2.ChannelItem> onMoreListData = new ArrayList<>();

    /**
     * Name of the current group, sent with every report and copied into the session tabConfig by
     * mCompareStrType.
     */
    public String mIptvType = AppConfig.xorDecode(new byte[]{},
        new byte[]{});
    /**
     * Passed as the source argument in every report sent from this fragment.
     */
    public int source = 28;

    public void setFListener(PlayListener mFListener) {
        this.mFListener = mFListener;
    }

    /**
     * Callbacks to the host. A channel tap calls onFeaturedClickListener with the stream URL and
     * details first, then onFPlayLenPoint.
     */
    public interface PlayListener {
        void onFPlayLenPoint(ChannelListResponse2.ChannelItem item);

        void onFeaturedClickListener(ChannelListResponse2.ChannelItem beans, String url, String cover, String title, String movie_id, String serverChannelId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d8maneuvers_trigger;
    }

    /**
     * The flag is stored under the same xorDecode key that onActivityCreated reads back into
     * forceLoad.
     */
    public static LiveTvFragment newInstance(boolean load) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), load);
        LiveTvFragment fragment = new LiveTvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {
        sortView.setMyImageDrawable(74);
    }

    /**
     * Loads only after onActivityCreated has run and no load has started yet.
     */
    @Override
    public void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true, true);
        }
    }

    /**
     * viewCreated is set before any loading, so lazyLoad can trigger a load later if forceLoad is
     * false.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        if (forceLoad) {
            loadData(true, true);
        }

        initRecycleUI();
        initView();

    }

    private void initRecycleUI() {
        adapter = new ChannelListAdapter(getActivity(), "");
        adapter.setOnItemClickListener(new ChannelListAdapter.ChannelActionListener() {
            @Override
            public void onItemClick(ChannelListResponse2.ChannelItem bean, int position) {
                try {
                    // The interstitial is tried only when the channel's S1 code is not empty.
                    if (!MembershipUtils.isEmptyCode(bean.getS1())) {
                        InterstitialAdController.getInstance().tryShowInterstitial(getContext(), null);
                    }
                    // When the tapped row is inside the first N positions, where N is the number
                    // of recent channels, the list is scrolled back to the top after the rebuild.
                    // For example, with 3 recent channels, tapping position 2 gives true and
                    // tapping position 5 gives false.
                    boolean recentPlay = position <= HistoryManager.getInstance().getRecentChannels().size();
                    currentPlayBean = bean;
                    // Marks only this channel as selected and rebuilds the adapter list before its
                    // details are copied into the fields below.
                    notifyHistoryData(bean, recentPlay);
                    mCover = bean.getLogo();
                    title = bean.getTitle();
                    movie_id = bean.getTvg_id();
                    serverChannelId = bean.getId();
                    if (mFListener != null) {
                        mFListener.onFeaturedClickListener(currentPlayBean, bean.getM3u8(), mCover, title, movie_id, serverChannelId);
                    }
                    if (mFListener != null) {
                        mFListener.onFPlayLenPoint(currentPlayBean);
                    }
                    // Bus event first, then the task report and the item report, which read the
                    // session tabConfig rather than this bean.
                    RxBus.getInstance().post(EncodedStringTable.EVENT_CHANNEL_CLICK);
                    sendPointMsh();
                    sendPointIPTVItem(3, 1);

                } catch (Exception e) {
                }
            }

            @Override
            public void onFavoriteClick(ChannelListResponse2.ChannelItem bean, int position) {

            }

            @Override
            public void onMoreClick(ChannelListResponse2.ChannelItem bean, int position) {
                // The flag goes on the tapped "more" row. notifyOnMoreListData must copy it into
                // onMoreListData by title before notifyOnMoreData clears and rebuilds
                // allLiveTvBeansData, or the expansion would be lost.
                allLiveTvBeansData.get(position).setShowAllData(true);
                notifyOnMoreListData();
                notifyOnMoreData();
                sendPointIPTV(148, 1);
            }

            @Override
            public void onItemLongClick(ChannelListResponse2.ChannelItem bean, int position, View itemView) {
                if (bean.type != 2) {

                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Returning false leaves the touch to the RecyclerView; the listener only marks the
        // following scrolls as user-driven.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isRecyclerScroll = true;
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tabs follow the list only while the user is scrolling it.
                if (isRecyclerScroll) {
                    int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                    // Sync the selected tab with the group header at the top of the list
                    if (allLiveTvBeansData.size() > 0 && allLiveTvBeansData.size() > firstPos && firstPos != -1 && allLiveTvBeansData.get(firstPos).type == 0) {
                        if (titleListData.size() > 0) {
                            for (int i = 0; i < titleListData.size(); i++) {
                                titleListData.get(i).setSelect(false);
                                if (titleListData.get(i).getPos() == firstPos) {
                                    currentOrderPos = i;
                                    titleListData.get(i).setSelect(true);
                                    tabLayout.setScrollPosition(i, 0, true);
                                    mCompareStrType(i);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab uses a custom view, so its title is read from that view's TextView.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.dDVP);
                if (titleListData.size() > 0) {
                    for (ChannelListResponse2.ChannelItem bean : titleListData) {
                        // Matching is by title, so two groups with the same name would both be
                        // marked selected.
                        if (TextUtils.equals(textView.getText().toString(), bean.getTitle())) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                }
                // Cleared before scrolling so the onScrolled callback does not pick a tab while
                // the list is being moved to this group.
                isRecyclerScroll = false;
                textView.setSelected(true);
                int position = tab.getPosition();
                if (titleListData.size() > position) {
                    currentOrderPos = position;
                    int pos = titleListData.get(position).getPos();
                    moveToCurrentPos(recyclerView, linearLayoutManager, pos);
                }
                // Updates mIptvType from the tab now selected.
                getIPTVType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.dDVP);
                textView.setSelected(false);
            }

            // Tapping the current tab again scrolls back to its header; currentOrderPos is left as
            // it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.dDVP);
                isRecyclerScroll = false;
                textView.setSelected(true);
                int position = tab.getPosition();
                if (titleListData.size() > position) {
                    int pos = titleListData.get(position).getPos();
                    moveToCurrentPos(recyclerView, linearLayoutManager, pos);
                }
                getIPTVType();
            }
        });
    }

    /**
     * Uses the tab strip's selected position, so the tabs must already match titleListData.
     */
    private void getIPTVType() {

        if (titleListData != null && titleListData.size() > 0) {
            if (tabLayout != null) {
                mCompareStrType(tabLayout.getSelectedTabPosition());
            }
        }
    }

    /**
     * An index past the end or an empty title leaves mIptvType unchanged. Otherwise the group
     * title becomes the type, and it is also stored on the session tabConfig when that exists.
     */
    private void mCompareStrType(int selectedTabPosition) {
        String curStr = "";
        if (titleListData.size() > selectedTabPosition) {
            curStr = titleListData.get(selectedTabPosition).getTitle();
        }
        if (TextUtils.isEmpty(curStr)) {
            return;
        }
        mIptvType = curStr;
        if (SessionManager.getInstance().tabConfig != null) {
            SessionManager.getInstance().tabConfig.setmIptvType(mIptvType);
        }
    }


    /**
     * Posted so that it runs after any pending layout from notifyDataSetChanged.
     * scrollToPositionWithOffset with offset 0 puts the target row at the very top, where the
     * scroll listener's header check finds it.
     */
    private void moveToCurrentPos(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int scrollPos) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(scrollPos);
                linearLayoutManager.scrollToPositionWithOffset(scrollPos, 0);
            }
        });
    }

    /**
     * Pull-to-refresh reloads with cache false, so notifyAllData goes back to tab 0 and the top of
     * the list instead of rebuilding the tabs; loading more is turned off.
     */
    private void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false, true);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    private void loadData(boolean cache, boolean showLoading) {
        // The overlay is shown only for first loads and retries; pull-to-refresh passes true as
        // well but shows its own indicator.
        if (showLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
        }
        load = true;
        forceLoad = false;

        // Every derived list is cleared before the request, so a refresh starts from an empty
        // state.
        allLiveTvBeansData.clear();
        liveTvBeansData.clear();
        allTabData = null;
        onMoreListData.clear();
        favLiveTVBanList.clear();
        ApiRequests.fetchList("[]", "[]", 0, 1, new ResponseHandler<ChannelListResponse2>() {
            @Override
            public void handleSuccess(Call<ChannelListResponse2> call, Response<ChannelListResponse2> response) {
                // The fragment's view may be gone when the response arrives; the bound views
                // cannot be touched then.
                if (getView() == null) return;
                finishRefresh();
                // A missing body or missing data keeps the overlay up with the retry button
                // instead of the spinner.
                if (response.body() == null || response.body().getData() == null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                    return;
                }
                ChannelListResponse2 bean = response.body();
                Reporter.reportActionWithExtras(1, "", mTabName);
                loadingLayout.setVisibility(View.GONE);


                emptyLayout.setVisibility(View.GONE);
                if (bean != null) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        List<ChannelListResponse2.ChannelGroup> tabData = bean.getData();
                        allTabData = bean.getData();
                        if (tabData != null && tabData.size() > 0) {

                            for (ChannelListResponse2.ChannelGroup type : tabData) {
                                List<ChannelListResponse2.ChannelItem> channelList = type.getIptv_info();
                                if (channelList != null && channelList.size() > 0) {
                                    // Group header item
                                    ChannelListResponse2.ChannelItem pointsBean = new ChannelListResponse2.ChannelItem();
                                    pointsBean.setTitle(type.getName());
                                    pointsBean.type = 0;
                                    liveTvBeansData.add(pointsBean);
                                    // At most ten channels per group are shown at first. For
                                    // example, 15 channels give a header, 10 channels and a "more"
                                    // row; exactly 10 give a header and all 10 with no "more" row;
                                    // 9 give all 9.
                                    if (channelList.size() > 9) {
                                        liveTvBeansData.addAll(channelList.subList(0, 10));
                                    } else {
                                        liveTvBeansData.addAll(channelList);
                                    }

                                    // "More" item for groups with more than ten channels
                                    if (channelList.size() > 10) {
                                        ChannelListResponse2.ChannelItem moreBean = new ChannelListResponse2.ChannelItem();
                                        moreBean.setTitle(type.getName());
                                        moreBean.type = 10;
                                        liveTvBeansData.add(moreBean);
                                    }

                                }

                            }
                        } else {
                            Reporter.reportActionWithExtras(3, "", mTabName);
                        }
                        // The adapter list is filled from the built list, and notifyAllData works
                        // on that copy.
                        allLiveTvBeansData.addAll(liveTvBeansData);
                        notifyAllData(cache);
                    }

                }

            }

            @Override
            public void handleError(Call<ChannelListResponse2> call, Throwable t) {
                if (getView() == null) return;
                finishRefresh();
                loadingLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);

                retryButton.setVisibility(View.VISIBLE);

                if (getActivity() == null) {
                    return;
                }
                if (DeviceInfo2.getDeviceLevel(getActivity()) == 0) {
                    Reporter.reportActionWithExtras(2, "", mTabName);
                } else {
                    Reporter.reportActionWithExtras(4, t.getMessage(), mTabName);
                }
            }
        });
    }

    /**
     * Two passes over playable rows, meaning rows that are not headers and have a stream URL. The
     * first pass checks whether the saved last channel ID is among them. The second pass stops at
     * that channel if it was found, otherwise at the first playable row. For example, if the saved
     * ID belongs to the third playable row, that row becomes currentPlayBean. With no playable
     * rows, the current fields keep their old values.
     */
    private void notifyAllData(boolean cache) {
        // Prefer the last played channel if it is still in the list
        String lastId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_LAST_CHANNEL_ID, "");
        boolean hasLast = false;
        for (ChannelListResponse2.ChannelItem bean : allLiveTvBeansData) {
            if (bean.type != 0 && !TextUtils.isEmpty(bean.getM3u8())) {
                if (TextUtils.equals(lastId, bean.getId())) {
                    hasLast = true;
                }
            }
        }
        List<ChannelListResponse2.ChannelItem> beans = new ArrayList<>();
        ChannelListResponse2.ChannelItem firstBean = null;
        for (ChannelListResponse2.ChannelItem bean : allLiveTvBeansData) {
            if (bean.type != 0 && !TextUtils.isEmpty(bean.getM3u8())) {
                firstBean = bean;
                if (hasLast) {
                    if (TextUtils.equals(lastId, firstBean.getId())) {
                        break;
                    }
                } else {
                    break;
                }

            }
        }
        if (firstBean != null) {
            currentPlayBean = firstBean;
            mCover = firstBean.getLogo();
            title = firstBean.getTitle();
            movie_id = firstBean.getTvg_id();
            serverChannelId = firstBean.getId();
            firstBean.setSelect(true);
            // The saved ID is cleared only on a cache load with a host listener attached, so the
            // last-channel preference is used once.
            if (cache && mFListener != null) {
                if (hasLast) {
                    DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_LAST_CHANNEL_ID, "");
                }
            }
            if (beans.size() > 0) {
                allLiveTvBeansData.add(0, beans.get(0));
                allLiveTvBeansData.add(1, beans.get(1));
            }

        }
        if (allLiveTvBeansData != null && allLiveTvBeansData.size() > 0 && SessionManager.getInstance().tabConfig != null) {
            for (ChannelListResponse2.ChannelItem channelItem : allLiveTvBeansData) {
                if (TextUtils.equals(channelItem.getId(), SessionManager.getInstance().tabConfig.getId())) {
                    channelItem.setSelect(false);
                } else {
                    channelItem.setSelect(false);
                }
            }
        }
        adapter.setDatas(allLiveTvBeansData);
        adapter.notifyDataSetChanged();
        // A refresh goes back to the first tab and the top of the list. A cache load rebuilds the
        // tab strip from the new headers.
        if (!cache) {
            tabLayout.setScrollPosition(0, 0, true, true);
            recyclerView.scrollToPosition(0);
        }
        if (cache) {
            setTitlePosData(false);
        }
    }

    /**
     * Marks only the channel with the same ID as selected and then rebuilds the adapter list.
     * setTitlePosData(true) recomputes the header positions but keeps the existing tabs.
     */
    private void notifyHistoryData(ChannelListResponse2.ChannelItem bean, boolean move) {
        if (liveTvBeansData != null) {
            for (ChannelListResponse2.ChannelItem channelItem : liveTvBeansData) {
                channelItem.setSelect(false);
                if (TextUtils.equals(channelItem.getId(), bean.getId())) {
                    channelItem.setSelect(true);
                }
            }
        }
        allLiveTvBeansData.clear();
        allLiveTvBeansData.addAll(liveTvBeansData);
        adapter.setDatas(allLiveTvBeansData);
        adapter.notifyDataSetChanged();

        setTitlePosData(true);
        if (move) {
            moveToCurrentPos(recyclerView, linearLayoutManager, 0);
        }

    }

    /**
     * Rebuilds the list from allTabData the same way loadData does, except that a group whose
     * entry in onMoreListData is flagged shows all its channels and no "more" row. For example, an
     * expanded group of 25 channels becomes a header plus 25 rows.
     */
    private void notifyOnMoreData() {
        if (allTabData == null || allTabData != null && allTabData.size() == 0) {
            return;
        }
        allLiveTvBeansData.clear();
        liveTvBeansData.clear();
        for (ChannelListResponse2.ChannelGroup type : allTabData) {
            List<ChannelListResponse2.ChannelItem> channelList = type.getIptv_info();
            if (channelList != null && channelList.size() > 0) {
                ChannelListResponse2.ChannelItem pointsBean = new ChannelListResponse2.ChannelItem();
                pointsBean.setTitle(type.getName());
                pointsBean.type = 0;
                liveTvBeansData.add(pointsBean);

                boolean showall = false;
                // There is no break, so when several entries share a group name, the last one
                // decides.
                for (ChannelListResponse2.ChannelItem bean : onMoreListData) {
                    if (TextUtils.equals(type.getName(), bean.getTitle())) {
                        showall = bean.isShowAllData();
                    }
                }
                if (showall) {
                    liveTvBeansData.addAll(channelList);
                } else
                {
                    if (channelList.size() > 9) {
                        liveTvBeansData.addAll(channelList.subList(0, 10));
                    } else {
                        liveTvBeansData.addAll(channelList);
                    }
                    if (channelList.size() > 10) {
                        ChannelListResponse2.ChannelItem moreBean = new ChannelListResponse2.ChannelItem();
                        moreBean.setTitle(type.getName());
                        moreBean.type = 10;
                        liveTvBeansData.add(moreBean);
                    }

                }

            }

        }

        allLiveTvBeansData.addAll(liveTvBeansData);
        adapter.setDatas(allLiveTvBeansData);
        adapter.notifyDataSetChanged();

        setTitlePosData(true);

    }

    /**
     * Copies the expansion flag from each "more" row in the adapter list onto every onMoreListData
     * entry with the same title; onMoreClick relies on this before the list is rebuilt.
     */
    private void notifyOnMoreListData() {
        if (allLiveTvBeansData != null && allLiveTvBeansData.size() > 0) {
            for (int i = 0; i < allLiveTvBeansData.size(); i++) {
                if (allLiveTvBeansData.get(i).type == 10) {
                    for (int k = 0; k < onMoreListData.size(); k++) {
                        if (TextUtils.equals(allLiveTvBeansData.get(i).getTitle(), onMoreListData.get(k).getTitle())) {
                            onMoreListData.get(k).setShowAllData(allLiveTvBeansData.get(i).isShowAllData());
                        }
                    }
                }
            }
        }
    }

    /**
     * Always recomputes header positions first. With showPos false, the tabs are rebuilt with the
     * first one selected, and the sort icon is shown only when there are 4 or more groups. With
     * showPos true, only the group at currentOrderPos is marked selected again.
     */
    private void setTitlePosData(boolean showPos) {
        notifytitleListData();
        if (!showPos) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < titleListData.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(R.layout.a4trace_position);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.dDVP);
                if (i == 0) {
                    titleListData.get(i).setSelect(true);
                    tab.getCustomView().findViewById(R.id.dDVP).setSelected(true);
                }
                textView.setText(titleListData.get(i).getTitle());
                tabLayout.addTab(tab);
            }
            if (titleListData.size() < 4) {
                sortView.setVisibility(View.GONE);
            } else {
                sortView.setVisibility(View.VISIBLE);
            }
        } else {
            if (titleListData.size() > currentOrderPos) {
                titleListData.get(currentOrderPos).setSelect(true);
            }
        }
    }

    /**
     * Header positions are list indexes, so they must be recomputed after every rebuild of
     * allLiveTvBeansData. onMoreListData is appended to here without being cleared, so entries
     * from earlier rebuilds stay and keep their flags.
     */
    private void notifytitleListData() {
        titleListData.clear();
        if (allLiveTvBeansData != null && allLiveTvBeansData.size() > 0) {
            for (int i = 0; i < allLiveTvBeansData.size(); i++) {
                if (allLiveTvBeansData.get(i).type == 0) {
                    allLiveTvBeansData.get(i).setPos(i);
                    titleListData.add(allLiveTvBeansData.get(i));
                }
                if (allLiveTvBeansData.get(i).type == 10) {
                    ChannelListResponse2.ChannelItem moreBean = new ChannelListResponse2.ChannelItem();
                    moreBean.setTitle(allLiveTvBeansData.get(i).getTitle());
                    moreBean.setPos(i);
                    onMoreListData.add(moreBean);

                }
            }
        }
    }


    /**
     * Checks for null because the network callbacks can run when the view is not bound.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * The sort icon opens the group picker and sends a report only while a channel is selected.
     * Retry swaps the button for the spinner and reloads as a cache load, which rebuilds the tabs.
     */
    @OnClick({R.id.dCUD, R.id.dcfV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dCUD:
                showSelectOrderPop();
                if (currentPlayBean != null) {
                    sendPointIPTV(133, 1);

                }
                break;
            case R.id.dcfV:
                retryButton.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                loadData(true, true);
                break;
        }
    }

    /**
     * Handles a pick the same way as a tab selection: user-driven sync is turned off, the tab and
     * list are scrolled to the group, and mIptvType is updated. currentOrderPos is left unchanged.
     */
    private void showSelectOrderPop() {
        new ItemPickerPopup(getActivity(), titleListData).setListener(new ItemPickerPopup.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                isRecyclerScroll = false;
                tabLayout.setScrollPosition(position, 0, true);
                if (titleListData.size() > position) {
                    int pos = titleListData.get(position).getPos();
                    moveToCurrentPos(recyclerView, linearLayoutManager, pos);
                }
                mCompareStrType(position);
            }
        });
    }

    /**
     * Bus events are received on the main thread, but each one is ignored.
     */
    @Override
    public Subscription subscribeEvents() {
        Subscription subscribe = RxBus.getInstance().toObservable().
            observeOn(AndroidSchedulers.mainThread()).
            doOnNext(new Action1<Object>() {
                @Override
                public void call(Object event) {
                }
            }).
            subscribe(RxBus.subscriber());
        return subscribe;
    }

    /**
     * Reports about the session's tabConfig channel, not currentPlayBean, and does nothing when it
     * is null. The group comes from mIptvType, and the programme name and time are left empty.
     */
    private void sendPointIPTV(int eventType, int pageId) {
        ChannelListResponse2.ChannelItem itemBean = SessionManager.getInstance().tabConfig;
        if (itemBean == null) {
            return;
        }
        Reporter.reportRangeEventWithSource(itemBean.getCountry(), mIptvType, itemBean.getTvg_id(), eventType, 6, itemBean.getTitle(), pageId, itemBean.getId(), "", "", AppConfig.xorDecode(new byte[]{}, new byte[]{}), "", "", source, "1");

    }

    /**
     * Adds the name and time range of the first programme in the channel's list. Start and end are
     * multiplied by 1000L, so the seconds become long milliseconds without int overflow; for
     * example, 3600 becomes 3600000.
     */
    private void sendPointIPTVItem(int eventType, int pageId) {
        ChannelListResponse2.ChannelItem itemBean = SessionManager.getInstance().tabConfig;
        if (itemBean == null) {
            return;
        }
        String pname = "";
        String date = "";
        if (itemBean.getList() != null && itemBean.getList().size() > 0) {
            ChannelResponse.DataDTO.ListDTO listDTO = itemBean.getList().get(0);
            pname = listDTO.getName();
            date = DateUtils.formatTime(listDTO.start * 1000L) + "-" + DateUtils.formatTime(listDTO.end * 1000L);
        }
        Reporter.reportRangeEventWithSource(itemBean.getCountry(), mIptvType, itemBean.getTvg_id(), eventType, 6, itemBean.getTitle(), pageId, itemBean.getId(), "", "", AppConfig.xorDecode(new byte[]{}, new byte[]{}), pname, date, source, "2");

    }

    /**
     * Same report as sendPointIPTV with the given date filled in; it sends "2" where sendPointIPTV
     * sends "1".
     */
    private void sendPointIPTVLive_tab(int eventType, int pageId, String date) {
        ChannelListResponse2.ChannelItem itemBean = SessionManager.getInstance().tabConfig;
        if (itemBean == null) {
            return;
        }
        Reporter.reportRangeEventWithSource(itemBean.getCountry(), mIptvType, itemBean.getTvg_id(), eventType, 6, itemBean.getTitle(), pageId, itemBean.getId(), date, "", AppConfig.xorDecode(new byte[]{}, new byte[]{}), "", "", source, "2");

    }

    /**
     * Sends a task event with the session channel's IDs and title; skipped when tabConfig is null.
     */
    private void sendPointMsh() {
        ChannelListResponse2.ChannelItem itemBean = SessionManager.getInstance().tabConfig;
        if (itemBean == null) {
            return;
        }
        Reporter.reportTaskEvent(6, itemBean.getTvg_id(), itemBean.getTitle(), itemBean.getId(), "", source, "2");
    }
}
