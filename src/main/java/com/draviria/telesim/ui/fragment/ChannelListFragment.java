/*
 * Shows a paged list of channels that three filter ids narrow down, and hands a tapped channel to
 * a listener for playback. The ids g1, g2 and g3, together with page and page_size, form every
 * request made in loadData. Each filter control, whether a chip row in the list header, its
 * floating copy or a grid pop-up, sets one id, resets page to 1 and reloads. A successful response
 * replaces or extends dataList and sends the filter groups back to the chip adapters through
 * setSelectData. The channel shown as playing follows SessionManager's tabConfig, which an RxBus
 * play-state event also refreshes.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ChannelFilterResponse;
import com.draviria.telesim.ui.adapter.ChannelAdapter;
import com.draviria.telesim.ui.adapter.FilterAdapter;
import com.draviria.telesim.ui.adapter.FilterAdapter2;
import com.draviria.telesim.ui.widget.ImageResourceView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.counters.ApiRequests;
import app.ads.InterstitialAdController;
import app.net.ResponseHandler;
import app.config.SessionManager;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.popup.PopupWindowHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChannelListFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.dBff)
    public RecyclerView contentList;
    @BindView(R.id.dAZo)
    public View emptyView;
    @BindView(R.id.dAwk)
    public View loadingView;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    /**
     * Set as soon as any load starts. lazyLoad returns early once it is true, so becoming visible
     * again does not fetch again.
     */
    public boolean load = false;
    /**
     * Read from the fragment arguments in onViewCreated; when true, the first page loads right
     * away instead of waiting for lazyLoad. loadData resets it to false.
     */
    public boolean forceLoad;
    public boolean viewCreated = false;
    public ChannelAdapter mVerAdapter;
    /**
     * Backing list shared with mVerAdapter. A response for page 1 clears it first, and responses
     * for later pages append to it.
     */
    public List<ChannelFilterResponse.ListDTO> dataList;

    /**
     * Filter ids sent with each request. These defaults stay in effect until a chip or pop-up tap
     * replaces one of them with the chosen bean's id.
     */
    public int type = 1;
    public String g1 = "100";
    public String g2 = "200";
    public String g3 = "500";
    public String source;
    public String tabName;
    /**
     * True from a touch down or move on the list until the touch is lifted. While it is true,
     * scrolling detaches the floating filter header.
     */
    public boolean isRecyclerScroll = false;//用户是否上下滑动了
    @BindView(R.id.deLz)
    public RelativeLayout headerContainer;
    /**
     * Each pop-up window is assigned when it is built. The close button and item taps dismiss it
     * only if it has been set.
     */
    public PopupWindow mFilterCountryPop;
    public PopupWindow mFilterGenresPop;
    public PopupWindow mFiltertvPop;
    public View mViewFilterCPop;

    /**
     * mHeaderView is the adapter's header row. mHeaderViewFilter is a second inflation of the same
     * layout that is added to headerContainer as a floating copy, and both copies share the same
     * three chip adapters.
     */
    public View mHeaderView;
    public View mHeaderViewFilter;
    @BindView(R.id.dduj)
    public TextView stickyTitle;
    @BindView(R.id.ddTq)
    public View stickyDivider;
    public FilterAdapter countryAdapter;
    public FilterAdapter genresAdapter;
    public FilterAdapter tvAdapter;
    public RecyclerView rvFilterC;
    public RecyclerView rvFilterG;
    public RecyclerView rvFilterT;
    public View mViewFilterTPop;
    public View mViewFilterGPop;
    @BindView(R.id.dbRt)
    public View filterAnchor;
    /**
     * One-based page number. onLoadMore increments it before requesting, and a failed request
     * rolls it back by one.
     */
    public int page = 1;
    public int page_size = 30;

    public RecyclerView rv_g1;
    public RecyclerView rv_g2;
    public RecyclerView rv_g3;

    public RecyclerView rv_g1_f;
    public RecyclerView rv_g2_f;
    public RecyclerView rv_g3_f;


    public ImageResourceView iv_country;
    public ImageResourceView iv_alltv;
    public ImageResourceView iv_allgenres;
    public ImageResourceView iv_country_f;
    public ImageResourceView iv_alltv_f;
    public ImageResourceView iv_allgenres_f;

    public FilterAdapter2 mdapter2;
    public FilterAdapter2 mdapter3;
    public FilterAdapter2 mdapter4;

    /**
     * These fields are static, so they are shared by every instance of this fragment. They hold
     * the name of the selected bean in each group and feed the sticky title and the analytics
     * events.
     */
    public static String g1Title;
    public static String g2Title;
    public static String g3Title;
    /**
     * Index of the matched bean in each group, used to scroll the chip rows. When a response has
     * no match, the value from the earlier response is kept.
     */
    public int g1Pos;
    public int g2Pos;
    public int g3Pos;
    /**
     * The last successful response. The pop-ups read their filter groups from it and do nothing
     * until it is set.
     */
    public ChannelFilterResponse alldata;
    /**
     * Source value passed to each Reporter call in this class.
     */
    public int mSource = 28;

    /**
     * Ends the load-more spinner. Passing false turns on the no-more-data state so the footer
     * stops offering loads, and passing true turns it off again. The null check is needed because
     * refreshLayout is null once the bindings are cleared, and a network callback can still arrive
     * after that.
     */
    private void finishLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (hasData) {
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Only load-more is enabled on this layout, but this still closes any refresh state, and it is
     * guarded for the same reason as finishLoadMore.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Builds the grid pop-up for g2 choices. Picking an item dismisses the pop-up, stores the bean
     * id in g2, resets to page 1 and reloads without scrolling the list back to the top.
     */
    private void initFilterAllTv() {
        mViewFilterTPop = LayoutInflater.from(getActivity()).inflate(R.layout.m18listen_shrink, null);
        rvFilterT = mViewFilterTPop.findViewById(R.id.dDAK);

        View viewById = mViewFilterTPop.findViewById(R.id.dAqc);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFiltertvPop != null) {
                    mFiltertvPop.dismiss();
                }
            }
        });

        rvFilterT.setVisibility(View.VISIBLE);
        rvFilterT.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        tvAdapter = new FilterAdapter(getActivity());
        rvFilterT.setAdapter(tvAdapter);
        // Passing false for setRecycler leaves the floating header and the scroll position as they
        // are after the reload.
        tvAdapter.setItemClickListener(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(ChannelFilterResponse.FilterDTO.FilterBean bean) {
                if (mFiltertvPop != null) {
                    mFiltertvPop.dismiss();
                }
                g2 = bean.id;
                page = 1;
                loadData(false, isFirst);
            }
        });
    }

    /**
     * Builds the grid pop-up for g1 choices. It reuses the same layout as the g2 pop-up and
     * follows the same pattern: dismiss, set the id, return to page 1 and reload.
     */
    private void initFilterAllenres() {
        mViewFilterGPop = LayoutInflater.from(getActivity()).inflate(R.layout.m18listen_shrink, null);
        rvFilterG = mViewFilterGPop.findViewById(R.id.dDAK);
        View viewById = mViewFilterGPop.findViewById(R.id.dAqc);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterGenresPop != null) {
                    mFilterGenresPop.dismiss();
                }
            }
        });
        rvFilterG.setVisibility(View.VISIBLE);
        rvFilterG.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        genresAdapter = new FilterAdapter(getActivity());
        rvFilterG.setAdapter(genresAdapter);
        genresAdapter.setItemClickListener(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(ChannelFilterResponse.FilterDTO.FilterBean bean) {
                if (mFilterGenresPop != null) {
                    mFilterGenresPop.dismiss();
                }
                g1 = bean.id;
                page = 1;
                loadData(false, isFirst);
            }
        });
    }

    /**
     * Builds the grid pop-up for g3 choices from its own layout. A pick sets g3 and reloads page 1
     * in the same way as the other two pop-ups.
     */
    private void initFilterCountry() {
        mViewFilterCPop = LayoutInflater.from(getActivity()).inflate(R.layout.b9verbose_percent, null);
        rvFilterC = mViewFilterCPop.findViewById(R.id.dDAK);
        View closeBtn = mViewFilterCPop.findViewById(R.id.dAqc);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterCountryPop != null) {
                    mFilterCountryPop.dismiss();
                }
            }
        });
        rvFilterC.setVisibility(View.VISIBLE);
        rvFilterC.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        countryAdapter = new FilterAdapter(getActivity());
        rvFilterC.setAdapter(countryAdapter);
        countryAdapter.setItemClickListener(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(ChannelFilterResponse.FilterDTO.FilterBean bean) {
                if (mFilterCountryPop != null) {
                    mFilterCountryPop.dismiss();
                }
                g3 = bean.id;
                page = 1;
                loadData(false, isFirst);
            }
        });
    }

    /**
     * Must run after view binding, because it uses refreshLayout and contentList. It must also run
     * before any loadData call, because the load callbacks use the list and chip adapters created
     * here. The order is: pop-ups, both header copies, the list adapter, the chip adapters, and
     * then the touch, scroll and click listeners.
     */
    private void initView() {
        initFilterCountry();
        initFilterAllenres();
        initFilterAllTv();
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.r11inline_filter, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.r11inline_filter, null);
        // The floating copy appears on screen only while it is attached to headerContainer, which
        // the sticky-bar click does.
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_g1 = mHeaderView.findViewById(R.id.dDJG);
        rv_g2 = mHeaderView.findViewById(R.id.dEZr);
        rv_g3 = mHeaderView.findViewById(R.id.datE);

        rv_g1_f = mHeaderViewFilter.findViewById(R.id.dDJG);
        rv_g2_f = mHeaderViewFilter.findViewById(R.id.dEZr);
        rv_g3_f = mHeaderViewFilter.findViewById(R.id.datE);

        iv_country = mHeaderView.findViewById(R.id.dDXp);
        iv_alltv = mHeaderView.findViewById(R.id.daYJ);
        iv_allgenres = mHeaderView.findViewById(R.id.dCSo);

        iv_country_f = mHeaderViewFilter.findViewById(R.id.dDXp);
        iv_alltv_f = mHeaderViewFilter.findViewById(R.id.daYJ);
        iv_allgenres_f = mHeaderViewFilter.findViewById(R.id.dCSo);

        iv_country.setMyImageDrawable(74);
        iv_alltv.setMyImageDrawable(74);
        iv_allgenres.setMyImageDrawable(74);

        iv_country_f.setMyImageDrawable(74);
        iv_alltv_f.setMyImageDrawable(74);
        iv_allgenres_f.setMyImageDrawable(74);

        // Pull-to-refresh is disabled, so new pages arrive only through onLoadMore.
        dataList = new ArrayList<>();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager mCardLayoutManager = new LinearLayoutManager(getActivity());
        contentList.setLayoutManager(mCardLayoutManager);
        mVerAdapter = new ChannelAdapter(getActivity(), source);
        mVerAdapter.setDatas(dataList);
        // The header occupies adapter position 0, which the scroll listener relies on to decide
        // when to show the sticky title.
        mVerAdapter.setHeaderView(mHeaderView);
        contentList.setAdapter(mVerAdapter);
        mVerAdapter.setItemClickListener(new ChannelAdapter.OnChannelClickListener() {
            @Override
            public void onChannelClick(ChannelFilterResponse.ListDTO t, int position) {
                try {
                    ChannelListResponse2.ChannelItem item = new ChannelListResponse2.ChannelItem();
                    item.setId(t.id);
                    item.setDesc(t.getDesc());
                    item.setM3u8(t.getM3u8());
                    item.setTvg_id(t.getTvg_id());
                    item.setLogo(t.getLogo());
                    item.setTitle(t.getTitle());
                    item.setCountry(t.getCountry());
                    item.setList(t.getList());
                    item.setS1(t.getS1());
                    // Records the first filter's selected title on the current tabConfig before
                    // the listener runs.
                    if (SessionManager.getInstance().tabConfig != null) {
                        SessionManager.getInstance().tabConfig.setmIptvType(g1Title);
                    }
                    String sourceTag = t.getS1();
                    // An interstitial is attempted only when MembershipUtils does not treat the
                    // entry's S1 value as an empty code.
                    boolean emptyCode = MembershipUtils.isEmptyCode(sourceTag);
                    if (!emptyCode) {
                        InterstitialAdController.getInstance().tryShowInterstitial(getContext(), null);
                    }
                    // The first callback passes the channel for playback and the second passes it
                    // for play-length tracking. Each callback is skipped when no listener is set.
                    if (mDListener != null) {
                        mDListener.onDemandClickListener(item, t.getM3u8(), t.getLogo(), t.getTitle(), t.getTvg_id(), t.id);
                    }
                    if (mDListener != null) {
                        mDListener.onDPlayLenPoint(item);
                    }
                    // Marks the tapped channel as playing by its m3u8 and id, then redraws every
                    // row so the previous mark is cleared.
                    mVerAdapter.setPalyM3u8(t.getM3u8());
                    mVerAdapter.setPalyChannelId(t.getId());
                    mVerAdapter.notifyDataSetChanged();
                    // Both reports read SessionManager's tabConfig rather than the tapped entry,
                    // and each is skipped when tabConfig is null.
                    sendPointMsh();
                    sendPointIPTVItem(3, 1);
                } catch (Exception ignored) {
                }

            }
        });
        // Each chip adapter backs both the header row and its floating copy, so a selection shows
        // in both places.
        mdapter2 = new FilterAdapter2(getContext());
        mdapter3 = new FilterAdapter2(getContext());
        mdapter4 = new FilterAdapter2(getContext());

        rv_g1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rv_g1_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g3_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rv_g1.setAdapter(mdapter2);
        rv_g2.setAdapter(mdapter3);
        rv_g3.setAdapter(mdapter4);

        rv_g1_f.setAdapter(mdapter2);
        rv_g2_f.setAdapter(mdapter3);
        rv_g3_f.setAdapter(mdapter4);

        // Chip taps reload page 1 with setRecycler true. After a successful load, this removes the
        // floating header and scrolls the list to the top. Of the three chip rows, only g1 also
        // sends the analytics event.
        mdapter2.setItemClickListener(new FilterAdapter2.OnFilterClickListener() {
            @Override
            public void onFilterSelected(ChannelFilterResponse.FilterDTO.FilterBean bean) {
                g1 = bean.id;
                page = 1;
                loadData(true, false);
                sendPointIPTV(144, 1);
            }
        });
        mdapter3.setItemClickListener(new FilterAdapter2.OnFilterClickListener() {
            @Override
            public void onFilterSelected(ChannelFilterResponse.FilterDTO.FilterBean bean) {
                g2 = bean.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter4.setItemClickListener(new FilterAdapter2.OnFilterClickListener() {
            @Override
            public void onFilterSelected(ChannelFilterResponse.FilterDTO.FilterBean bean) {
                g3 = bean.id;
                page = 1;
                loadData(true, false);
            }
        });

        // The listener only records a flag. Returning false leaves the touch for the RecyclerView
        // to handle as usual.
        contentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });

        contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Position 0 is the header row. Once it scrolls off (first visible position 1
                    // or more), the sticky title shows the three selected titles joined with no
                    // separator; for example, titles "A", "B" and "C" give "ABC". A title that is
                    // still null shows as "null".
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 1) {
                        stickyTitle.setText(g1Title + "" + g2Title + "" + g3Title);
                        stickyTitle.setVisibility(View.VISIBLE);
                        stickyDivider.setVisibility(View.VISIBLE);
                    } else {
                        stickyTitle.setVisibility(View.GONE);
                        stickyDivider.setVisibility(View.GONE);
                    }
                    // Only a scroll the user is driving detaches the floating header. Programmatic
                    // scrolls, such as scrollToPosition after a load, happen while the flag is
                    // false.
                    if (isRecyclerScroll) {
                        headerContainer.removeView(mHeaderViewFilter);

                    }
                }
            }
        });

        headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the view first prevents adding a view that already has a parent, which
                // would throw IllegalStateException. Repeated taps therefore leave exactly one
                // floating copy.
                headerContainer.removeView(mHeaderViewFilter);
                headerContainer.addView(mHeaderViewFilter);
                stickyTitle.setVisibility(View.GONE);
                stickyDivider.setVisibility(View.GONE);
            }
        });

        // Each pop-up can be opened from either header copy, so both copies behave the same.
        iv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeCountryPop();
            }
        });
        iv_country_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeCountryPop();
            }
        });
        iv_alltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllTvPop();
            }
        });
        iv_alltv_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllTvPop();
            }
        });
        iv_allgenres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllgenresPop();
            }
        });
        iv_allgenres_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllgenresPop();
            }
        });

    }

    /**
     * The binding class connects the retry button's click to this method, which reloads page 1
     * without scrolling.
     */
    @OnClick(2131362932)
    public void reloadFirstPage() {
        page = 1;
        loadData(false, false);
    }

    /**
     * Shows the loading view, hides the retry button and requests the current page with the
     * current filter ids. A response whose body or data is null goes through handleError. For
     * example, if onLoadMore raised page to 2, success appends the new items, while failure drops
     * page back to 1.
     */
    private void loadData(boolean setRecycler, boolean isFirst) {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        ApiRequests.fetchFilteredChannels(g1, g2, g3, page, page_size, new ResponseHandler<ChannelFilterResponse>() {
            @Override
            public void handleSuccess(Call<ChannelFilterResponse> call, Response<ChannelFilterResponse> response) {
                if (response.body() != null && response.body().data != null) {
                    ArrayList<ChannelFilterResponse.ListDTO> listDTOS = null;
                    ChannelFilterResponse result = response.body();
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    // Page 1 replaces the list, while later pages append to what is already shown.
                    if (page == 1) {
                        dataList.clear();
                    }
                    if (mHeaderView != null) {
                        mHeaderView.setVisibility(View.VISIBLE);
                    }
                    if (result != null) {
                        alldata = result;
                        emptyView.setVisibility(View.GONE);
                        // setSelectData runs before setDataNotify, so the chip adapters already
                        // hold the new groups when setDataNotify notifies them.
                        if (result.filter != null) {
                            setSelectData();
                        }
                        listDTOS = (ArrayList<ChannelFilterResponse.ListDTO>) result.data;
                        setDataNotify(listDTOS);
                    } else {
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        finishLoadMore(false);
                        setDataNotify(null);
                    }

                    // Set only by chip taps. It drops the floating header and returns the list to
                    // the top for the new filter.
                    if (setRecycler) {
                        headerContainer.removeView(mHeaderViewFilter);
                        contentList.scrollToPosition(0);
                    }
                } else {
                    handleError(call, null);
                }
            }

            @Override
            public void handleError(Call<ChannelFilterResponse> call, Throwable t) {
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                finishRefresh();
                // Passing true keeps load-more available, so the user can try the same page again.
                finishLoadMore(true);
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again. For example, if page 3 fails, page goes back to 2, and the next
                // load-more requests 3. Page 1 never goes below 1.
                if (page > 1) page--;
            }
        });
    }

    /**
     * Stores forceLoad in the arguments; onViewCreated reads it back using the same key
     * expression.
     */
    public static ChannelListFragment newInstance(boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        ChannelListFragment fragment = new ChannelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * For each play-state string posted on RxBus, marks the playing channel from tabConfig on the
     * main thread. The update is skipped when tabConfig or the adapter is still null.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String) {
                            String status = (String) o;
                            if (TextUtils.equals(status, EncodedStringTable.playStateEvent)) {
                                if (SessionManager.getInstance().tabConfig == null) return;
                                if (mVerAdapter == null) return;
                                mVerAdapter.setPalyM3u8(SessionManager.getInstance().tabConfig.getM3u8());
                                mVerAdapter.setPalyChannelId(SessionManager.getInstance().tabConfig.getId());
                                mVerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }


    @Override
    public void setViewText() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // viewCreated is set before the first possible load, so lazyLoad can fetch only after
        // initView has built the adapters.
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false, isFirst);
        }
    }

    @Override
    public void lazyLoad() {
        // Loads at most once per fragment instance, and only after the view exists. Later reloads
        // come from filters, retry or load-more.
        if (!viewCreated || load) return;
        loadData(false, isFirst);
    }

    @Override
    public int getLayoutId() {
        return R.layout.t23collection_inhale;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Fills the grid with the g3 group of the last response, then builds a pop-up window anchored
     * to filterAnchor. The window is kept so that the close button or a pick can dismiss it.
     */
    private void showChangeCountryPop() {
        if (alldata == null) return;
        List<ChannelFilterResponse.FilterDTO.FilterBean> filterGroup6 = alldata.filter.g3;
        countryAdapter.setDatas(filterGroup6);
        countryAdapter.notifyDataSetChanged();
        PopupWindowHelper popupWindowHelper = new PopupWindowHelper(mViewFilterCPop, filterAnchor);
        mFilterCountryPop = popupWindowHelper.getPopupWindow();
    }

    /**
     * Same as the country pop-up, but uses the g1 group and its own pop-up view.
     */
    private void showAllgenresPop() {
        if (alldata == null) return;
        List<ChannelFilterResponse.FilterDTO.FilterBean> filterGroup6 = alldata.filter.g1;
        genresAdapter.setDatas(filterGroup6);
        genresAdapter.notifyDataSetChanged();
        PopupWindowHelper popupWindowHelper = new PopupWindowHelper(mViewFilterGPop, filterAnchor);
        mFilterGenresPop = popupWindowHelper.getPopupWindow();
    }

    /**
     * Same pattern again, using the g2 group.
     */
    private void showAllTvPop() {
        if (alldata == null) return;
        List<ChannelFilterResponse.FilterDTO.FilterBean> filterGroup6 = alldata.filter.g2;
        tvAdapter.setDatas(filterGroup6);
        tvAdapter.notifyDataSetChanged();
        PopupWindowHelper popupWindowHelper = new PopupWindowHelper(mViewFilterTPop, filterAnchor);
        mFiltertvPop = popupWindowHelper.getPopupWindow();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request. handleError lowers it again if the request fails.
        page++;
        loadData(false, false);

    }


    /**
     * Refreshes the playing mark from tabConfig, appends the new entries to dataList, rebinds the
     * list adapter, and notifies the three chip adapters so that rows selected in setSelectData
     * redraw.
     */
    private void setDataNotify(ArrayList<ChannelFilterResponse.ListDTO> list) {
        if (mVerAdapter != null && SessionManager.getInstance().tabConfig != null) {
            mVerAdapter.setPalyM3u8(SessionManager.getInstance().tabConfig.getM3u8());
            mVerAdapter.setPalyChannelId(SessionManager.getInstance().tabConfig.getId());
        }
        dataList.addAll(list);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
    }

    /**
     * For each non-empty group, finds the first bean whose id equals the current filter id,
     * records its name and index, and flags it as selected. It then gives the group to the chip
     * adapter and scrolls both chip rows to that index. When no bean matches, the title and
     * position keep their earlier values. For g2 only, the first bean is flagged instead; for
     * example, g2 "200" with ids "100" and "300" flags the bean with id "100" and leaves g2Pos
     * unchanged.
     */
    private void setSelectData() {
        boolean find = false;
        if (alldata.filter == null) {
            return;
        }
        List<ChannelFilterResponse.FilterDTO.FilterBean> filterGroup5 = alldata.filter.g1;
        if (filterGroup5 != null && filterGroup5.size() > 0) {
            for (int i = 0; i < alldata.filter.g1.size(); i++) {
                ChannelFilterResponse.FilterDTO.FilterBean filterBean = alldata.filter.g1.get(i);
                if (TextUtils.equals(filterBean.id, g1)) {
                    g1Title = filterBean.name;
                    g1Pos = i;
                    filterBean.isselect = true;
                    break;
                }
            }
            mdapter2.setDatas(alldata.filter.g1);
            // post defers the scroll until after the row has laid out the new data; scrolling
            // before layout could target items that do not exist yet.
            rv_g1.post(new Runnable() {
                @Override
                public void run() {
                    rv_g1.scrollToPosition(g1Pos);
                }
            });
            rv_g1_f.post(new Runnable() {
                @Override
                public void run() {
                    rv_g1_f.scrollToPosition(g1Pos);
                }
            });
        }


        List<ChannelFilterResponse.FilterDTO.FilterBean> filterGroup6 = alldata.filter.g2;
        if (filterGroup6 != null && filterGroup6.size() > 0) {
            for (int i = 0; i < alldata.filter.g2.size(); i++) {
                ChannelFilterResponse.FilterDTO.FilterBean filterBean = alldata.filter.g2.get(i);
                if (TextUtils.equals(filterBean.id, g2)) {
                    find = true;
                    g2Title = filterBean.name;
                    filterBean.isselect = true;
                    g2Pos = i;
                    break;
                }
            }
            // 没有匹配项时默认选中第一项
            if (!find) {
                ChannelFilterResponse.FilterDTO.FilterBean filterBean = alldata.filter.g2.get(0);
                filterBean.isselect = true;
            }

            mdapter3.setDatas(alldata.filter.g2);

            rv_g2.post(new Runnable() {
                @Override
                public void run() {
                    rv_g2.scrollToPosition(g2Pos);
                }
            });
            rv_g2_f.post(new Runnable() {
                @Override
                public void run() {
                    rv_g2_f.scrollToPosition(g2Pos);
                }
            });
        }


        List<ChannelFilterResponse.FilterDTO.FilterBean> filterGroup3 = alldata.filter.g3;
        if (filterGroup3 != null && filterGroup3.size() > 0) {
            for (int i = 0; i < alldata.filter.g3.size(); i++) {
                ChannelFilterResponse.FilterDTO.FilterBean filterBean = alldata.filter.g3.get(i);
                // Unlike the other two groups, the g3 id is compared through String.valueOf.
                if (TextUtils.equals(String.valueOf(filterBean.id), g3)) {
                    g3Title = filterBean.name;
                    filterBean.isselect = true;
                    g3Pos = i;
                    break;
                }
            }
            mdapter4.setDatas(alldata.filter.g3);

            rv_g3.post(new Runnable() {
                @Override
                public void run() {
                    rv_g3.scrollToPosition(g3Pos);
                }
            });
            rv_g3_f.post(new Runnable() {
                @Override
                public void run() {
                    rv_g3_f.scrollToPosition(g3Pos);
                }
            });
        }

    }

    /**
     * 打点
     */
    private void sendPointIPTV(int screenType, int action) {
        // Skips the report when no channel is stored in tabConfig. The channel fields come from
        // tabConfig, while the group titles come from this screen's selection.
        ChannelListResponse2.ChannelItem tabConfig = SessionManager.getInstance().tabConfig;
        if (tabConfig == null) return;
        Reporter.reportRangeEventWithSource(tabConfig.getCountry(), g1Title, tabConfig.getTvg_id(),
                screenType, 6, tabConfig.getTitle(), action,
                tabConfig.getId(), "", g2Title,
                AppConfig.xorDecode(new byte[]{}, new byte[]{}), "", "", mSource, "2");
    }

    /**
     * Like sendPointIPTV, but also reports the name and time range of the first programme in the
     * channel's list. The start and end values are multiplied by 1000L, so the arithmetic is done
     * in long. For example, 3,000,000 times 1000 gives 3,000,000,000, which is more than an int
     * can hold.
     */
    private void sendPointIPTVItem(int screenType, int action) {
        ChannelListResponse2.ChannelItem tabConfig = SessionManager.getInstance().tabConfig;
        if (tabConfig == null) return;
        String name = "";
        String lastTime = "";
        if (tabConfig.getList() != null && tabConfig.getList().size() > 0) {
            ChannelResponse.DataDTO.ListDTO listDTO = tabConfig.getList().get(0);
            name = listDTO.getName();
            lastTime = DateUtils.formatTime(listDTO.start * 1000L) + "-" + DateUtils.formatTime(listDTO.end * 1000L);
        }

        Reporter.reportRangeEventWithSource(tabConfig.getCountry(), g1Title, tabConfig.getTvg_id(),
                screenType, 6, tabConfig.getTitle(), action,
                tabConfig.getId(), "", g2Title,
                AppConfig.xorDecode(new byte[]{}, new byte[]{}), name, lastTime, mSource, "2");
    }

    /**
     * Optional listener. While it is null, a tap still updates the playing mark and sends
     * analytics but starts nothing.
     */
    public ChannelPlayListener mDListener;

    /**
     * Callbacks the host implements to play a tapped channel and to record its play-length event.
     */
    public interface ChannelPlayListener {
        void onDemandClickListener(ChannelListResponse2.ChannelItem group, String mMak3u8, String icon, String title, String tvgId, String id);

        void onDPlayLenPoint(ChannelListResponse2.ChannelItem group);
    }

    public void setDListener(ChannelPlayListener dListener) {
        mDListener = dListener;
    }

    private void sendPointMsh() {
        ChannelListResponse2.ChannelItem tabConfig = SessionManager.getInstance().tabConfig;
        // Skipped when tabConfig is null, like the other report helpers.
        if (tabConfig == null) return;
        Reporter.reportTaskEvent(6, tabConfig.getTvg_id(), tabConfig.getTitle(),
                tabConfig.getId(), "", mSource, "2");
    }

}
