/*
 * Shows a schedule screen that fetches schedule categories from the server, builds one
 * ListTabFragment page per category in a ViewPager tied to a TabLayout, and lets the user filter
 * by a day picked from server-supplied options. Loading starts in onViewCreated when forceLoad is
 * set in the arguments, or once through lazyLoad after the view exists. A chosen day is broadcast
 * over RxBus, remembered per page index in tabFilterTime, and shown in the date label. Switching
 * pages restores that page's label, and the selected tab's title is styled bold.
 */
package com.draviria.telesim.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.ScheduleResponse;
import com.draviria.telesim.ui.adapter.FragmentPagerListAdapter;
import com.draviria.telesim.ui.dialog.StringListPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.net.StringHolder;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.Reporter;
import app.util.RxBus;

public class GameScheduleFragment extends BaseFragment {

    @BindView(R.id.dAqC)
    public FrameLayout retryLayout;
    @BindView(R.id.dAwk)
    public LinearLayout loadingView;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dfXG)
    public TextView titleView;
    @BindView(R.id.dByl)
    public ImageResourceView filterView;
    @BindView(R.id.dbZs)
    public ImageResourceView clearFilterButton;
    @BindView(R.id.dEtW)
    public LinearLayout filterDateLayout;
    @BindView(R.id.daGL)
    public TextView filterDateText;
    @BindView(R.id.dcoc)
    public TabLayout tabLayout;
    @BindView(R.id.dCOr)
    public ViewPager viewPager;
    /**
     * Read from the arguments in onViewCreated; when true the data is fetched right away instead
     * of waiting for lazyLoad.
     */
    public boolean forceLoad;
    /**
     * Day filter sent with each fetch and changed by the picker and the clear button; a picked day
     * is read as seconds, because showTvFilterDate multiplies it by 1000.
     */
    public String day = AppConfig.xorDecode(new byte[]{}, new byte[]{});//以day过滤标志
    /**
     * Tab id sent with the request; the matching category gets response.data.se and becomes the
     * start page, after which initTabView resets it.
     */
    public String tab_id = AppConfig.xorDecode(new byte[]{}, new byte[]{});//查询指定的tab id
    public int page = 1;  //当前查询页码
    public StringListPopup selectGameScheduleTimePop;


    /**
     * Day options for the picker, replaced only when a response carries a non-empty days list, so
     * an empty list keeps the previous options.
     */
    public ArrayList<String> filterDays = new ArrayList<>();
    /**
     * Index of the page on screen; it is the key into tabFilterTime, so filters are saved and read
     * for whichever page is shown.
     */
    public int onPageSelectedPos = 0;
    /**
     * Read from the arguments and passed to each page and to the Reporter calls.
     */
    public int source = 0;
    /**
     * lazyLoad fetches only while viewCreated is true and load is still false; load is never reset
     * here, so lazyLoad fetches at most once per instance.
     */
    public boolean load = false;
    public boolean viewCreated = false;


    public ArrayList<Fragment> frags = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Saved day filter per page index; a page with no entry shows no date label.
     */
    public HashMap<Integer, String> tabFilterTime = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.p3content_mannered;
    }

    private void initView() {
    }

    /**
     * Applies a filter value in three steps: broadcast it wrapped in StringHolder over RxBus,
     * store it for the current page, then update the label.
     */
    private void dealFilterAction(String data) {
        RxBus.getDefault().post(new StringHolder(data));
        saveFilterData(data);
        showTvFilterDate(data);
    }

    /**
     * Returns the saved day for the current page, or the empty string when that page has none.
     */
    private String getLastFilterTime() {
        String time = "";
        try {
            if (tabFilterTime.containsKey(onPageSelectedPos)) {
                time = tabFilterTime.get(onPageSelectedPos);
            }
        } catch (Exception e) {
        }

        return time;
    }

    /**
     * Bolds the title of tab 0 at setup and returns early when no pages exist; any exception, such
     * as a missing tab or title, is swallowed.
     */
    private void initFirstTab() {
        try {
            //tabLayout数据初始化设置默认显示
            if (tabLayout != null) {
                if (frags != null && frags.size() == 0) {
                    return;
                }
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                String tabTitle = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(tabTitle);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the pages from response.data.conf: one title and one ListTabFragment per entry,
     * where only index 0 is flagged as first and only the entry whose id equals tab_id receives
     * response.data.se. It then adds tabs, wires the pager, attaches the tab-style and page
     * listeners and jumps to the page chosen by tab_id.
     */
    private void initTabView(ScheduleResponse response) {
        //清空旧数据
        if (frags != null) {
            frags.clear();
        }
        if (frags != null) {
            titles.clear();
        }

        if (frags != null && frags.size() > 0) {
            return;
        }

        List<ScheduleResponse.DataDTO.ConfDTO> conf = response.data.conf;
        if (conf != null && conf.size() > 0) {
            int size = conf.size();
            for (int i = 0; i < conf.size(); i++) {
                titles.add(conf.get(i).title);
                frags.add(ListTabFragment.newInstance(conf.get(i).id,
                        i == 0,
                        TextUtils.equals(conf.get(i).id, tab_id) ? response.data.se : null,
                        source));
            }

            FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getChildFragmentManager(), frags, titles);

            // titles was filled from conf, so both share indexes; for example, tab_id equal to
            // conf[2].id sets onPageSelectedPos to 2 and clears tab_id so no later entry matches.
            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
                if (TextUtils.equals(tab_id, conf.get(i).id)) {
                    onPageSelectedPos = i;
                    tab_id = "";
                }
            }

            // The offscreen limit equals the page count, so every page stays alive once created.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setOffscreenPageLimit(size);
            //对应的viewPager
            viewPager.setAdapter(adapter);

            // Bolds a title when its tab is selected and restores normal style when unselected,
            // rebuilding the span from the trimmed text each time.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if (tab != null && tab.getText() != null) {
                            String tabTitle = tab.getText().toString().trim();
                            SpannableString spannableString = new SpannableString(tabTitle);
                            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(styleSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tab.setText(spannableString);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    try {
                        if (tab != null && tab.getText() != null) {
                            String tabTitle = tab.getText().toString().trim();
                            SpannableString spannableString = new SpannableString(tabTitle);
                            StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                            spannableString.setSpan(styleSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tab.setText(spannableString);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The shared position is updated first so switchShowTvFilterDate reads the new
                    // page's saved filter.
                    onPageSelectedPos = position;

                    String title = "";

                    // A position beyond the titles list sends an empty title to the report.
                    if (titles != null && titles.size() > position) {
                        title = titles.get(position);
                    }
                    Reporter.reportQuadFields(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "", title, String.valueOf(source));
                    switchShowTvFilterDate();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Jumps only when the position is inside the page range; passing false switches
            // without a scroll animation.
            if (onPageSelectedPos >= 0 && frags.size() > onPageSelectedPos) {
                viewPager.setCurrentItem(onPageSelectedPos, false);
            }

            initFirstTab();
        }
    }

    /**
     * Shows the loader and requests the schedule with the current day, page and tab_id. Tabs are
     * built only for status 200 with a non-empty conf, and filterDays is refreshed from the same
     * body; any other body or a network error shows the retry layout.
     */
    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchSchedule(day, String.valueOf(page), tab_id, new ResponseHandler<ScheduleResponse>() {
            @Override
            public void handleSuccess(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                // getView() is null once the view is destroyed, so a late response touches no
                // released views.
                if (getView() == null) return;
                if (response.body() != null && response.body().status == 200 && response.body().data != null && response.body().data.conf != null) {
                    ScheduleResponse scheduleResponse = response.body();
                    retryLayout.setVisibility(View.GONE);
                    if (scheduleResponse != null && scheduleResponse.data != null && scheduleResponse.data.conf != null && scheduleResponse.data.conf.size() > 0) {
                        initTabView(scheduleResponse);
                    }
                    if (response.body().data.days != null && response.body().data.days.size() > 0) {
                        if (filterDays != null) {
                            filterDays.clear();
                            filterDays.addAll(response.body().data.days);
                        }
                    }
                } else {
                    showRetry();
                }
            }

            @Override
            public void handleError(Call<ScheduleResponse> call, Throwable t) {
                if (getView() == null) return;
                showRetry();
            }
        });
    }

    @Override
    public void lazyLoad() {
        if (viewCreated && !load) {
            load = true;
            loadData();
        }
    }

    /**
     * Stores forceLoad and source in the arguments; onViewCreated reads them back under the same
     * decoded keys.
     */
    public static GameScheduleFragment newInstance(boolean forceLoad, int source) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        GameScheduleFragment fragment = new GameScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retry hides its button, shows the loader and fetches again; filter opens the day picker and
     * reports the tap with source; clear resets day to the decoded sentinel and applies it to the
     * current page, which removes that page's entry and hides the label.
     */
    @OnClick({R.id.dcfV, R.id.dByl, R.id.dbZs})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dcfV:
                retryButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadData();
                break;
            case R.id.dByl:
                showSelectOrderPop();
                Reporter.reportQuadFields(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "", "", String.valueOf(source));
                break;
            case R.id.dbZs:
                day = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                dealFilterAction(day);
                break;
        }
    }

    /**
     * 选择过滤天数
     */
    private void showSelectOrderPop() {
        // No picker is built without day options or an attached activity.
        if (filterDays == null || (filterDays != null && filterDays.size() == 0)) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // Preselects the current page's saved day, otherwise the decoded default, so the picker
        // starts on what the page is filtered by.
        String filterTime = getLastFilterTime();
        if (!TextUtils.isEmpty(filterTime)) {
            day = filterTime;
        } else {
            day = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }

        selectGameScheduleTimePop = new StringListPopup(getActivity(), filterDays, day);
        // The picked index is bounds-checked against filterDays before the day is applied.
        selectGameScheduleTimePop.setListener(position -> {
            if (filterDays != null && filterDays.size() > position) {
                day = filterDays.get(position);
                dealFilterAction(day);
            }
        });

    }

    /**
     * Empty input leaves the label as it is; the clear sentinel hides it; any other value is
     * parsed as seconds for formatDate, e.g. 86400 becomes 86400000 ms. A non-numeric value throws
     * NumberFormatException here, since there is no catch.
     */
    private void showTvFilterDate(String filterTime) {
        if (!TextUtils.isEmpty(filterTime)) {
            if (TextUtils.equals(filterTime, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                filterDateLayout.setVisibility(View.GONE);
            } else {
                filterDateLayout.setVisibility(View.VISIBLE);
                filterDateText.setText(DateUtils.formatDate(Long.parseLong(filterTime) * 1000L));
            }
        }
    }

    /**
     * Runs on page change: shows the new page's saved date, or hides the label when that page has
     * none.
     */
    private void switchShowTvFilterDate() {
        String filterTime = getLastFilterTime();
        if (!TextUtils.isEmpty(filterTime)) {
            showTvFilterDate(filterTime);
        } else {
            filterDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the loader for the retry layout and shows the retry button again after a retry click
     * hid it.
     */
    private void showRetry() {
        retryLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reports a view event with source each time the fragment becomes visible to the user.
            Reporter.reportSingleTextEvent(String.valueOf(source));
        }
    }

    /**
     * Sets the title from an AppConfig lookup and both icons by resource index, then calls
     * initView, which does nothing.
     */
    @Override
    public void setViewText() {
        titleView.setText(AppConfig.getInstance().getValueByIndex(1729));
        filterView.setMyImageDrawable(122);
        clearFilterButton.setMyImageDrawable(205);

        initView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before reading arguments so a later lazyLoad can fetch; the forceLoad path leaves
        // load false, so a later lazyLoad call can fetch again.
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }

        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Empties the page and title lists and dismisses an open picker; initTabView refills the lists
     * on the next successful load.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (frags != null) {
            frags.clear();
        }
        if (frags != null) {
            titles.clear();
        }
        if (selectGameScheduleTimePop != null) {
            selectGameScheduleTimePop.dismiss();
        }
    }

    /**
     * Stores or removes the filter for the current page: the clear sentinel removes its entry, any
     * other non-empty value replaces it, and empty input changes nothing.
     */
    private void saveFilterData(String timeTs) {
        try {
            if (!TextUtils.isEmpty(timeTs)) {
                if (TextUtils.equals(timeTs, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {//清空时间过滤数据
                    if (tabFilterTime.containsKey(onPageSelectedPos)) {
                        tabFilterTime.remove(onPageSelectedPos);
                    }
                } else {
                    tabFilterTime.put(onPageSelectedPos, timeTs);
                }
            }
        } catch (Exception e) {
        }
    }
}
