/*
 * Shows search results for one word in a two-column staggered list, loaded page by page from a
 * search request, with pull-to-refresh, load-more and a retry button. loadData sends the current
 * word, mType, page and page size. The first page is rebuilt into section beans by dealWithData.
 * Later pages only append IPTV channels to the existing type-3 section through dealWithDataMore.
 * The page counter, mType and dataList are shared by the refresh, load-more and retry handlers and
 * the request callbacks, so each handler resets or advances them before it calls loadData. Tapping
 * a channel reports it, may show an interstitial ad, and opens the player.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.data.bean.ChannelResponse2;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.HomeSectionBean;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.adapter.SearchResultAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.AdBannerView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.counters.ApiRequests;
import app.ads.InterstitialAdController;
import app.net.ResponseHandler;
import app.span.ClickableColorSpan;
import app.util.AppConfig;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DateUtils;
import app.util.ToastUtils;

public class SearchResultFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    public static final String ARG_WORD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * One-based page number of the last request; onLoadMore raises it before requesting and the
     * failure paths lower it again when it is above 1.
     */
    public int page = 1;
    public int page_size = 20;
    @BindView(R.id.dBff)
    public AdBannerView recyclerView;
    @BindView(R.id.dAZo)
    public LinearLayout noDataLayout;
    @BindView(R.id.dAwk)
    public LinearLayout loadingLayout;
    @BindView(R.id.deHv)
    public TextView titleView;
    @BindView(R.id.dEQJ)
    public ImageResourceView emptyView;
    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    /**
     * Sent as the request's type string; refresh and retry reset it to 0, and any non-empty
     * response sets it to 3, so later load-more requests go out with "3".
     */
    public int mType = 0;
    @BindView(R.id.dcfV)
    public Button retryButton;
    public boolean load = false;
    /**
     * Set in onActivityCreated once initView has built the list, and lazyLoad only loads after
     * that.
     */
    public boolean viewCreated = false;
    @BindView(R.id.dbjD)
    public TextView hintView;
    public int mSource = 0;
    /**
     * Passed to the player activity and to the IPTV item report.
     */
    public int source = 4;
    public int enterType;
    public String word;
    /**
     * Created in initView; holds header beans (type 0) and content beans in display order and is
     * handed to the adapter as a whole.
     */
    public List<HomeSectionBean> dataList;
    public SearchResultAdapter mVerAdapter;
    public ChannelResponse2 hotwordBean;
    /**
     * Set after the first response with a body, so a later onActivityCreated on the same instance
     * reloads at once.
     */
    public boolean forceLoad;

    /**
     * The word travels in the arguments under ARG_WORD and is read back in onActivityCreated.
     */
    public static SearchResultFragment newInstance(int source, String word) {
        Bundle b = new Bundle();
        b.putString(ARG_WORD, word);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.l0badge_exempt;
    }

    /**
     * Each section with a non-zero len yields an optional header bean and one content bean. For
     * example, with sections [len 0, named type "3"], dataList ends as [header, content type 3]. A
     * non-numeric type string makes Integer.parseInt throw.
     */
    private void dealWithData(ChannelResponse2 channelResponse) {
        // Reporting values, replaced when a section of type 1 or 2 is seen and sent with the
        // search event below.
        String move = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String most = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        List<ChannelResponse2.DataDTO> data = channelResponse.getData();
        for (int i = 0; i < data.size(); i++) {
            ChannelResponse2.DataDTO rollDTO = data.get(i);
            if (rollDTO.getLen() == 0) {
                continue;
            }
            HomeSectionBean h = new HomeSectionBean();
            // Header beans are always type 0; the section's own type goes into open_mode instead.
            h.type = 0;
            if (!TextUtils.isEmpty(rollDTO.getType())) {
                h.open_mode = Integer.parseInt(rollDTO.getType());
            }
            h.secdisplayname = rollDTO.getName();
            // moreTitle is filled only when the section's sel matches the decoded constant.
            if (TextUtils.equals(rollDTO.getSel(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                h.moreTitle = rollDTO.getSel_val();
            }
            h.enterType = enterType;
            h.word = word;
            // A section without a name gets no header, but its content bean below is still added.
            if (!TextUtils.isEmpty(h.secdisplayname)) {
                dataList.add(h);
            }
            HomeSectionBean h2 = new HomeSectionBean();

            h2.live_list = rollDTO.getLive_list();
            h2.replay_list = rollDTO.getReplay_list();
            // iptv_list is copied only when present, so a null list leaves the bean's default.
            if (rollDTO.getIptv_list() != null) {
                h2.iptv_list = rollDTO.getIptv_list();
            }

            if (!TextUtils.isEmpty(rollDTO.getType())) {
                h2.type = Integer.parseInt(rollDTO.getType());
                if (h2.type == 1) {
                    move = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                } else if (h2.type == 2) {
                    most = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }
            }
            h2.enterType = enterType;
            h2.word = word;
            dataList.add(h2);

        }
        // The caller clears dataList before page 1, so an empty list here means every section was
        // skipped; noData then shows the empty layout because the list is empty.
        if (dataList.size() == 0) {
            Reporter.reportSearchEvent(mSource + "", 1, enterType, 2, word, move, most, "null");
            noData();
        } else {
            // dealWithData is only called for page 1, so a non-empty first page reports result
            // status 1.
            if (page == 1) {
                Reporter.reportSearchEvent(mSource + "", 1, enterType, 1, word, move, most, "null");
            }
            mVerAdapter.setDatas(dataList);
            mVerAdapter.notifyDataSetChanged();
        }
    }

    //将下一页的iptv数据追加到已有的type为3的分组
    private void dealWithDataMore(ChannelResponse2 channelResponse) {
        // Finds the first type-3 bean (index i2), then the first response section of type 3, and
        // appends its channels. For example, a bean holding 20 channels plus a page of 20 ends
        // with 40. If no type-3 bean exists, nothing changes and the adapter is not refreshed.
        List<ChannelResponse2.DataDTO> data = channelResponse.getData();
        HomeSectionBean h = null;
        int i2 = 0;
        if (null != dataList && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                HomeSectionBean hd = dataList.get(i);
                if (hd.type == 3) {
                    h = hd;
                    i2 = i;
                    break;
                }
            }
        }

        for (int i = 0; i < data.size(); i++) {
            ChannelResponse2.DataDTO rollDTO = data.get(i);
            // Sections without a type are skipped before Integer.parseInt can see an empty string.
            if (TextUtils.isEmpty(rollDTO.getType())) {
                continue;
            }
            int type = Integer.parseInt(rollDTO.getType());

            if (type == 3) {
                // Only the first type-3 section is used, and a bean whose iptv_list is null
                // receives nothing.
                if (h != null && h.iptv_list != null) {
                    h.iptv_list.addAll(rollDTO.getIptv_list());
                    break;
                }
            }
        }

        if (h != null) {

            // The bean was changed in place; the set and the full adapter refresh make the list
            // redraw the longer section.
            dataList.set(i2, h);
            mVerAdapter.setDatas(dataList);
            mVerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mSource = getActivity().getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        if (getArguments() != null) {
            // Without arguments the word stays null, and loadData then shows the empty state
            // instead of requesting.
            word = getArguments().getString(ARG_WORD);
        }
        mSource = 17;
        // viewCreated is set and initView runs before the base call, so the views, dataList and
        // adapter exist by the time lazyLoad can pass its check.
        viewCreated = true;

        initView();
        super.onActivityCreated(savedInstanceState);

        // forceLoad is only true after an earlier successful response on this instance.
        if (forceLoad) {
            loadData();
        }

    }

    /**
     * The binding's unbind nulls refreshLayout, hence the guard.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Passing false would mark that no more data exists; every call in this file passes true, so
     * load-more stays enabled.
     */
    private void finishLoadMore(boolean isNull) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!isNull) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void initView() {
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        // The list is neither focusable nor nested-scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        //增加缓存大小
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //设置id表示深度为5，如果子view一样，可以提高这五个直接view的缓存体验。
        recycledViewPool.setMaxRecycledViews(101,5);
        recyclerView.setRecycledViewPool(recycledViewPool);

        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mVerAdapter = new SearchResultAdapter(getActivity(), word);
        recyclerView.setAdapter(mVerAdapter);

        mVerAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChannelResponse2.DataDTO.IptvListDTO channel, int position) {

                // Reports the tap, shows an interstitial unless the channel is ad-free, builds a
                // ChannelItem for the item report, and posts two bus events before the player
                // starts. Any exception in these steps is caught, and the steps after it are
                // skipped.
                try {
                    if (channel != null) {
                        Reporter.reportStructuredEvent(1, "", enterType, word, 18, 0, 0, "5", "", channel.getId(), channel.getTitle());
                    }
                    if (!MembershipUtils.isAdFree(channel.getS1())) {
                        InterstitialAdController.getInstance().tryShowInterstitial(getContext(), null);
                    }
                    // The ChannelItem is used only for sendPointIPTVItem; its country is set
                    // empty.
                    ChannelListResponse2.ChannelItem channelItem = new ChannelListResponse2.ChannelItem();
                    channelItem.setId(channel.getId());
                    channelItem.setDesc(channel.getDescription());
                    channelItem.setTvg_id(channel.getTvg_id());
                    channelItem.setLogo(channel.getLogo());
                    channelItem.setTitle(channel.getTitle());
                    channelItem.setCountry("");
                    channelItem.setS1(channel.getS1());
                    RxBus.getDefault().post(EncodedStringTable.iptvOpenEvent);
                    RxBus.getDefault().post(EncodedStringTable.iptvOpenPrepareEvent);
                    if (getActivity() != null)

                        IptvPlayerActivity.startActivity(getActivity(), channel.getId(), source, true, 2);
                    sendPointIPTVItem(3, 1, channelItem);
                } catch (Exception e) {
                }
            }

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setViewText() {
        // The image and title come from indexed app resources and config strings.
        emptyView.setMyImageDrawable(56);
        titleView.setText(AppConfig.getInstance().getValueByIndex(1454));
    }

    @Override
    public void lazyLoad() {
        // Loads only once the view exists and while load is false.
        if (viewCreated && !load) {
            loadData();
        }
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }


    @OnClick(R.id.dcfV)
    public void onRetryClick() {
        // Retry starts over like a refresh: first page, type 0.
        page = 1;
        mType = 0;
        loadData();
    }

    private void loadData() {
        // A null or empty word shows the empty state without any request.
        if (TextUtils.isEmpty(word)) {
            noData();
            return;
        }
        // Show the spinner and hide the retry and empty views for the duration of the request.
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiRequests.fetchSearchResults(word, mType + "", page, page_size, new ResponseHandler<ChannelResponse2>() {
            @Override
            public void handleError(Call<ChannelResponse2> call, Throwable throwable) {
                // The callback can arrive after the view is gone and its bound fields are nulled,
                // so it returns early.
                if (getView() == null) return;
                loadingLayout.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // Undoes the increment from onLoadMore, so a failed page 2 leaves page at 1 and
                // the next load-more asks for page 2 again.
                if (page > 1) {
                    page--;
                }
                Reporter.reportSearchEvent(mSource + "", 1, enterType, -1, word, "", "", throwable.getMessage());
            }

            @Override
            public void handleSuccess(Call<ChannelResponse2> call, Response<ChannelResponse2> response) {
                if (getView() == null) return;
                // A missing body or data list is handled like a network failure, but without a
                // report.
                if (response.body() == null || response.body().getData() == null) {
                    loadingLayout.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (retryButton != null) {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                hotwordBean = response.body();
                forceLoad = true;
                finishRefresh();
                finishLoadMore(true);
                loadingLayout.setVisibility(View.GONE);

                // An empty data list leaves dataList and the adapter as they were.
                if (hotwordBean == null || hotwordBean.getData() == null || hotwordBean.getData().size() <= 0) {
                    return;
                }
                mType = 3;
                // Page 1 replaces the list, while later pages only extend the type-3 section.
                if (page == 1) {
                    dataList.clear();
                }

                if (page == 1) {
                    dealWithData(hotwordBean);
                } else {
                    dealWithDataMore(hotwordBean);
                }
            }
        });
    }

    /**
     * With results already shown, only a toast appears. Otherwise the empty layout shows a config
     * prefix followed by the word, and the last occurrence of the word is coloured. For example, a
     * 10-character prefix and "news" give a span from 10 to 14.
     */
    private void noData() {
        if (dataList != null && dataList.size() > 0) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1372));
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            String msg = AppConfig.getInstance().getValueByIndex(1459) + word;
            String txt = word;
            SpannableString span = new SpannableString(msg);
            // The span's click listener does nothing, so the span only colours the word.
            ClickableColorSpan cSpan = new ClickableColorSpan(this.getContext(), AppConfig.xorDecode(new byte[]{}, new byte[]{}), new ClickableColorSpan.ClickListener() {
                @Override
                public void onSpanClicked() {
                }
            });
            // lastIndexOf targets the appended word even if the prefix contains the same text.
            int startIndex = msg.lastIndexOf(txt);
            int endIndex = msg.lastIndexOf(txt) + txt.length();
            span.setSpan(cSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            hintView.setText(span);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the first page with type 0.
        page = 1;
        mType = 0;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and the failure paths lower it again.
        page++;
        loadData();
    }

    //上报iptv item
    private void sendPointIPTVItem(int type, int is_live_player, ChannelListResponse2.ChannelItem currentIptvChannel) {
        // Name and time stay empty unless the channel has a programme list. The first entry's
        // start and end are in seconds and multiplied by 1000 for formatTime; a start of 1000
        // becomes 1,000,000 ms.
        String name = "";
        String time = "";
        if (currentIptvChannel == null) {
            return;
        }
        if (currentIptvChannel.getList() != null && currentIptvChannel.getList().size() > 0) {
            ChannelResponse.DataDTO.ListDTO listDTO = currentIptvChannel.getList().get(0);
            name = listDTO.getName();
            long UTC_1_num = listDTO.start * 1000L;
            long UTC_2_num = listDTO.end * 1000L;
            time = DateUtils.formatTime(UTC_1_num) + "-" + DateUtils.formatTime(UTC_2_num);
        }

        // VIP status is reported as "2" for VIP channels and "1" otherwise.
        int isVip = 1;
        if (MembershipUtils.isVipChannel(currentIptvChannel.getS1())) {
            isVip = 2;
        }

        Reporter.reportRangeEventWithSource(currentIptvChannel.getCountry(), currentIptvChannel.getmIptvType(), currentIptvChannel.getTvg_id(),
                type, 6, currentIptvChannel.getTitle(), is_live_player, currentIptvChannel.getId(),
                "", "", "", name, time, source, String.valueOf(isVip));

    }

}
