/*
 * Hosts a two-tab pager, with a live-TV page and a channel-list page, whose child fragments call
 * back here to open the IPTV player or send play-length reports. The pager is built once the view
 * exists: straight away in onViewCreated when the first boolean argument is true, otherwise on the
 * first lazyLoad call after the view is created. The source value comes from the arguments and is
 * shared by tab-selection reports and player launches. Reports about tab changes use the channel
 * held in SessionManager and are skipped when no channel is set.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.util.AppConfig;
import app.util.Reporter;
import app.util.RxBus;

/**
 * This fragment is registered as the listener on both child fragments, so every play click and
 * play-length event from either page arrives at the methods below.
 */
public class IptvFragment extends BaseFragment implements Player.Listener, LiveTvFragment.PlayListener, ChannelListFragment.ChannelPlayListener {

    @BindView(R.id.dDRu)
    public TabLayout tabLayout;
    @BindView(R.id.dCOr)
    public ViewPager viewPager;


    /**
     * Filled from the first boolean argument in onViewCreated; when true, the pager is built there
     * instead of waiting for lazyLoad.
     */
    public boolean forceLoad;
    /**
     * Set when lazyLoad builds the pager, so later lazyLoad calls do nothing.
     */
    public boolean load = false;
    /**
     * lazyLoad checks this, because building the pager needs the bound tab layout and view pager.
     */
    public boolean viewCreated = false;
    /**
     * Starts at 28, is replaced by the int argument when arguments exist, and is set back to 28 by
     * both click handlers before a player launch.
     */
    public int source = 28;


    public boolean isReport = true;
    public boolean isSendShPoint = false;
    /**
     * Needs tabLayout and viewPager already bound. The child fragment manager is used so the two
     * pages belong to this fragment and not to the activity.
     */
    private void initViewPaper() {
        String[] titles = {AppConfig.getInstance().getValueByIndex(734), AppConfig.getInstance().getValueByIndex(1605)};
        LiveTvFragment liveTvFragment = LiveTvFragment.newInstance(true);
        liveTvFragment.setFListener(this);
        ChannelListFragment channelListFragment = ChannelListFragment.newInstance(false);
        channelListFragment.setDListener(this);
        // Page order must match the titles array, because tab i is labelled with titles[i].
        ArrayList<Fragment> list = new ArrayList<>(titles.length);
        list.add(liveTvFragment);
        list.add(channelListFragment);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), list, titles, getActivity());
        viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views set in the
        // next loop must come after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // No null check here: setupWithViewPager has just created one tab for each adapter
            // page, so each index below getCount() has a tab.
            tab.setCustomView(tabPagerAdapter.setCustomView(i));
        }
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
        // 禁用tab title的长按提示
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.view.setLongClickable(false);

                // setTooltipText exists only from Android O, so older devices get only the
                // long-click change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    tabAt.view.setTooltipText("");
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab selection, whichever tab it is, reports action 145 with play mode 1 for
                // the session's current channel.
                sendPointIPTV(145, 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public static IptvFragment newInstance(boolean lazyLoad, int source) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), lazyLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        IptvFragment fragment = new IptvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the current channel from SessionManager and returns without reporting when it is null.
     * Otherwise it sends the channel's fields with this fragment's source, so the value of source
     * at that moment is what gets reported.
     */
    private void sendPointIPTV(int action, int playMode) {
        ChannelListResponse2.ChannelItem channelItem = SessionManager.getInstance().currentChannel;
        if (channelItem == null) {
            return;
        }
        Reporter.reportRangeEventWithSource(
                channelItem.getCountry(),
                channelItem.getmIptvType(),
                channelItem.getTvg_id(),
                action,
                6,
                channelItem.getTitle(),
                playMode,
                channelItem.getId(),
                "",
                "",
                "",
                "",
                "",
                source,
                "2");
    }



    @Override
    public void setViewText() {
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public int getLayoutId() {
        return R.layout.k13cellular_ring;
    }

    @Override
    public void lazyLoad() {
        // Example: if lazyLoad runs before onViewCreated, viewCreated is false and nothing
        // happens. After onViewCreated, the first call builds the pager and sets load, so a second
        // call does nothing.
        if (viewCreated && !load) {
            load = true;
            initViewPaper();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the arguments are read, so any lazyLoad call from now on may build the pager.
        viewCreated = true;
        // With no arguments the defaults stay: forceLoad false and source 28, so only lazyLoad
        // will build the pager.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        if (forceLoad) {
            initViewPaper();
        }

    }

    @Override
    public void onDemandClickListener(ChannelListResponse2.ChannelItem clickedItem,String videoId, String movieName, String mediaType, String releaseDate, String country) {
        // Resets source before the launch. After any click, later tab-selection reports also send
        // 28, whatever the arguments held.
        source = 28;
        IptvPlayerActivity.startActivity(getActivity(), clickedItem.getId(), source, true, 1);
    }

    @Override
    public void onFeaturedClickListener(ChannelListResponse2.ChannelItem clickedItem,String videoId, String movieName, String mediaType, String releaseDate, String country) {
        source = 28;
        IptvPlayerActivity.startActivity(getActivity(), clickedItem.getId(), source, true, 1);
    }

    @Override
    public void onFPlayLenPoint(ChannelListResponse2.ChannelItem pItem) {
        // Both play-length callbacks send an identical report, so the report does not show which
        // page raised it.
        Reporter.reportNineFields(6, "2", pItem.getId(), pItem.getTitle(), "", pItem.getS1(), "", "", "");
    }

    @Override
    public void onDPlayLenPoint(ChannelListResponse2.ChannelItem pItem) {
        Reporter.reportNineFields(6, "2", pItem.getId(), pItem.getTitle(), "", pItem.getS1(), "", "", "");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept in a public field so other code can read the visibility that the framework last
        // passed in.
        misVisibleToUser = isVisibleToUser;
    }
    public boolean misVisibleToUser = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the tab layout is cleared here. The pager must not be rebuilt until a new view has
        // bound these fields again.
        if (tabLayout != null) {
            tabLayout = null;
        }
    }

}
