/*
 * Lists schedule items in a staggered grid, picking each row's layout from the item's showType: 0
 * gives a full-width match card and 1 a full-width header card. A match card shows either two
 * teams or a single event name, plus a status button. That button is either a live marker or a
 * calendar reminder toggle. Tapping a card reports an event and may try an interstitial, then runs
 * checkSc, which can open IptvPlayerActivity directly or after a server check. Reminder state
 * comes from a calendar snapshot, except for items whose keys are in mHashSet, which are checked
 * against the calendar itself. isRequesting lets only one player check run at a time.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.CheckPlayerResponse;
import com.draviria.telesim.data.bean.ScheduleResponse;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.config.SessionManager;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.span.CenteredImageSpan;
import app.util.AppUtils;
import app.util.AppConfig;
import app.util.ClickUtil;
import app.util.DeviceInfo2;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.ToastUtils;
import app.ads.InterstitialAdController;
import app.util.calendar.CalendarEvent;
import app.util.calendar.CalendarUtils;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int screenWidth; // 设备的screenWidth
    public List<ScheduleResponse.DataDTO.SeDTO.ListDTO> datas = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public ItemClickListener listener;
    /**
     * Passed unchanged, as a string, as the last argument of every Reporter call in this adapter.
     */
    public int source;
    /**
     * Calendar events read in the constructor and in notifyCalendarEventList only. The reminder
     * toggle does not reload it, which is why mHashSet exists.
     */
    public List<CalendarEvent> calendarEventList = null;
    /**
     * Holds keys built by getStr(name, startMillis) for items whose reminder was toggled through
     * this adapter. bindMatchHolder checks those items against the calendar directly instead of
     * the stale snapshot. Keys are added, never removed.
     */
    public HashSet<String> mHashSet = new HashSet<>();

    public ScheduleListAdapter(Context context, int source) {
        this.context = context;
        this.source = source;
        screenWidth = DeviceInfo2.getScreenWidth(context);
        calendarEventList = CalendarUtils.getCalendarEvents(context);

    }

    public List<ScheduleResponse.DataDTO.SeDTO.ListDTO> getDatas() {
        return datas;
    }

    /**
     * Set before the player-check request and cleared in both callbacks, so taps made while a
     * request is pending do nothing.
     */
    public boolean isRequesting = false;

    /**
     * Branches on item.ptype: one value goes through the server check in checkSupportPlayer,
     * another opens the player at once, and any other value does nothing.
     */
    private void checkSc(ScheduleResponse.DataDTO.SeDTO.ListDTO item) {
        if (TextUtils.equals(item.ptype, AppConfig.xorDecode(new byte[]{}, new byte[]{}))){
            // 判断支持的直播源
            checkSupportPlayer(item);
        }else if (TextUtils.equals(item.ptype,AppConfig.xorDecode(new byte[]{}, new byte[]{}))){
            IptvPlayerActivity.startActivity(context, item.id, 9, true,1);
        }
    }

    private void checkSupportPlayer(ScheduleResponse.DataDTO.SeDTO.ListDTO item) {
        if (isRequesting) return;
        isRequesting = true;

        // Sends the item's id and ptype, with start and end as strings. The reply decides whether
        // the player opens.
        ApiRequests.submitQuadB(item.id, item.ptype, String.valueOf(item.start), String.valueOf(item.end), new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                isRequesting = false;
            }

            @Override
            public void onSuccess(int code, String t) {
                // The flag is cleared before parsing, so an exception while parsing cannot leave
                // later taps blocked.
                isRequesting = false;
                CheckPlayerResponse resp = JsonUtils.fromJson2(t, CheckPlayerResponse.class);
                // The response value is compared with two expected strings. One opens the player,
                // the other shows a message from the config, and any other value changes nothing
                // on screen.
                if (TextUtils.equals(resp.getData().getK1(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    IptvPlayerActivity.startActivity(context, item.id, 9, false,1);
                } else if (TextUtils.equals(resp.getData().getK1(),AppConfig.xorDecode(new byte[]{}, new byte[]{}))){
                    ToastUtils.showToast(AppConfig.getInstance().getValueByIndex(1937));

                }
            }
        });
    }

    /**
     * A null argument keeps the current rows but still refreshes. Otherwise the rows become a copy
     * of the given elements.
     */
    public void setDatas(List<ScheduleResponse.DataDTO.SeDTO.ListDTO> one) {
        if (one != null) {
            this.datas.clear();
            this.datas.addAll(one);
        }
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reloads the calendar snapshot but does not rebind any rows. A caller must also call
     * notifyDataSetChanged to show the new state.
     */
    public void notifyCalendarEventList() {
        calendarEventList = CalendarUtils.getCalendarEvents(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // viewType is the item's showType. Both layouts cast their inflated layout params to
        // StaggeredGridLayoutManager.LayoutParams and mark them full span. This needs a
        // StaggeredGridLayoutManager, because RecyclerView builds child params through its layout
        // manager.
        switch (viewType) {
            case 0:
                View custom_sport_item = inflater.inflate(R.layout.x16sublimer_dialog, parent, false);
                StaggeredGridLayoutManager.LayoutParams custom_sport_item_LayoutParams = (StaggeredGridLayoutManager.LayoutParams) custom_sport_item.getLayoutParams();
                custom_sport_item_LayoutParams.setFullSpan(true);
                custom_sport_item.setLayoutParams(custom_sport_item_LayoutParams);
                return new MatchHolder(custom_sport_item);
            case 1:
                View custom_sport_title = inflater.inflate(R.layout.x14loading_hangman, parent, false);
                StaggeredGridLayoutManager.LayoutParams custom_sport_title_LayoutParams = (StaggeredGridLayoutManager.LayoutParams) custom_sport_title.getLayoutParams();
                custom_sport_title_LayoutParams.setFullSpan(true);
                custom_sport_title.setLayoutParams(custom_sport_title_LayoutParams);
                // The header is always built with viewType 1, so TitleHolder takes the branch with
                // a zero top margin.
                return new TitleHolder(custom_sport_title, 1);
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchHolder) {
            bindMatchHolder((MatchHolder) holder, position);
        } else if (holder instanceof TitleHolder) {
            bindTitleHolder((TitleHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses each item's own showType. The fallback is reached only when there are no items, and
        // then getItemCount is 0.
        if (datas.size() > 0) {
            return datas.get(position).showType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private void bindTitleHolder(TitleHolder holder, int position) {
        // Hides the hint that the TitleHolder constructor made visible, so a bound header never
        // shows it.
        holder.hintText.setVisibility(View.GONE);
    }

    /**
     * Builds the mHashSet key from the reminder name and the start time in milliseconds, so the
     * same name and start always give the same key.
     */
    private String getStr(String title, long time) {
        return AppConfig.xorDecode(new byte[]{}, new byte[]{})
                + title + time + AppConfig.xorDecode(new byte[]{}, new byte[]{});
    }

    private void bindMatchHolder(MatchHolder holder, int position) {
        ScheduleResponse.DataDTO.SeDTO.ListDTO item = this.datas.get(position);

        // logo
        ImageLoader.displayImageWithMode(context, holder.logo, item.logo, R.drawable.f6news_masks, 2);

        // title
        holder.title.setText(item.title);

        // The sport logo uses the same placeholder and mode as the main logo.
        ImageLoader.displayImageWithMode(context, holder.sportLogo, item.slogo, R.drawable.f6news_masks, 2);
        holder.sportType.setText(item.s_type);
        // 直播判断
        if (TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            // Live branch: shows the live block with its animation and the live styling on the
            // status button. If item.live matches neither compared value, the status views keep
            // whatever a recycled holder last showed.
            holder.liveLayout.setVisibility(View.VISIBLE);
            MembershipUtils.playFadeAnimation(holder.liveIndicator);
            String statusString = AppConfig.getInstance().getValueByIndex(0x2be);
            // Locale.ROOT makes the upper-casing independent of the device language, avoiding
            // locale rules such as the Turkish dotted i.
            holder.statusText.setText(statusString.toUpperCase(Locale.ROOT));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.aDB));
            holder.statusButton.setBackgroundResource(R.drawable.p13active_header);
            holder.statusIcon.setMyImageDrawable(0xcb);
        } else if (TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{}, new byte[]{})))
        {
            holder.liveLayout.setVisibility(View.GONE);
            // 订阅
            String name = "";
            // The reminder name must be built exactly as in the status button's handler, because
            // both the calendar lookups and the mHashSet key depend on it.
            if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                name = item.s_type + " " + item.team1 + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + item.team2;
            } else if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                name = item.name;
            }

            boolean isRemdiner;
            // Items toggled through this adapter are looked up in the calendar itself. All others
            // are matched against the cached list, which avoids a calendar query for every row.
            if (mHashSet != null && mHashSet.contains(getStr(name,item.start * 1000L))) {
                isRemdiner = CalendarUtils.existsEvent(context, name, "" ,item.start * 1000L);
            } else {
                isRemdiner = CalendarUtils.isEventInList(context, name, "" ,item.start * 1000L, calendarEventList);
            }

            // 根据是否设置提醒，显示对应UI
            if (isRemdiner) {
                String statusString = AppConfig.getInstance().getValueByIndex(1921);
                holder.statusText.setText(statusString);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.aaV));
                holder.statusButton.setBackgroundResource(R.drawable.v0corrals_task);
                holder.statusIcon.setMyImageDrawable(0xd4);
            } else {
                String statusString = AppConfig.getInstance().getValueByIndex(1926);
                holder.statusText.setText(statusString);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.afN));
                holder.statusButton.setBackgroundResource(R.drawable.j19stop_payload);
                holder.statusIcon.setMyImageDrawable(0xd7);
            }
            // Stores the computed reminder state on the button for the click handler, which casts
            // it to Boolean. Live items return from that handler before the tag is read.
            holder.statusButton.setTag(isRemdiner);
        }

        // item.c_type picks the card body. One value shows the two-team block with logos, names,
        // areas, date and time. The other shows only the event name, date and time.
        if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            holder.teamsLayout.setVisibility(View.VISIBLE);
            holder.eventLayout.setVisibility(View.GONE);
            ImageLoader.displayImageNoTransition(context, holder.team1Logo, item.logo1, R.drawable.r15separator_louisiana);
            ImageLoader.displayImageNoTransition(context, holder.team2Logo, item.logo2, R.drawable.r15separator_louisiana);
            holder.team1Name.setText(item.team1);
            holder.team2Name.setText(item.team2);
            holder.team1Area.setText(item.area1);
            holder.team2Area.setText(item.area2);
            holder.dateText.setText(DateUtils.formatDate(item.start * 1000L));
            holder.timeText.setText(DateUtils.formatTime(item.start * 1000L));

            holder.matchIcon.setMyImageDrawable(0xcc);

            // ppv equal to "1" shows the icon. Any other value, including null, hides it, since
            // TextUtils.equals accepts null.
            if(!TextUtils.equals(item.ppv, "1")) {
                //普通
                holder.ppvIcon.setVisibility(View.GONE);
            } else {
                //vip
                holder.ppvIcon.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{}, new byte[]{})))
        {
            holder.teamsLayout.setVisibility(View.GONE);
            holder.eventLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText(DateUtils.formatDate(item.start * 1000L));
            holder.timeText.setText(DateUtils.formatTime(item.start * 1000L));
            if(!TextUtils.equals(item.ppv, "1")) {
                //普通
                holder.eventName.setText(item.name);
            } else {
                //vip
                try {
                    // For ppv items the name ends with an inline image. If building the span
                    // throws, the plain name is shown instead.
                    setTextAndPic(item.name, holder.eventName);
                } catch (Exception e) {
                    holder.eventName.setText(item.name);
                }
            }

        }

        // Each bind replaces the listener and captures this bind's item, so a recycled holder acts
        // on the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtil.isFastClick drops rapid repeat taps before the listener, ad, report or
                // player check run.
                if (ClickUtil.isFastClick()) return;
                if (listener != null) {
                    listener.onItemClick(item);
                }

                if(!MembershipUtils.isEmptyCode(item.s1)) {
                    InterstitialAdController.getInstance().tryShowInterstitial(context,null);
                }

                String type = "";
                // The report's type is derived from item.live and stays empty if it matches
                // neither value.
                if(TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{}, new byte[]{}))){
                    type = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                } else if (TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{}, new byte[]{})))
                {
                    type = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }

                // event
                Reporter.reportQuadFields(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type ,"", String.valueOf(source));

                // Runs last, after the listener and the report, so those happen on every accepted
                // tap even when checkSc does nothing.
                checkSc(item);
            }
        });

        holder.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                String type = "";
                if(TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{}, new byte[]{}))){
                    type = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                } else if (TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{}, new byte[]{})))
                {
                    type = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                }

                // For a live item the status button acts like the card: it reports and runs
                // checkSc, then returns before the tag read and the reminder logic.
                if(TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    Reporter.reportQuadFields(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type, "", String.valueOf(source));
                    checkSc(item);
                    return;
                }

                // Reads the reminder state that bindMatchHolder stored on this button when it last
                // bound the row.
                boolean isRemdiner = (Boolean) holder.statusButton.getTag();

                // event
                Reporter.reportQuadFields(isRemdiner ? "6" : "5", type, "", String.valueOf(source));

                // Same name rule as in bindMatchHolder, so deleting, inserting and the mHashSet
                // key all match what the bind looked up.
                String name = "";
                if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    name = item.s_type + " " + item.team1 + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + item.team2;
                } else if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    name = item.name;
                }

                // Without calendar permission, this requests it and stores the event in
                // SessionManager's pendingEvent. The reminder is not toggled here and the row is
                // not refreshed.
                if (!CalendarUtils.hasPermission(context)) {
                    CalendarUtils.requestPermission(context);
                    // Start and end are converted from seconds to milliseconds, as in the lookups
                    // above.
                    SessionManager.getInstance().pendingEvent = new CalendarEvent(name, "", "", item.start * 1000L, item.end * 1000L, 0, null);
                } else {
                    if (isRemdiner) {
                        // 取消
                        int ret = CalendarUtils.deleteEvent(context, name, "", item.start * 1000L);
                        // A return of 0 shows the toast. Any other return shows nothing.
                        if(ret == 0) {
                            String str_3 = AppConfig.getInstance().getValueByIndex(1918);
                            Toast.makeText(App.getSharedContext(), str_3, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // 设置提醒
                        int ret = CalendarUtils.insertEvent(context, name, "", item.start * 1000L, item.end * 1000L);
                        if(ret == 0) {
                            String str_2 = AppConfig.getInstance().getValueByIndex(1923);
                            Toast.makeText(App.getSharedContext(), str_2, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The key is added whatever the calendar call returned, so this item is
                    // checked against the calendar from now on. notifyDataSetChanged then rebinds
                    // every row to show the new state.
                    if(mHashSet != null) {
                        mHashSet.add(getStr(name,item.start * 1000L));
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void setTextAndPic(String content, TextView textView) {
        StringBuilder builder = new StringBuilder();
        // A string is appended so the image span can cover the final character. The span is placed
        // on [length - 1, length) of the combined text.
        content = builder.append(content).append(AppConfig.xorDecode(new byte[]{}, new byte[]{})).toString();

        SpannableString spannableString = new SpannableString(content);
        Drawable d = context.getResources().getDrawable(R.drawable.p15pompous_resource);
        // An ImageSpan draws nothing without bounds, so the drawable is given its intrinsic size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        CenteredImageSpan span = new CenteredImageSpan(d);
        spannableString.setSpan(span, content.length() - 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public interface ItemClickListener {
        void onItemClick(ScheduleResponse.DataDTO.SeDTO.ListDTO item);
    }

    /**
     * Finds every card view once per holder. The label text is set here from the config, not on
     * each bind.
     */
    public class MatchHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public RelativeLayout eventLayout;
        public LinearLayout teamsLayout;
        public LinearLayout liveLayout;
        public TextView dateText;
        public TextView timeText;
        public ImageResourceView team1Logo;
        public ImageResourceView team2Logo;

        public TextView team1Area;
        public TextView team1Name;

        public TextView team2Area;
        public TextView team2Name;

        public ImageResourceView liveIndicator;
        public TextView labelText;

        public TextView eventName;
        public ImageResourceView logo;
        public TextView title;
        public TextView statusText;
        public ImageResourceView sportLogo;
        public TextView sportType;
        public ImageResourceView matchIcon;
        public ImageView ppvIcon;
        public LinearLayout statusButton;
        public ImageResourceView statusIcon;

        public MatchHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.dDqn);
            eventLayout = itemView.findViewById(R.id.deSC);
            teamsLayout = itemView.findViewById(R.id.dDqe);
            liveLayout = itemView.findViewById(R.id.dBQS);
            dateText = itemView.findViewById(R.id.dAzI);
            timeText = itemView.findViewById(R.id.dcbg);

            team1Logo = itemView.findViewById(R.id.dBqX);
            team2Logo = itemView.findViewById(R.id.dByv);

            team1Area = itemView.findViewById(R.id.dawb);
            team1Name = itemView.findViewById(R.id.dAVr);

            team2Area = itemView.findViewById(R.id.dBPE);
            team2Name = itemView.findViewById(R.id.ddwH);

            eventName = itemView.findViewById(R.id.dcqu);

            liveIndicator = itemView.findViewById(R.id.dDgF);
            labelText = itemView.findViewById(R.id.dcfl);
            String labelString = AppConfig.getInstance().getValueByIndex(1434);
            labelText.setText(labelString);

            logo = itemView.findViewById(R.id.ddgg);
            title = itemView.findViewById(R.id.dabi);
            statusText = itemView.findViewById(R.id.dcdS);
            sportLogo = itemView.findViewById(R.id.dEno);
            sportType = itemView.findViewById(R.id.dePp);
            matchIcon = itemView.findViewById(R.id.ddkY);
            ppvIcon = itemView.findViewById(R.id.dbXs);
            statusButton = itemView.findViewById(R.id.dCdN);
            statusIcon = itemView.findViewById(R.id.dfCI);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView infoText;
        public RelativeLayout container;
        public TextView linkText;
        public TextView deviceIdText;
        public TextView hintText;

        /**
         * viewType only affects the container's top margin.
         */
        public TitleHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            headerText = itemView.findViewById(R.id.dDVP);
            infoText = itemView.findViewById(R.id.dfkd);
            container = itemView.findViewById(R.id.daih);
            linkText = itemView.findViewById(R.id.dEEz);
            deviceIdText = itemView.findViewById(R.id.daEO);

            String linkString = AppConfig.getInstance().getValueByIndex(194);
            linkText.setText(linkString);
            hintText = itemView.findViewById(R.id.dAxH);
            hintText.setVisibility(View.VISIBLE);
            String hintString = AppConfig.getInstance().getValueByIndex(238);
            hintText.setText(hintString);
            // Shows the value from AppUtils.getAndroidId, read once each time a holder is created.
            String mac = AppUtils.getAndroidId(App.getInstance());
            deviceIdText.setText(mac);
            ViewGroup.MarginLayoutParams container_LayoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
            // The side margin is 2.5% of the screen width in integer math. A width of 1080 gives
            // 1080 * 25 / 1000 = 27 px, and with viewType 0 the top margin is 27 - 20 = 7 px.
            int radius = screenWidth * 25 / 1000;
            if (viewType == 0) {
               container_LayoutParams.setMargins(radius, radius - 20, radius, 0);
            } else {
               container_LayoutParams.setMargins(radius, 0, radius, 0);
            }
            container.setLayoutParams(container_LayoutParams);

            // setFlags replaces every paint flag with underline alone, so anti-aliasing is turned
            // back on just after.
            linkText.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG);
            linkText.getPaint().setAntiAlias(true);
        }
    }
}
