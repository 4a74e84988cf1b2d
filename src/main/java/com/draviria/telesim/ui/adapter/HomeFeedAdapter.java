/*
 * Shows a home screen as a vertical RecyclerView of sections. Each HomeTabState in datas is one
 * full-width row, and its int type picks one of ten holder kinds. onCreateViewHolder inflates one
 * of five layouts for the type and makes the row span the whole staggered grid. Most holders build
 * their own nested RecyclerView, with a child adapter, a layout manager and margins scaled from
 * the screen width. onBindViewHolder sends each holder, by class, to a bind method. That method
 * gives the section's list to the child adapter, sets click callbacks that report through Reporter
 * and may open an activity or post on RxBus, and then refreshes the child list. Title rows can
 * also open a filter popup whose choice is posted as a FilterSelectEvent.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.ui.activity.ScheduleActivity;
import com.draviria.telesim.ui.activity.MessageDetailActivity;
import com.draviria.telesim.ui.activity.RadioListActivity;
import com.draviria.telesim.ui.activity.ReplayDetailActivity;
import com.draviria.telesim.ui.widget.FlowLayout;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.MarqueeView;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

import tv.player.app.event.bus.FilterSelectEvent;
import app.net.StringPair;
import t.u.a.i.dialogs.PopupHelper;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;

/**
 * Holders are inner, non-static classes, so their constructors read screenWidth and context from
 * the adapter instance that creates them.
 */
public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor. Every holder takes margins from it as a per-mille fraction: on
     * a 1080 px wide screen, 25/1000 gives 27 px and 10/1000 gives 10 px, because integer division
     * drops the 0.8.
     */
    public final int screenWidth;
    /**
     * Feed sections in display order. The adapter position is the index into this list, and each
     * entry's type field becomes the view type. setDatas refills this same list object rather than
     * replacing it.
     */
    public List<HomeTabState> datas = new ArrayList<>();
    public  Activity context;
    /**
     * Created lazily on the first onCreateViewHolder call and reused for every later row.
     */
    public LayoutInflater inflater;
    /**
     * Stored by setOnMoreClick.
     */
    public OnMoreClickListener mOnMoreClickListener;
    /**
     * Keeps the Activity because it serves as a Context for inflating, for the child adapters and
     * for starting the activities launched from click handlers.
     */
    public HomeFeedAdapter(Activity context){
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    /**
     * The section's own type field decides which holder is built. With an empty list, the size
     * check avoids indexing and returns RecyclerView's default type, which is 0.
     */
    @Override
    public int getItemViewType(int position) {
        if(datas.size()>0){
            return datas.get(position).type;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater==null){
            inflater = LayoutInflater.from(context);
        }
        // Layouts are shared between types: 1 to 4 use one layout, 6 and 8 another, 5 and 9 a
        // third. The holder class is what decides how the nested list is set up. A type outside 0
        // to 9 reaches the null return after the switch.
        switch (viewType){
            case 1:
                View programView = inflater.inflate(R.layout.b9disobeyed_manual, parent, false);
                // The cast assumes the parent RecyclerView uses a StaggeredGridLayoutManager.
                // setFullSpan makes this row cover every span, so the section fills the full width
                // instead of one column. Every case below repeats this step.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) programView.getLayoutParams();
                params.setFullSpan(true);
                programView.setLayoutParams(params);
                return new IptvHolder(programView);
            case 2:
                View contestView = inflater.inflate(R.layout.b9disobeyed_manual, parent, false);
                StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) contestView.getLayoutParams();
                params2.setFullSpan(true);
                contestView.setLayoutParams(params2);
                return new ContestHolder(contestView);
            case 3:
                View schedulerView = inflater.inflate(R.layout.b9disobeyed_manual, parent, false);
                StaggeredGridLayoutManager.LayoutParams params3 = (StaggeredGridLayoutManager.LayoutParams) schedulerView.getLayoutParams();
                params3.setFullSpan(true);
                schedulerView.setLayoutParams(params3);
                return new GameSchedulerHolder(schedulerView);
            case 4:
                View premView = inflater.inflate(R.layout.b9disobeyed_manual, parent, false);
                StaggeredGridLayoutManager.LayoutParams params4 = (StaggeredGridLayoutManager.LayoutParams) premView.getLayoutParams();
                params4.setFullSpan(true);
                premView.setLayoutParams(params4);
                return new PremiumChannelsHolder(premView);
            case 6:
                // Types 6 and 8 both use this layout, which carries a header with title, logo and
                // banner views as well as the list.
                View replyListView = inflater.inflate(R.layout.c2cheeks_update, parent, false);
                StaggeredGridLayoutManager.LayoutParams params5 = (StaggeredGridLayoutManager.LayoutParams) replyListView.getLayoutParams();
                params5.setFullSpan(true);
                replyListView.setLayoutParams(params5);
                return new RePlayHorizontalHolder(replyListView);
            case 7:
                View smallSpeakersHolder = inflater.inflate(R.layout.y21screen_initial, parent, false);
                StaggeredGridLayoutManager.LayoutParams params6 = (StaggeredGridLayoutManager.LayoutParams) smallSpeakersHolder.getLayoutParams();
                params6.setFullSpan(true);
                smallSpeakersHolder.setLayoutParams(params6);
                return new SmallSpeakersHolder(smallSpeakersHolder);
            case 8:
                View nflView = inflater.inflate(R.layout.c2cheeks_update, parent, false);
                StaggeredGridLayoutManager.LayoutParams params7 = (StaggeredGridLayoutManager.LayoutParams) nflView.getLayoutParams();
                params7.setFullSpan(true);
                nflView.setLayoutParams(params7);
                return new NflChannelHolder(nflView);
            case 9:
                // Types 9 and 5 share this layout but get different holder classes, so each one is
                // routed to its own bind method.
                View replyCollectionView = inflater.inflate(R.layout.a16query_prefers, parent, false);
                StaggeredGridLayoutManager.LayoutParams params8 = (StaggeredGridLayoutManager.LayoutParams) replyCollectionView.getLayoutParams();
                params8.setFullSpan(true);
                replyCollectionView.setLayoutParams(params8);
                return new ReplayCollectionHolder(replyCollectionView);
            case 5:
                View replyView = inflater.inflate(R.layout.a16query_prefers, parent, false);
                StaggeredGridLayoutManager.LayoutParams params9 = (StaggeredGridLayoutManager.LayoutParams) replyView.getLayoutParams();
                params9.setFullSpan(true);
                replyView.setLayoutParams(params9);
                return new RePlayVerticalHolder(replyView);
            case 0:
                View programLayout = inflater.inflate(R.layout.e0betrayed_showing, parent, false);
                StaggeredGridLayoutManager.LayoutParams params10 = (StaggeredGridLayoutManager.LayoutParams) programLayout.getLayoutParams();
                params10.setFullSpan(true);
                programLayout.setLayoutParams(params10);
                // Style 1 gives the title row a top margin equal to its side margins. Style 0
                // would pull the top in by 20 px.
                return new SearchTitleHolder(programLayout,1);
        }
        return null;
    }
    /**
     * Binds a horizontal program strip. Because holders are recycled, the data, the listener and
     * the refresh are all reapplied on every bind, and the listener captures the section for the
     * current position.
     */
    private void bindIptv(IptvHolder holder , int position) {
        final HomeTabState tab = datas.get(position);
        List<HomeResponse2.HomeDTO.ProgramListDTO> datas1 = tab.listData;
        // The whole section is passed along with its list, so the child adapter can read
        // section-level fields as well as the items.
        holder.iptvAdapter.setDatas(datas1,tab);
        holder.iptvAdapter.setListener(new ProgramListAdapter2.ProgramClickListener() {
            @Override
            public void onItemClick(HomeResponse2.HomeDTO.ProgramListDTO dto) {
                // A program tap first reports event 6 with the tab name, the program id and iptv,
                // the section name, vp and category "33".
                Reporter.reportNineFields(6, tab.curTabName, dto.id, dto.iptv,
                        tab.secdisplayname, dto.vp, "33", "", "");

                // If the current tab name equals config value 388, the report type is 9; otherwise
                // it is 1. The type goes to reportRangeEventWithSource as the second-to-last
                // argument.
                int type = TextUtils.equals(AppConfig.getInstance().getValueByIndex(388),tab.curTabName)?9:1;

                Reporter.reportRangeEventWithSource("",
                        tab.secdisplayname,
                        "",
                        146,
                        6,
                        dto.iptv,
                        1,
                        dto.id,
                        "", "",tab.curTabName, "", "", type, "1");

            }
        });
        // A recycled holder may still show another section's items, so the child list is redrawn
        // after setDatas.
        holder.iptvAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as bindIptv, but with ProgramAdapter and its onProgramClick callback. Taps report
     * the same fields and use the same 9-or-1 type rule.
     */
    private void bindContest(final ContestHolder holder , final int position) {
        final HomeTabState tab = datas.get(position);
        List<HomeResponse2.HomeDTO.ProgramListDTO> dataList = tab.listData;
        // ContestHolder attaches a PagerSnapHelper, so this strip scrolls one page-aligned item at
        // a time.
        holder.contestAdapter.setDatas(dataList, tab);
        holder.contestAdapter.setListener(new ProgramAdapter.OnProgramClickListener() {
            @Override
            public void onProgramClick(HomeResponse2.HomeDTO.ProgramListDTO item) {

                Reporter.reportNineFields(6, tab.curTabName, item.id, item.iptv,
                        tab.secdisplayname, item.vp, "33", "", "");

                int type = TextUtils.equals(AppConfig.getInstance().getValueByIndex(388),tab.curTabName)?9:1;

                Reporter.reportRangeEventWithSource("",
                        tab.secdisplayname,
                        "",
                        146,
                        6,
                        item.iptv,
                        1,
                        item.id,
                        "", "",tab.curTabName, "", "", type, "1");
            }
        });
        holder.contestAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the schedule strip from scheduleData. Taps report the item title and s1 under category
     * "34", not a program's iptv and vp.
     */
    private void bindGameScheduler(GameSchedulerHolder holder , final int position) {
        HomeTabState homeTabState = datas.get(position);
        final List<HomeResponse2.HomeDTO.ScheduleDTO> scheduleData = homeTabState.scheduleData;
        holder.schedulerAdapter.setDatas(scheduleData,homeTabState);
        final HomeTabState tab=homeTabState;
        holder.schedulerAdapter.setListener(new ScheduleAdapter.ScheduleClickListener() {
            @Override
            public void onItemClick(HomeResponse2.HomeDTO.ScheduleDTO dto) {
                // The item title fills the slot that bindIptv fills with iptv.
                Reporter.reportNineFields(6, tab.curTabName, dto.id, dto.title,
                        tab.secdisplayname, dto.s1, "34", "", "");

                int type = TextUtils.equals(AppConfig.getInstance().getValueByIndex(388),tab.curTabName)?9:1;

                Reporter.reportRangeEventWithSource("",
                        tab.secdisplayname,
                        "",
                        146,
                        6,
                        dto.title,
                        1,
                        dto.id,
                        "", "",tab.curTabName, "", "", type, "1");

            }
        });
        holder.schedulerAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the premium channel list from mVipChannelData. Its reports match the program rows,
     * under category "33", using the channel's title and s1.
     */
    private void bindPremiumChannels(PremiumChannelsHolder holder , final int position) {
        HomeTabState homeTabState = datas.get(position);
        final  HomeTabState tab=homeTabState;
        // PremiumChannelsHolder lays these out vertically, not horizontally like the other strips.
        final List<HomeResponse2.HomeDTO.ChannelDTO> mVipChannelData = homeTabState.mVipChannelData;
        holder.premiumAdapter.setDatas(mVipChannelData,homeTabState);
        holder.premiumAdapter.setListener(new ChannelAdapter2.ChannelClickListener() {
            @Override
            public void onItemClick(HomeResponse2.HomeDTO.ChannelDTO dto) {
                Reporter.reportNineFields(6,tab.curTabName, dto.id, dto.title,
                        tab.secdisplayname, dto.s1, "33", "", "");

                int type = TextUtils.equals(AppConfig.getInstance().getValueByIndex(388),tab.curTabName)?9:1;

                Reporter.reportRangeEventWithSource("",
                        tab.secdisplayname,
                        "",
                        146,
                        6,
                        dto.title,
                        1,
                        dto.id,
                        "", "",tab.curTabName, "", "", type, "1");
            }
        });
        holder.premiumAdapter.notifyDataSetChanged();
    }

    /**
     * Binds a horizontal replay strip with a header. It fills the header title, logo and banner,
     * sets the item-tap report, and makes the header area post the tab id on RxBus.
     */
    private void bindRePlayHorizontal(RePlayHorizontalHolder holder , final int position) {
        HomeTabState homeTabState = datas.get(position);
        final HomeTabState tab=homeTabState;
        // mRePlayData is also read by bindRePlayVertical. The row's type decides whether it is
        // shown as a strip or a two-column grid.
        final List<HomeResponse2.HomeDTO.ReplyDTO> data = homeTabState.mRePlayData;
        holder.replayHorizontalAdapter.setDatas(data,homeTabState);
        // Title text and the bold-italic sans-serif face are set again on every bind, because a
        // recycled holder may hold another section's header.
        holder.titleView.setText(homeTabState.secdisplayname);
        holder.titleView.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD_ITALIC);
        ImageLoader.displayImageWithMode(context,holder.logoView,homeTabState.s_logo, R.drawable.r15separator_louisiana,1);
        holder.bannerView.setMyImageDrawable(160);
        holder.replayHorizontalAdapter.setListener(new HomeReplyAdapter2.OnReplyClickListener() {
            @Override
            public void onItemClick(HomeResponse2.HomeDTO.ReplyDTO dto) {
                Reporter.reportNineFields(6, tab.curTabName, dto.id, dto.title,
                        tab.secdisplayname, "", "35", "", "");

                // Here the final argument is the provider index that MembershipUtils computes from
                // curTabId, and the type argument is fixed at 1 instead of following the config
                // 388 rule.
                Reporter.reportRangeEventWithSource("",
                        tab.secdisplayname,
                        "",
                        146,
                        6,
                        dto.title,
                        1,
                        dto.id,
                        "",
                        "",tab.curTabName,
                        "",
                        "",
                        1,
                        String.valueOf(MembershipUtils.getProviderIndex(tab.curTabId)));
            }
        });
        holder.replayHorizontalAdapter.notifyDataSetChanged();

        // The listener is replaced on each bind, so a tap always uses the section of the current
        // position, not one from an earlier bind.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty tab id posts nothing on the bus, but event 7 is still reported below.
                if(!TextUtils.isEmpty(tab.curTabId)){
                    RxBus.getBus().post(new StringPair(tab.curTabId));
                }
                Reporter.reportNineFields(7, tab.curTabName, "", "",
                        tab.secdisplayname, "", "35", "", "");
            }
        });
    }

    /**
     * Binds the replay collection grid from mRePlayCollData. It differs from bindRePlayVertical
     * only in that source list and in passing curTabId as the ninth reported field.
     */
    private void bindReplayCollection(ReplayCollectionHolder holder , final int position) {
        final HomeTabState tab = datas.get(position);
        final List<HomeResponse2.HomeDTO.ReplyDTO> data = tab.mRePlayCollData;
        holder.replayAdapter.setDatas(data,tab);
        holder.replayAdapter.setListener(new HomeReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(HomeResponse2.HomeDTO.ReplyDTO dto) {
                Reporter.reportNineFields(6, tab.curTabName, dto.id, dto.title,
                        tab.secdisplayname, "", "35", "", tab.curTabId);

                // Here the provider index comes from curTabName, not from curTabId as in
                // bindRePlayHorizontal.
                int type= MembershipUtils.getProviderIndex(tab.curTabName);
                Reporter.reportRangeEventWithSource("",
                        tab.secdisplayname,
                        "",
                        146,
                        6,
                        dto.title,
                        1,
                        dto.id,
                        "",
                        "",tab.curTabName,
                        "",
                        "",
                        1,
                        String.valueOf(type));
            }
        });
        holder.replayAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the two-column replay grid from mRePlayData. The layout, spacing and reporting match
     * bindReplayCollection, except that the ninth report field stays empty.
     */
    private void bindRePlayVertical(RePlayVerticalHolder holder , final int position) {
        HomeTabState homeTabState = datas.get(position);
        final HomeTabState tab=homeTabState;
        final List<HomeResponse2.HomeDTO.ReplyDTO> data = homeTabState.mRePlayData;
        holder.replayAdapter.setDatas(data,homeTabState);
        holder.replayAdapter.setListener(new HomeReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(HomeResponse2.HomeDTO.ReplyDTO dto) {
                Reporter.reportNineFields(6, tab.curTabName, dto.id, dto.title,
                        tab.secdisplayname, "", "35", "", "");

                int type= MembershipUtils.getProviderIndex(tab.curTabName);
                Reporter.reportRangeEventWithSource("",
                        tab.secdisplayname,
                        "",
                        146,
                        6,
                        dto.title,
                        1,
                        dto.id,
                        "",
                        "",tab.curTabName,
                        "",
                        "",
                        1,
                        String.valueOf(type));
            }
        });
        holder.replayAdapter.notifyDataSetChanged();
    }

    /**
     * Binds a horizontal strip with a header, from mNFLData. All three item callbacks report under
     * category "40" with no id: event 32 for a long press, 6 for a tap and 18 for a reminder tap.
     */
    private void bindNflChannel(NflChannelHolder holder , final int position) {
        HomeTabState homeTabState = datas.get(position);
        final HomeTabState tab = homeTabState;
        final List<HomeResponse2.HomeDTO.NFLDTO> nflData = homeTabState.mNFLData;
        holder.nflAdapter.setDatas(nflData, homeTabState);
        holder.titleView.setText(tab.secdisplayname);
        holder.titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        ImageLoader.displayImageWithMode(context, holder.logoView, tab.s_logo, R.drawable.r15separator_louisiana,1);
        holder.bannerView.setMyImageDrawable(160);
        // HomeListAdapter gives three callbacks, and each reports only the item title along with
        // the section fields.
        holder.nflAdapter.setListener(new HomeListAdapter.HomeItemListener() {
            @Override
            public void onItemLongClick(HomeResponse2.HomeDTO.NFLDTO item) {
                Reporter.reportNineFields(32, tab.curTabName, "", item.title, tab.secdisplayname, "", "40", "", "");

            }

            @Override
            public void onItemClick(HomeResponse2.HomeDTO.NFLDTO item) {
                Reporter.reportNineFields(6, tab.curTabName, "", item.title, tab.secdisplayname, "", "40", "", "");

            }

            @Override
            public void onReminderClick(HomeResponse2.HomeDTO.NFLDTO reItem) {
                Reporter.reportNineFields(18, tab.curTabName, "", reItem.title, tab.secdisplayname, "", "40", "", "");

            }
        });
        holder.nflAdapter.notifyDataSetChanged();
        // A tap on the header opens RadioListActivity with the section name and tab id, passing 1
        // as its last argument, and then reports event 7.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioListActivity.startMyActivity(context, tab.secdisplayname, tab.curTabId, 1);
                Reporter.reportNineFields(7, tab.curTabName, "", "", tab.secdisplayname, "", "40", "", "");
            }
        });
    }

    /**
     * Binds the scrolling notice row from mSpeakersData. It sets the titles on the MarqueeView,
     * shows the first message's logo, and swaps the logo as the marquee moves on.
     */
    private void bindSmallSpeakers(SmallSpeakersHolder holder ,int position) {
        HomeTabState homeTabState = datas.get(position);
        final List<HomeResponse2.HomeDTO.MessageDTO> smallData  = homeTabState.mSpeakersData;
        // With no messages nothing is set, so a recycled holder keeps the notices, logo and
        // listeners from its previous section.
        if(smallData.size()>0){
            final List<String> notices = new ArrayList<>();
            // Notice text is the title of each message, in list order.
            for (HomeResponse2.HomeDTO.MessageDTO it : smallData) {
                notices.add(it.title);
            }
            // Any exception from loading the logo or starting the marquee is caught, so the row
            // stays bound without them.
            try {
                ImageLoader.displayImageNoTransition(context, holder.logoView, smallData.get(0).logo, R.drawable.r15separator_louisiana);
                List<String> mInfos = holder.noticeView.getNotices();
                // The marquee is restarted only when the titles differ, so rebinding the same
                // content does not restart the scroll. The check ignores order: old [a,b] and new
                // [b,a] have equal sizes and containsAll holds, so nothing restarts. An empty old
                // list always restarts.
                boolean same = mInfos != null && mInfos.size() > 0 && notices.size() > 0 && mInfos.size() == notices.size()
                        && mInfos.containsAll(notices);
                // startWithNotices runs only when the title lists differ.
                if (!same) {
                    holder.noticeView.startWithNotices(notices);
                }
            }catch (Exception e){
            }
            // The listener captures this bind's smallData, so taps index into the current
            // section's messages by marquee position.
            holder.noticeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    try {
                        // The detail screen opens only if the tapped message's type equals the
                        // string that AppConfig.xorDecode returns for these bytes. Event 21 is
                        // reported after that check either way. If the position is outside the
                        // list, the throw skips both steps.
                        if (smallData.size() > 0 && TextUtils.equals(smallData.get(position).type,AppConfig.xorDecode(new byte[]{111}, new byte[]{}))) {
                            MessageDetailActivity.startMyActivity(context, smallData.get(position));
                        }
                        Reporter.reportNineFields(21, "", "", "", "", "", "", "", "");
                    }catch (Exception ex){

                    }
                }
            });
            // When the marquee moves to another item, the logo is updated to match the message it
            // now shows.
            holder.noticeView.setOnItemChangeClickListener(new MarqueeView.OnItemChangeListener() {
                @Override
                public void onItemChange(int position, TextView textView) {

                    try {
                        if (smallData.size() > 0) {
                            for (int i = 0; i < smallData.size(); i++) {
                                // Looks up the title at position - 1 and shows the logo of the
                                // first message with that title. With titles [x,y,x] and position
                                // 3, index 2's title x first matches at i=0, so item 0's logo is
                                // used. Position 0 fails the bound check, so the logo is left
                                // alone.
                                if (position - 1 >= 0 && TextUtils.equals(smallData.get(position - 1).title, smallData.get(i).title)) {
                                    ImageLoader.displayImageNoTransition(context, holder.logoView, smallData.get(i).logo, R.drawable.r15separator_louisiana);
                                    return;
                                }
                            }
                        }
                    }catch (Exception e){

                    }
                }
            });
        }
    }

    /**
     * Binds a section title row. open_mode chooses between a filter control and plain "more" text,
     * and decides what a tap on the whole row does.
     */
    private void bindSearchTitle(SearchTitleHolder holder , final int position) {
        final HomeTabState homeTabState = datas.get(position);
        holder.titleView.setText(homeTabState.secdisplayname);
        // Mode 5 shows the filter area with its arrow. moreTitleView holds the current filter
        // name, which showReplayFilterPop later reads to preselect a label.
        if(homeTabState.open_mode==5){
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.setMyImageDrawable(136);
            // When moreTitle is empty, the filter label is hidden but the arrow stays visible.
            if(TextUtils.isEmpty(homeTabState.moreTitle)){
                holder.moreTitleView.setVisibility(View.GONE);
            }else{
                holder.moreTitleView.setText(homeTabState.moreTitle);
                holder.moreTitleView.setVisibility(View.VISIBLE);
            }
        }else{
            // In the other modes the filter area is hidden, and moreText shows moreTitle only if
            // it is non-empty. In mode 5 moreText is left as the holder last had it.
            holder.moreLayout.setVisibility(View.GONE);
            if(TextUtils.isEmpty(homeTabState.moreTitle)){
                holder.moreText.setVisibility(View.GONE);
            }else{
                holder.moreText.setText(homeTabState.moreTitle);
                holder.moreText.setVisibility(View.VISIBLE);
            }
        }
        // Setting a listener makes the link view clickable, so the link view takes taps on it
        // itself.
        holder.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Modes 0 to 2 do nothing. For mode 3, 5 or 9, se1 must also equal a specific decoded
        // config string. Otherwise the tap does nothing and no event is reported.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open modes up to 2 have no action
                if(homeTabState.open_mode > 2){
                    // Mode 3 reports event 7 under category "34" and opens ScheduleActivity for
                    // this tab.
                    if(homeTabState.open_mode==3&&TextUtils.equals(homeTabState.se1,AppConfig.xorDecode(new byte[]{111}, new byte[]{}))){
                        Reporter.reportNineFields(7, homeTabState.curTabName, "", "",
                                homeTabState.secdisplayname, "", "34", "", "");
                        ScheduleActivity.startMyActivity(context,1,homeTabState.curTabId);
                    }else if(homeTabState.open_mode==5&&TextUtils.equals(homeTabState.se1,AppConfig.xorDecode(new byte[]{41}, new byte[]{27, 52}))){
                        if(homeTabState.mRePlayFilterData.size()>0){
                            // The popup is anchored to moreLayout and writes the chosen name back
                            // into moreTitleView.
                            showReplayFilterPop(holder.moreLayout,context,homeTabState.mRePlayFilterData,holder.moreTitleView,homeTabState.curTabName);
                        }
                        Reporter.reportNineFields(7, homeTabState.curTabName, "", "",
                                homeTabState.secdisplayname, "", "35", "", "");
                    }else if(homeTabState.open_mode==9&&TextUtils.equals(homeTabState.se1,AppConfig.xorDecode(new byte[]{111}, new byte[]{}))){
                        // Mode 9 reports curTabId as the ninth field and opens
                        // ReplayDetailActivity for this tab.
                        Reporter.reportNineFields(7, homeTabState.curTabName, "", "",
                                homeTabState.secdisplayname, "", "35", "", homeTabState.curTabId);
                        ReplayDetailActivity.startMyActivity(context,1,homeTabState.curTabId);
                    }
                }
            }
        });
    }

    //pop
    private void showReplayFilterPop(View view, Context context, List<HomeResponse2.HomeDTO.FilterDTO> mRePlays, TextView mTvFilter, String curTabName) {
        // Builds the filter popup: one label per filter name, the label matching the current text
        // preselected, and a tap that updates the text and posts the choice. The view is inflated
        // with no parent because it belongs to a PopupWindow, not to the list.
        View popView = LayoutInflater.from(context).inflate(R.layout.m3change_error, null);
        PopupWindow popupWindow = new PopupHelper(-160, popView, view).getPopupWindow();
        FlowLayout flowlayout = (FlowLayout) popView.findViewById(R.id.dBCI);
        // The text shown now identifies which filter is already active.
        String label = mTvFilter.getText().toString();
        // Stays 0 when no name matches, so the first label is preselected by default.
        int position = 0;
        List<String> datas = new ArrayList<>();
        // Collects the names in filter order and records the index of a name equal to the label.
        // If names repeat, the last match wins. With filters [A,B,C] and label "B", position
        // becomes 1. With label "Z" it stays 0.
        for (int postion1 = 0; postion1 < mRePlays.size(); postion1++) {
            HomeResponse2.HomeDTO.FilterDTO data = mRePlays.get(postion1);
            datas.add(data.name);
            if (TextUtils.equals(label, data.name)) {
                position = postion1;
            }
        }
        // Each label shows the filter name as it is.
        flowlayout.setLabelDatas(datas, new FlowLayout.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

        // The labels are rebuilt before setSelects, so the preselected index applies to the labels
        // just created.
        flowlayout.refreshLabels();
        flowlayout.setSelects(new int []{position});
        // The position given here is the label index, which matches the index in mRePlays because
        // the names were added in the same order.
        flowlayout.setOnLabelClickListener(new FlowLayout.LabelClickListener() {
            @Override
            public void onLabelClick(TextView labelView, Object labelData, int position) {
                // The popup closes on any label tap, even when the selection turns out empty.
                popupWindow.dismiss();
                // If the flow layout reports no selected label after the tap, the filter text
                // stays as it was and nothing is posted.
                if ((List)flowlayout.getSelectLabelDatas() != null && flowlayout.getSelectLabelDatas().size() == 0) {
                    return;
                }
                // The bounds check keeps a label index beyond the filter list from throwing.
                if (mRePlays.size() > position) {
                    mTvFilter.setText(mRePlays.get(position).name);
                    // The new text becomes the label that the next popup preselects. The event
                    // carries the filter id and name together with the tab name, so listeners can
                    // tell which section it came from.
                    RxBus.getBus().post(new FilterSelectEvent(mRePlays.get(position).id,mRePlays.get(position).name,curTabName));
                }
            }
        });
    }


    /**
     * A null list counts as empty. setDatas alone never makes datas null.
     */
    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    /**
     * Dispatches by holder class, not view type. The classes are unrelated, so the order of checks
     * does not matter. A holder class not listed here is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SearchTitleHolder){
            bindSearchTitle((SearchTitleHolder) holder,position);
        }

        else if(holder instanceof IptvHolder){
            bindIptv((IptvHolder) holder,position);
        }
        else if(holder instanceof ContestHolder){
            bindContest((ContestHolder) holder,position);
        }
        else if(holder instanceof GameSchedulerHolder){
            bindGameScheduler((GameSchedulerHolder) holder,position);
        }
        else if(holder instanceof PremiumChannelsHolder){
            bindPremiumChannels((PremiumChannelsHolder) holder,position);
        }
        else if(holder instanceof RePlayVerticalHolder){
            bindRePlayVertical((RePlayVerticalHolder) holder,position);
        }
        else if(holder instanceof RePlayHorizontalHolder){
            bindRePlayHorizontal((RePlayHorizontalHolder) holder,position);
        }
        else if(holder instanceof SmallSpeakersHolder){
            bindSmallSpeakers((SmallSpeakersHolder) holder,position);
        }else if(holder instanceof NflChannelHolder){
            bindNflChannel((NflChannelHolder) holder,position);
        }else if(holder instanceof ReplayCollectionHolder){
            bindReplayCollection((ReplayCollectionHolder) holder,position);
        }
    }


    /**
     * Replaces the contents of the existing list without notifying RecyclerView, so the caller
     * must call a notify method afterwards. With a null argument, the list is already cleared when
     * addAll throws.
     */
    public void setDatas(List<HomeTabState> mItems) {
        datas.clear();
        datas.addAll(mItems);
    }


    /**
     * A horizontal program strip, inset by 2.5% of the screen width on both sides.
     */
    public class IptvHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ProgramListAdapter2 iptvAdapter;
        public IptvHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            // The cast assumes the list's parent gives it margin-capable layout params. Setting
            // them back applies the new margins.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int space = screenWidth*25/1000;
            params.setMargins(space,0,space,0);
            recyclerView.setLayoutParams(params);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            iptvAdapter = new ProgramListAdapter2(context);
            recyclerView.setAdapter(iptvAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);

        }
    }
    /**
     * A horizontal strip with only a 1% left inset. It snaps so that one item settles into place
     * after each fling.
     */
    public class ContestHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ProgramAdapter contestAdapter;
        public ContestHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.dBff);
            contestAdapter = new ProgramAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int space = screenWidth*10/1000;
            params.setMargins(space,0,0,0);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(contestAdapter);
            // PagerSnapHelper stops the scroll on a single item instead of leaving it between
            // items.
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }
    /**
     * Same setup as ContestHolder (horizontal list, 1% left inset), but without snapping.
     */
    public class GameSchedulerHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ScheduleAdapter schedulerAdapter;
        public GameSchedulerHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.dBff);
            schedulerAdapter = new ScheduleAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int space = screenWidth*10/1000;
            params.setMargins(space,0,0,0);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(schedulerAdapter);
        }
    }
    /**
     * A vertical channel list inside a full-span row, inset 2.5% on both sides.
     */
    public class PremiumChannelsHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ChannelAdapter2 premiumAdapter;
        public PremiumChannelsHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int space = screenWidth*25/1000;
            params.setMargins(space,0,space,0);
            recyclerView.setLayoutParams(params);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Unlike the other strips, this list is vertical.
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            premiumAdapter = new ChannelAdapter2(context);
            recyclerView.setAdapter(premiumAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * A two-column replay grid, inset 2.5% on both sides.
     */
    public class RePlayVerticalHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public HomeReplyAdapter replayAdapter;
        public RePlayVerticalHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int space = screenWidth*25/1000;
            params.setMargins(space,0,space,0);
            recyclerView.setLayoutParams(params);

            replayAdapter = new HomeReplyAdapter(context);
            recyclerView.setAdapter(replayAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            //设置item之间的间隔
            int mSpanCount = 2;
            int space1 = (int) DeviceInfo2.dpToPx(context, 10.0F);
            // The spacing decoration is added once, when the holder is created. Adding it in bind
            // would stack another gap on every rebind.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(mSpanCount, space1, false));
        }
    }

    /**
     * Built the same way as RePlayVerticalHolder: a two-column grid with 10 dp spacing and 2.5%
     * side insets.
     */
    public class ReplayCollectionHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public HomeReplyAdapter replayAdapter;
        public ReplayCollectionHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int space = screenWidth*25/1000;
            params.setMargins(space,0,space,0);
            recyclerView.setLayoutParams(params);
            replayAdapter = new HomeReplyAdapter(context);
            recyclerView.setAdapter(replayAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            //设置item之间的间隔
            int mSpanCount = 2;
            int space1 = (int) DeviceInfo2.dpToPx(context, 10.0F);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(mSpanCount, space1, false));
        }
    }

    /**
     * A horizontal replay strip under a header with title, logo, banner and a clickable area. The
     * margins go on the header, not on the list.
     */
    public class RePlayHorizontalHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ImageResourceView logoView;
        public ImageResourceView bannerView;
        public TextView titleView;
        public HomeReplyAdapter2 replayHorizontalAdapter;
        public LinearLayout headerLayout;
        public LinearLayout clickLayout;
        public RePlayHorizontalHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            logoView = itemView.findViewById(R.id.dAbN);
            bannerView = itemView.findViewById(R.id.dCGp);
            titleView = itemView.findViewById(R.id.dDLv);
            headerLayout = itemView.findViewById(R.id.ddxR);
            clickLayout = itemView.findViewById(R.id.depR);
            replayHorizontalAdapter = new HomeReplyAdapter2(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(replayHorizontalAdapter);

            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
            // On a 1080 px screen, the header gets 27 px on each side and a top margin of 10 dp
            // converted to pixels.
            int space1 = screenWidth*25/1000;
            int space2 = (int) DeviceInfo2.dpToPx(context, 10.0F);
            params2.setMargins(space1,space2,space1,0);
            headerLayout.setLayoutParams(params2);
        }
    }

    /**
     * Holds the notice marquee, its logo and the header whose margins place the row.
     */
    public class SmallSpeakersHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public MarqueeView noticeView;
        public ImageResourceView logoView;
        public LinearLayout headerLayout;
        public SmallSpeakersHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.dack);
            noticeView = itemView.findViewById(R.id.dBCQ);
            logoView = itemView.findViewById(R.id.daie);

            headerLayout = itemView.findViewById(R.id.ddxR);
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
            int space1 = screenWidth*25/1000;
            DeviceInfo2.dpToPx(context, 10.0F);
            // On a 1080 px screen, space1 is 27, so the margins are 27 px on the left, right and
            // bottom and 27*2+10 = 64 px on top.
            params2.setMargins(space1,space1*2+10,space1,space1);
            headerLayout.setLayoutParams(params2);
        }
    }
    /**
     * Same structure and margins as RePlayHorizontalHolder, with a HomeListAdapter as the child
     * adapter.
     */
    public class NflChannelHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ImageResourceView logoView;
        public ImageResourceView bannerView;
        public TextView titleView;
        public HomeListAdapter nflAdapter;
        public LinearLayout headerLayout;
        public LinearLayout clickLayout;
        public NflChannelHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            logoView = itemView.findViewById(R.id.dAbN);
            bannerView = itemView.findViewById(R.id.dCGp);
            titleView = itemView.findViewById(R.id.dDLv);
            headerLayout = itemView.findViewById(R.id.ddxR);
            clickLayout = itemView.findViewById(R.id.depR);
            nflAdapter = new HomeListAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(nflAdapter);

            // Header margins: 2.5% of screen width on each side and 10 dp on top, none at the
            // bottom.
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
            int space1 = screenWidth*25/1000;
            int space2 = (int) DeviceInfo2.dpToPx(context, 10.0F);
            params2.setMargins(space1,space2,space1,0);
            headerLayout.setLayoutParams(params2);
        }
    }

    //search title
    public class SearchTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Title text for the section. Views are looked up once here, and bindSearchTitle only
         * changes their text and visibility.
         */
        public TextView titleView;
        public TextView subtitleView;
        public RelativeLayout rootLayout;
        public TextView linkText;
        public TextView hiddenText;
        public TextView moreText;
        public RelativeLayout moreLayout;
        public TextView moreTitleView;
        public ImageResourceView arrowIcon;
        /**
         * style changes only the top margin. This adapter always passes 1.
         */
        public SearchTitleHolder(View itemView , int style) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dDVP);
            subtitleView = itemView.findViewById(R.id.dfkd);
            rootLayout = itemView.findViewById(R.id.daih);
            linkText = itemView.findViewById(R.id.dEEz);
            hiddenText = itemView.findViewById(R.id.daEO);

            // Both texts come from config values by index. moreText starts visible, and
            // bindSearchTitle may hide it or overwrite it with the section's moreTitle.
            linkText.setText(AppConfig.getInstance().getValueByIndex(194));

            moreText = itemView.findViewById(R.id.dAxH);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(AppConfig.getInstance().getValueByIndex(238));

            // Filled once when the holder is created and kept GONE.
            hiddenText.setText(AppUtils.getAndroidId(App.getInstance()));
            hiddenText.setVisibility(View.GONE);

            moreLayout = itemView.findViewById(R.id.dDnY);
            moreTitleView = itemView.findViewById(R.id.dBzI);
            arrowIcon = itemView.findViewById(R.id.dcwH);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
            int space = screenWidth*25/1000;
            // Example on a 1080 px screen: style 0 gives a top margin of 27-20 = 7 px, and style 1
            // gives 27 px. Side margins are 27 px either way.
            if(style==0){
                params.setMargins(space,space-20,space,0);
            }else{
                params.setMargins(space,space,space,0);
            }
            rootLayout.setLayoutParams(params);
            //设置linkLayout样式
            linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // setFlags replaced every paint flag with only the underline flag, which cleared
            // anti-aliasing, so it is switched back on here.
            linkText.getPaint().setAntiAlias(true);//抗锯齿
        }
    }

    /**
     * Callback that takes a section and its position.
     */
    public interface OnMoreClickListener{
        public void onClick(HomeTabState tab,int position);
    }
    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setOnMoreClick(OnMoreClickListener listener){
        mOnMoreClickListener=listener;
    }
}
