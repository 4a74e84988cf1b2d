/*
 * Shows a tabbed schedule screen: onCreate reads a source code and a tab id from the launching
 * intent and calls loadData, and its response builds one ListTabFragment per conf entry in a
 * ViewPager and fills filterDays with the days that can be chosen. Choosing a day in the popup, or
 * pressing clear, sets day; dealFilterAction then posts it on RxBus as a StringHolder, saves it in
 * tabFilterTime under onPageSelectedPos and shows it in the date bar. A page change updates
 * onPageSelectedPos and reads back that tab's saved day, so each tab keeps its own filter. RxBus
 * string events show or hide the quick controls view.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.ScheduleResponse;
import com.draviria.telesim.ui.adapter.FragmentPagerListAdapter;
import com.draviria.telesim.ui.dialog.StringListPopup;
import com.draviria.telesim.ui.fragment.ListTabFragment;
import com.draviria.telesim.ui.widget.ImageToggleView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.net.StringHolder;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.RxBus;

public class ScheduleActivity extends BaseActivity {

    @BindView(R.id.dfXG)
    public TextView headerTitle;

    @BindView(R.id.dByl)
    public ImageToggleView filterButton;

    @BindView(R.id.dbZs)
    public ImageToggleView clearFilterButton;

    @BindView(R.id.dEtW)
    public LinearLayout filterDateLayout;

    @BindView(R.id.daGL)
    public TextView filterDateText;

    @BindView(R.id.dcoc)
    public TabLayout tabLayout;

    @BindView(R.id.dCOr)
    public ViewPager viewPager;

    @BindView(R.id.dAqC)
    public FrameLayout errorContainer;

    @BindView(R.id.dAwk)
    public LinearLayout loadingView;

    @BindView(R.id.dcfV)
    public Button retryButton;

    /**
     * Built anew on each filter click that has days to offer; kept in a field so onBackPressed can
     * dismiss it while it is showing.
     */
    public StringListPopup selectGameScheduleTimePop;

    /**
     * Current filter day, sent with each fetch. It is compared with the AppConfig.xorDecode
     * sentinel to tell a cleared filter from a real day, and any other non-empty value is read as
     * a count of seconds.
     */
    public String day = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Id of the tab to open first, also sent as a request parameter; initTabView turns a matching
     * conf id into onPageSelectedPos and then resets this to an empty string.
     */
    public String tab_id = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public int page = 1;
    /**
     * Days offered by the filter popup. They are replaced only by a response that carries at least
     * one day, and while the list is empty the filter popup is not built.
     */
    public ArrayList<String> filterDays = new ArrayList<>();
    /**
     * Index of the current tab and the key into tabFilterTime; set from tab_id in initTabView and
     * by onPageSelected.
     */
    public int onPageSelectedPos = 0;
    /**
     * Entry-point code from the intent; passed to every tab fragment and reported as a string with
     * analytics events.
     */
    public int source = 0;
    /**
     * Parallel to titles: fragment i is paged under titles.get(i), and initTabView rebuilds both
     * lists.
     */
    public ArrayList<Fragment> frags = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Saved filter day per tab index; a tab with no entry shows no date bar. Example: filtering
     * tab 2 to day d stores 2 to d, and returning to tab 2 later shows d again.
     */
    public HashMap<Integer, String> tabFilterTime = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.o22nicholas_radius;
    }

    @Override
    public void setViewText() {
        headerTitle.setText(AppConfig.getInstance().getValueByIndex(1729));
        filterButton.setMyImageDrawable(122);
        clearFilterButton.setMyImageDrawable(205);
    }

    @Override
    public Subscription subscribeEvents() {
        // Hide and close events both hide the quick controls view, a show event shows it, and any
        // other object is ignored; errors go to RxBus's default handler.
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        }
                        if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                            showQuickControlsView();
                        }
                    }
                }).subscribe(RxBus.defaultErrorHandler());
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * One handler for the back, filter, retry and clear-filter clicks, chosen by view id.
     */
    @OnClick({R.id.dbGX, R.id.dByl, R.id.dcfV, R.id.dbZs
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dbGX:
                finish();
                break;
            case R.id.dByl:
                showSelectOrderPop();
                // The filter click is reported with the source code even when showSelectOrderPop
                // returned early because no days are loaded.
                Reporter.reportQuadFields(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "", "", String.valueOf(source));
                break;
            case R.id.dbZs:
                // Clearing sets day to the sentinel, so dealFilterAction posts it, removes the
                // current tab's saved entry and hides the date bar.
                day = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                dealFilterAction(day);
                break;
            case R.id.dcfV:
                // Retry swaps its button for the loading view, then fetches again with the current
                // day and tab_id.
                retryButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadData();
                break;
        }
    }

    /**
     * Builds the day popup and passes it the current tab's saved day, or the sentinel when the tab
     * has none, so one tab's choice does not carry into another tab.
     */
    private void showSelectOrderPop() {
        if (null == filterDays || filterDays.size() == 0) {
            return;
        }
        String lastFilterTime = getLastFilterTime();
        if (!TextUtils.isEmpty(lastFilterTime)) {
            day = lastFilterTime;
        } else {
            day = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        selectGameScheduleTimePop = new StringListPopup(this, filterDays, day);
        selectGameScheduleTimePop
                .setListener(new StringListPopup.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Ignores a position beyond filterDays, whose contents a later response
                        // can replace.
                        if (filterDays == null || filterDays.size() <= position) {
                            return;
                        }
                        day = filterDays.get(position);
                        dealFilterAction(day);
                    }
                });
    }

    /**
     * Listeners on RxBus receive the day first, then it is saved for the current tab and shown; a
     * cleared filter is posted the same way.
     */
    private void dealFilterAction(String day) {
        RxBus.getDefault().post(new StringHolder(day));
        saveFilterData(day);
        showTvFilterDate(day);
    }

    /**
     * An empty day leaves the bar as it is and the sentinel hides it; any other day is multiplied
     * by 1000 before formatting, e.g. "86400" becomes 86400000.
     */
    private void showTvFilterDate(String day) {
        if (TextUtils.isEmpty(day)) {
            return;
        }
        if (TextUtils.equals(day, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            filterDateLayout.setVisibility(View.GONE);
        } else {
            filterDateLayout.setVisibility(View.VISIBLE);
            filterDateText.setText(DateUtils.formatDate(Long.parseLong(day) * 1000));
        }
    }

    /**
     * Returns the current tab's saved day, or an empty string when there is none or when an
     * exception is raised.
     */
    private String getLastFilterTime() {
        try {
            if (tabFilterTime.containsKey(onPageSelectedPos)) {
                return tabFilterTime.get(onPageSelectedPos);
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * The sentinel removes the current tab's entry so the tab returns to unfiltered; any other
     * non-empty day overwrites the entry; an empty day changes nothing.
     */
    private void saveFilterData(String day) {
        try {
            if (TextUtils.isEmpty(day)) {
                return;
            }
            if (TextUtils.equals(day, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                if (tabFilterTime.containsKey(onPageSelectedPos)) {
                    tabFilterTime.remove(onPageSelectedPos);
                }
            } else {
                tabFilterTime.put(onPageSelectedPos, day);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Serves both a failed request and an unusable body; the error container stays visible until a
     * later good response hides it.
     */
    private void showRetry() {
        errorContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the screen with the source code and, as type, the id of the tab that onCreate stores
     * in tab_id.
     */
    public static void startMyActivity(Context context, int source, String type) {

        Intent intent = new Intent(context, ScheduleActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing source extra gives 0, and a missing tab extra gives a null tab_id.
        if (getIntent() != null) {
            source = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
            tab_id = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        loadData();
        Reporter.reportSingleTextEvent(String.valueOf(source));
    }

    /**
     * Fetches the schedule for the current day, page and tab_id. A good response builds the tabs
     * and refreshes filterDays; a failure or unusable body shows retry.
     */
    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        String text = day;
        String activePage = String.valueOf(page);
        ApiRequests.fetchSchedule(text, activePage, tab_id, new ResponseHandler<ScheduleResponse>() {
            @Override
            public void handleSuccess(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                // A missing body, a status other than 200, missing data or missing conf each count
                // as failure.
                if (null == response.body()
                        || response.body().status != 200
                        || response.body().data == null
                        || response.body().data.conf == null) {
                    showRetry();
                    return;
                }
                ScheduleResponse resp = response.body();
                errorContainer.setVisibility(View.GONE);
                // An empty conf list still hides the error container but builds no tabs.
                if (null != resp
                        && null != resp.data
                        && null != resp.data.conf
                        && resp.data.conf.size() > 0) {
                    initTabView(resp);
                }

                // Days are replaced only when the response has some; a missing or empty list keeps
                // the previous days.
                if (null != resp.data.days
                        && resp.data.days.size() > 0
                        && null != filterDays
                ) {
                    filterDays.clear();
                    filterDays.addAll(response.body().data.days);
                }
            }

            @Override
            public void handleError(Call<ScheduleResponse> call, Throwable t) {
                showRetry();
            }
        });
    }

    /**
     * Creates one fragment per conf entry: only index 0 gets true, and only the entry whose id
     * equals tab_id gets schedule.data.se, the others null. Example: ids a, b, c with tab_id "b"
     * pass se only to the second, set onPageSelectedPos to 1 and reset tab_id, so the pager opens
     * on index 1.
     */
    private void initTabView(ScheduleResponse schedule) {
        if (null != frags) {
            frags.clear();
        }
        if (null != frags) {
            titles.clear();
        }
        if (frags != null && frags.size() > 0) {
            return;
        }

        List<ScheduleResponse.DataDTO.ConfDTO> conf = schedule.data.conf;
        if (conf != null && conf.size() > 0) {
            for (int i = 0; i < conf.size(); i++) {
                titles.add(conf.get(i).title);
                frags.add(ListTabFragment.newInstance(conf.get(i).id,
                        i == 0,
                        TextUtils.equals(conf.get(i).id, tab_id) ? schedule.data.se : null,
                        source));
            }
            FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), frags, titles);
            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
                if (TextUtils.equals(tab_id, conf.get(i).id)) {
                    onPageSelectedPos = i;
                    tab_id = "";
                }
            }
            tabLayout.setupWithViewPager(viewPager);
            // A limit equal to the tab count keeps every tab's fragment alive while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(conf.size());
            viewPager.setAdapter(adapter);
            // The selected tab's title is rebuilt as a SpannableString with a bold span over the
            // trimmed text, and an unselected tab's with a normal span; exceptions are swallowed.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if (null != tab
                                && null != tab.getText()) {
                            String title = tab.getText().toString().trim();
                            SpannableString ss = new SpannableString(title);
                            StyleSpan bss = new StyleSpan(Typeface.BOLD);
                            ss.setSpan(bss, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tab.setText(ss);
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    try {
                        if (null != tab
                                && null != tab.getText()) {
                            String title = tab.getText().toString().trim();
                            SpannableString ss = new SpannableString(title);
                            StyleSpan bss = new StyleSpan(Typeface.NORMAL);
                            ss.setSpan(bss, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tab.setText(ss);
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // A page change moves onPageSelectedPos before the date bar is refreshed,
                    // because switchShowTvFilterDate looks up the saved day by this index.
                    onPageSelectedPos = position;
                    String title = "";
                    if (titles != null && titles.size() > position) {
                        title = titles.get(position);
                    }
                    Reporter.reportQuadFields(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "", title, String.valueOf(source));
                    switchShowTvFilterDate();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
            // Jumps without animation to the tab chosen from tab_id; the bound check skips the
            // jump when the index is outside the fragment list.
            if (onPageSelectedPos >= 0 && frags.size() > onPageSelectedPos) {
                viewPager.setCurrentItem(onPageSelectedPos, false);
            }
            initFirstTab();
        }
    }

    /**
     * Bolds the title of tab 0 in the same way as the selection listener; a null tab or null text
     * raises an exception that is swallowed.
     */
    private void initFirstTab() {
        try {
            if (null != tabLayout && (null == frags || frags.size() != 0)) {
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                String title = tab.getText().toString().trim();
                SpannableString ss = new SpannableString(title);
                StyleSpan bss = new StyleSpan(Typeface.BOLD);
                ss.setSpan(bss, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(ss);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the current tab's saved day, or hides the date bar when that tab has none.
     */
    private void switchShowTvFilterDate() {
        String lastPage = getLastFilterTime();
        if (!TextUtils.isEmpty(lastPage)) {
            showTvFilterDate(lastPage);
        } else {
            filterDateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the quick controls on every resume, whatever hide event came before.
        showQuickControlsView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter popup, and leaves the screen only when no popup is
        // showing.
        if (null != selectGameScheduleTimePop
                && selectGameScheduleTimePop.isShowing()) {
            selectGameScheduleTimePop.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
