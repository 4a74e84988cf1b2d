/*
 * Shows the signed-in user's avatar or initial, name and e-mail above two tabs, and drives the
 * login popups. The tabs and their child fragments are built by loadData, either right away in
 * onViewCreated when the forceLoad argument is set, or on the first lazyLoad once the view exists.
 * onDestroyView drops the child references and clears the load flag so the next view builds them
 * again. Bus events from subscribeEvents funnel into showLoginInfo with a result code that picks
 * extra steps, and into two popups that hand control back and forth through their listeners while
 * sharing the eAccount and ePwd fields.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.activity.MainMenuActivity;
import com.draviria.telesim.ui.activity.FeedbackActivity;
import com.draviria.telesim.ui.activity.user.PersonInfoActivity;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;
import com.draviria.telesim.ui.adapter.FragmentPagerListAdapter;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.widget.AvatarImageView;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.net.EmptyBeanG;
import app.net.LoginMailEvent;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DefaultPrefs;
import app.util.ToastUtils;
import app.util.ResourceUtils;
import app.util.SyncUtils;
import app.util.ImageLoader;
import app.util.AppConfig;

/*
media fragment
 */
public class LibraryFragment extends BaseFragment {

    @BindView(R.id.ddZB)
    public ImageResourceView settingsCard;
    @BindView(R.id.ddtv)
    public ImageResourceView loginCard;
    @BindView(R.id.dazm)
    public ImageResourceView accountCard;
    @BindView(R.id.dERY)
    public AvatarImageView avatarImage;
    @BindView(R.id.danh)
    public TextView initialText;
    @BindView(R.id.dCEZ)
    public TextView userNameText;
    @BindView(R.id.dbas)
    public TextView emailText;
    @BindView(R.id.dCOr)
    public ViewPager viewPager;
    @BindView(R.id.dDRu)
    public TabLayout tabLayout;
    /**
     * Both popups are kept so hidePop and the bus handler can dismiss whichever one is still
     * showing.
     */
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;
    /**
     * Read from the arguments in onViewCreated and passed on to the report in loadData, the
     * account popup and the register screen.
     */
    public int mSource = 0;
    public boolean forceLoad;
    /**
     * Null until initViewPaper runs and again after onDestroyView; notifyRecFavData checks for
     * that before reloading.
     */
    public FavoriteListFragment mFavoritesFragment;
    public WatchHistoryFragment mRecentlyPlayedFragment;
    public int mLoginSource = 2;
    /**
     * Guards lazyLoad so the pager is built once per view; onDestroyView resets it.
     */
    public boolean load = false;
    public boolean viewCreated = false;
    /**
     * Account and password carried from a LoginMailEvent into the next BindAccountPopup;
     * showLoginInfo empties both on every call.
     */
    public String eAccount = "";
    public String ePwd = "";

    /**
     * Both values are stored under keys from AppConfig.xorDecode, and onViewCreated reads them
     * back with the same key expressions, so the two pairs of calls must stay in step.
     */
    public static LibraryFragment newInstance(boolean forceLoad, int source) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        LibraryFragment fragment = new LibraryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from setViewText; fills the header with result code 1, which triggers none of the extra
     * steps in showLoginInfo.
     */
    private void initView() {
        settingsCard.setMyImageDrawable(127);
        loginCard.setMyImageDrawable(160);
        accountCard.setMyImageDrawable(166);
        showLoginInfo(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m5origin_command;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clearing load lets lazyLoad rebuild the pager when the view is created again; the children
     * are dropped because the next initViewPaper makes new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        load = false;
        if (mRecentlyPlayedFragment != null) {
            this.mRecentlyPlayedFragment = null;
        }
        if (mFavoritesFragment != null) {
            this.mFavoritesFragment = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Without arguments, forceLoad and mSource keep their current values, which are false and
        // 0 on a new instance.
        if (getArguments() != null) {
            this.forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.mSource = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        // With forceLoad the pager is built at once and load stays false; otherwise building waits
        // for lazyLoad.
        if (forceLoad) {
            loadData();
        }
    }

    private void loadData() {
        initViewPaper();
        Reporter.reportBareEvent();
        // mSource is reported as text, so source 3 is sent as "3".
        Reporter.reportSingleEvent(String.valueOf(mSource));
    }

    /**
     * The adapter pairs titles and fragments by position, so both lists must keep the same order
     * and length: history first, favorites second.
     */
    private void initViewPaper() {
        String firstTabTitle = AppConfig.getInstance().getValueByIndex(101);
        String secondTabTitle = AppConfig.getInstance().getValueByIndex(269);
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add(firstTabTitle);
        tabList.add(secondTabTitle);
        mRecentlyPlayedFragment = WatchHistoryFragment.newInstance(true, 24);
        mFavoritesFragment = FavoriteListFragment.newInstance(false, 33);

        final ArrayList<Fragment> listFragment = new ArrayList<>(2);
        listFragment.add(mRecentlyPlayedFragment);
        listFragment.add(mFavoritesFragment);

        FragmentPagerListAdapter pagerTabAdapter = new FragmentPagerListAdapter(getChildFragmentManager(), listFragment, tabList);
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }
        viewPager.setAdapter(pagerTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the tab count, 2, keeps both child fragments alive off screen instead
        // of recreating them on each swipe.
        viewPager.setOffscreenPageLimit(tabList.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the history page and is reported as 1; position 1 is favorites and
                // is reported as 2.
                if (position == 0) {
                    Reporter.reportIntEvent(1);
                } else if (position == 1) {
                    Reporter.reportIntEvent(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // disable long-press and tooltips on the tabs
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                // setTooltipText exists only from API 26, so older devices get only the long-click
                // change.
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

    /**
     * The binding class routes clicks on all five ids here; dbGX has no case below and falls
     * through to default.
     */
    @OnClick({R.id.dazm, R.id.ddZB, R.id.ddtv, R.id.dBJu, R.id.dbGX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dazm:
                if (getActivity() == null) {
                    return;
                }
                MainMenuActivity.startMyActivity(getActivity());
                break;
            case R.id.ddZB:
                if (getActivity() == null) {
                    return;
                }
                FeedbackActivity.startMyActivity(getActivity(), "", 0);
                break;
            case R.id.dBJu:
            // The login area and the login card share one branch. Without a logged-in user, a
            // login request string is posted on RxBus and event 11 is reported. With one, the
            // profile screen opens and event 12 is reported.
            case R.id.ddtv:
                if (!SyncUtils.hasLoggedInUser()) {
                    RxBus.getInstance().post(EncodedStringTable.loginRequestEvent);
                    Reporter.reportIntEvent(11);
                } else {
                    if (getActivity() != null) {
                        PersonInfoActivity.startMyActivity(getActivity(), "1");
                    }
                    Reporter.reportIntEvent(12);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewText() {
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void lazyLoad() {
        // A call before onViewCreated does nothing and leaves load false, so a later call can
        // still build the pager.
        if (viewCreated && !load) {
            load = true;
            loadData();
        }
    }

    @Override
    public Subscription subscribeEvents() {
        // Handling runs on the main thread because every branch touches views or popups. String
        // events are matched by equality against EncodedStringTable constants, in the order
        // written.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                boolean isString = o instanceof String;
                if (isString && TextUtils.equals((String) o, EncodedStringTable.loginSuccessEvent)) {
                    // Code 2 may record the first login and show a toast; both popups then close.
                    showLoginInfo(2);
                    hidePop();
                } else if (o instanceof EmptyBeanG) {
                    showLoginInfo(3);
                } else if (isString && TextUtils.equals((String) o, EncodedStringTable.refreshRecordsEvent)) {
                    // Code 4 refreshes the header and reloads both tabs.
                    showLoginInfo(4);
                } else if (isString && TextUtils.equals((String) o, EncodedStringTable.loginSyncedEvent)) {
                    // Code 5 combines codes 2 and 4: the first-login record, the toast and the tab
                    // reload.
                    showLoginInfo(5);
                    hidePop();
                } else if (o instanceof LoginMailEvent) {
                    // Cleared first, so a field missing from this event reaches the popup as empty
                    // rather than carrying over from an earlier event.
                    eAccount = "";
                    ePwd = "";
                    LoginMailEvent event = (LoginMailEvent) o;
                    if (event != null) {
                        if (!TextUtils.isEmpty(event.account)) {
                            eAccount = event.account;
                        }
                        if (!TextUtils.isEmpty(event.password)) {
                            ePwd = event.password;
                        }
                        // event.type fills the popup's mode argument, the same role the position
                        // plays when RatingPopup calls showLoginMailPhone.
                        showLoginMailPhone(event.type);
                    }
                } else if (isString && TextUtils.equals((String) o, EncodedStringTable.closeMailPhoneEvent)) {
                    if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
                        loginMailPhonePop.dismiss();
                    }
                }
            }
        }).subscribe(RxBus.errorHandler());
    }

    private void showLoginInfo(int result) {
        UserInfo userInfo = SyncUtils.getCurrentUser();
        String userName;
        // User data shows only when SyncUtils reports a login and also returns a user; otherwise
        // placeholder texts from AppConfig appear.
        if (SyncUtils.hasLoggedInUser() && userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.user_face)) {
                ImageLoader.displayImage(ResourceUtils.getContext(), avatarImage, userInfo.user_face, R.drawable.o9primary_prefers);
                avatarImage.setVisibility(View.VISIBLE);
                initialText.setVisibility(View.GONE);
            } else {
                String name_sub;
                if (!TextUtils.isEmpty(userInfo.user_name)) {
                    // With no face image, the first character of the name replaces the avatar; for
                    // example, "abc" shows "a".
                    name_sub = userInfo.user_name.substring(0, 1);
                    initialText.setText(name_sub);
                    avatarImage.setVisibility(View.GONE);
                    initialText.setVisibility(View.VISIBLE);
                } else {
                    avatarImage.setVisibility(View.VISIBLE);
                    initialText.setVisibility(View.GONE);
                }
            }
            userName = userInfo.user_name;
            userNameText.setText(userName);
            if (!TextUtils.isEmpty(userInfo.email)) {
                String userEmail = userInfo.email;
                emailText.setText(userEmail);
                emailText.setVisibility(View.VISIBLE);
            } else {
                emailText.setVisibility(View.GONE);
            }

        } else {
            avatarImage.setImageResource(R.drawable.o9primary_prefers);
            emailText.setVisibility(View.VISIBLE);
            userName = AppConfig.getInstance().getValueByIndex(1800);
            userNameText.setText(userName);
            String defaultEmailText = AppConfig.getInstance().getValueByIndex(1787);
            emailText.setText(defaultEmailText);
        }
        // Dropped on every refresh, so a popup opened later starts empty unless a LoginMailEvent
        // refills the fields.
        this.eAccount = "";
        this.ePwd = "";
        if (result == 2 || result == 5) {
            if (SyncUtils.hasLoggedInUser()) {
                // firstLoginKey reads 0 when unset; once 1 and the current time are written, later
                // logins here skip the block and keep the stored time.
                int reValue = DefaultPrefs.getInt3(App.getAppContext(), EncodedStringTable.firstLoginKey, 0);
                // record the first login only once
                if (reValue == 0) {
                    DefaultPrefs.putInt3(App.getAppContext(), EncodedStringTable.firstLoginKey, 1);
                    DefaultPrefs.putLong3(App.getAppContext(), EncodedStringTable.firstLoginTimeKey, System.currentTimeMillis());
                }
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1814));
            }
        }
        if (result == 4 || result == 5) {
            notifyRecFavData();
        }
    }

    /**
     * Before initViewPaper or after onDestroyView both fields are null and nothing reloads.
     */
    private void notifyRecFavData() {
        if (mRecentlyPlayedFragment != null) {
            mRecentlyPlayedFragment.loadData(9);
        }
        if (mFavoritesFragment != null) {
            mFavoritesFragment.loadData();
        }
    }

    private void showLoginGp() {
        if (getActivity() == null) {
            return;
        }
        // A new RatingPopup is built on each call. Positions below 3 open the account popup in
        // that mode, and position 3 opens RegisterActivity and reports it.
        loginGooglePop = new RatingPopup(getActivity(), mLoginSource);
        loginGooglePop.setListener(new RatingPopup.OptionListener() {
            @Override
            public void onOptionSelected(int position) {
                if (position < 3) {
                    showLoginMailPhone(position);
                } else if (position == 3) {
                    RegisterActivity.startMyActivity(getActivity(), 1, "", mSource);
                    Reporter.reportSourceEvent(String.valueOf(mSource), 5, "1", "", "");
                }
            }
        });
    }

    private void showLoginMailPhone(int metaData) {
        // Any account popup still showing is closed before being replaced; a detached fragment
        // stops after that dismiss.
        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        loginMailPhonePop = new BindAccountPopup(getActivity(), mSource, metaData, eAccount, ePwd);
        loginMailPhonePop.setListener(new BindAccountPopup.ResultListener() {
            @Override
            public void onResult(int result) {
                // Result 1 closes the rating popup and builds a new one; any other result closes
                // both popups.
                if (result == 1) {
                    if (loginGooglePop != null) {
                        loginGooglePop.dismiss();
                    }
                    showLoginGp();
                } else {
                    hidePop();
                }
            }
        });
    }

    /**
     * Each popup is checked for null and isShowing, so a call with none open does nothing.
     */
    private void hidePop() {
        if (loginGooglePop != null && loginGooglePop.isShowing()) {
            loginGooglePop.dismiss();
        }
        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
    }


}
