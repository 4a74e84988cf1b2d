/*
 * Builds the home screen's tab strip from one home feed request. loadData fetches HomeResponse2,
 * reports the outcome and pushes any returned keywords into StorageHelper's tag lists. It then
 * hands the response to initViewPaper, which makes one child fragment per usable tab according to
 * its type and binds titles and pages to the TabLayout and ViewPager. Loading starts in
 * onViewCreated when forceLoad is set, or otherwise at the first lazyLoad after the view exists;
 * the load flag blocks a second automatic fetch. Later StringPair events from RxBus select a tab
 * by its id.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.adapter.FragmentPagerListAdapter;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.net.EmptyBeanI;
import app.net.StringPair;
import app.util.AppConfig;
import app.util.Reporter;
import app.util.RxBus;
import app.util.StorageHelper;
import app.util.DeviceInfo2;

public class HomeTabFragment extends BaseFragment {
    @BindView(R.id.dDRu)
    public TabLayout tabLayout;
    @BindView(R.id.dCOr)
    public ViewPager viewPager;
    @BindView(R.id.dAwk)
    public View loadingView;

    @BindView(R.id.dcfV)
    public Button retryButton;
    /**
     * Holds the server's tab list as received, including entries skipped when pages are built;
     * switchTab searches it by id.
     */
    public List<HomeResponse2.TabDTO> tabList;
    public boolean load = false;
    public boolean viewCreated = false;
    public boolean forceLoad;
    public int source = 9;
    /**
     * Label from AppConfig that is attached to every load report sent by this fragment.
     */
    public String mTabName = AppConfig.getInstance().getValueByIndex(388);
    public boolean isOnResume =false;

    /**
     * Sent as the page number of the feed request; loadData also checks page == 1 before reporting
     * an empty result.
     */
    public int page = 1;


    public static HomeTabFragment newInstance(boolean forceLoad, int source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        HomeTabFragment homeFeatured = new HomeTabFragment();
        homeFeatured.setArguments(bundle);
        return homeFeatured;
    }

    @Override
    public void setViewText() {
        initView();
    }

    @OnClick(value = {R.id.dcfV})
    public void onRetryClick(View v) {
        if (v.getId() == R.id.dcfV) {
            // The button is hidden first, and loadData shows the loading view; on failure, the
            // callbacks show the button again.
            retryButton.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    public void lazyLoad() {
        // Fetches at most once through this path, and only after onViewCreated has set
        // viewCreated.
        if (!viewCreated || load) return;
        load = true;
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        if (forceLoad) {
            // Setting load here stops a later lazyLoad from starting a second request.
            load = true;
            loadData();
        }
    }

    private void initView() {

    }

    private void initViewPaper(HomeResponse2 homeResponse) {
        final ArrayList<String> mTabTitles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        // With no response or no tabs, the adapter and tab loop below run on empty lists, so the
        // pager ends up with no pages.
        if (homeResponse != null && homeResponse.tab != null && homeResponse.tab.size() > 0) {
            //截取内容
            List<HomeResponse2.TabDTO> tabDTOList = homeResponse.tab;
            tabList = tabDTOList;
            for (int i = 0; i < tabDTOList.size(); i++) {
                HomeResponse2.TabDTO item = tabDTOList.get(i);
                // An entry needs a non-empty id and title. A title is added before its type is
                // checked, and the default branch removes it again, so titles and fragments stay
                // paired one to one.
                if (item != null && !TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(item.title)) {
                    mTabTitles.add(item.title);
                    switch (item.type) {
                        case 1:
                            // Passing i == 0 means only the item at raw index 0 gets true; a
                            // channel tab also receives the whole response rather than its own
                            // entry.
                            fragments.add(ChannelFragment.newInstance(i == 0, 0,homeResponse));
                            break;
                        case 0:
                            fragments.add(TabContentFragment.newInstance(i == 0, 0, item.id, item.title));
                            break;
                        case 4:
                            fragments.add(RadioListFragment.newInstance(i == 0, 0, item.id, item.title, item.type + ""));
                            break;
                        case 2:
                            fragments.add(IptvFragment.newInstance(i == 0, 1));
                            break;
                        case 3:
                            fragments.add(HomeFeedFragment.newInstance(i == 0, 0, item.id, item.title, item.type + ""));
                            break;
                        default:
                            mTabTitles.remove(mTabTitles.size() - 1);
                            break;
                    }
                }
            }
        }
        FragmentPagerListAdapter pagerAdapter = new FragmentPagerListAdapter(getChildFragmentManager(), fragments, mTabTitles);

        for (int i = 0; i < mTabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTabTitles.get(i)));
        }

        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the tab count keeps every created page alive, so switching tabs does
        // not destroy child fragments.
        viewPager.setOffscreenPageLimit(mTabTitles.size());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Long press is disabled on each tab, and on API 26 and later, where setTooltipText
        // exists, the tooltip is blanked, so long presses show nothing.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText("");
                }
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchHomeFeed(String.valueOf(page), "", new ResponseHandler<HomeResponse2>() {
            @Override
            public void handleSuccess(Call<HomeResponse2> call, Response<HomeResponse2> response) {
                // The response can arrive after the view is destroyed; both callbacks stop here in
                // that case, before touching any bound view.
                if (getView() == null) return;
                if (response.body() != null && response.body().data != null) {
                    HomeResponse2 content = response.body();
                    Reporter.reportActionWithExtras(1,"",mTabName);
                    loadingView.setVisibility(View.GONE);
                    if (content != null&&content.kws!=null){
                        // Keywords go to the end of defaultTags and the front of searchTags, then
                        // EmptyBeanI is posted so bus listeners can refresh. Each successful load
                        // adds them again.
                        StorageHelper.defaultTags.addAll(content.kws);
                        StorageHelper.searchTags.addAll(0, content.kws);
                        RxBus.getDefault().post(new EmptyBeanI());
                    }



                    // Pages are built only when data is non-empty, even though the tabs come from
                    // content.tab. An empty result hides the loading view but shows neither pages
                    // nor the retry button.
                    if (content != null && content.data != null && content.data.size() > 0) {
                        initViewPaper(content);
                    } else {
                        if (page==1){
                            Reporter.reportActionWithExtras(3,"", mTabName);
                        }
                    }
                } else {
                    // A missing body or data field is treated like a failure: the loading view is
                    // hidden and retry is offered.
                    loadingView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void handleError(Call<HomeResponse2> call, Throwable t) {
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                //发生错误 了 显示刷新按钮
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (getActivity() == null) {
                    return;
                }
                int deviceLevel = DeviceInfo2.getDeviceLevel(getActivity());
                // Device level 0 sends report 2 without a message; any other level sends report 4
                // with the exception's message.
                if (deviceLevel == 0) {
                    Reporter.reportActionWithExtras(2,"",mTabName);
                }else {
                    Reporter.reportActionWithExtras(4,t.getMessage(),mTabName);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.d19close_cancel;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnResume =true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnResume =false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Drops the tab list with the view, so switchTab ignores events until the next load rebuilds
     * it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHomeFeatured != null) {
            mHomeFeatured =null;
        }
        if (mLivefragment != null) {
            mLivefragment =null;
        }
        if (tabList != null) {
            tabList = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    public ChannelFragment mHomeFeatured;
    public IptvFragment mLivefragment;

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        // Only StringPair events are handled; any other bus object passes through
                        // untouched.
                        if (obj != null && obj instanceof StringPair) {
                            StringPair stringPair = (StringPair) obj;
                            switchTab(stringPair);
                        }
                    }
                })
                .subscribe(RxBus.defaultAction());
    }

    /**
     * The first tab whose id equals the pair's first value becomes the current page. Before any
     * load, tabList is null and the event is ignored. Exceptions are caught and discarded, leaving
     * the current page unchanged.
     */
    private void switchTab(StringPair stringPair) {
        try {
            if (stringPair == null || TextUtils.isEmpty(stringPair.first) || tabList == null || tabList.size() <= 0) {
                return;
            }
            for (int i = 0; i < tabList.size(); i++) {
                if (TextUtils.equals(tabList.get(i).id, stringPair.first)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }

        } catch (Exception e) {

        }
    }
}
