/*
 * Runs an account screen: a header with the signed-in user's avatar, name and email above a
 * two-page pager of history and favorites fragments, plus a chain of login popups. onCreate reads
 * the source from the launching intent and builds the pager, and setViewText draws the icons and
 * the header through showLoginInfo. Header clicks open either the person-info screen or the first
 * popup, whose options lead to the mail/phone popup or the register screen. RxBus events refresh
 * the header, close popups, or reopen the mail/phone popup with remembered credentials. The player
 * in SessionManager.requestHelper is paused on every resume and started again only when back
 * closes the screen.
 */
package com.draviria.telesim.ui.activity.loogr;

import android.content.Context;
import android.content.Intent;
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
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.activity.MainMenuActivity;
import com.draviria.telesim.ui.activity.FeedbackActivity;
import com.draviria.telesim.ui.adapter.FragmentPagerListAdapter;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.fragment.WatchHistoryFragment;
import com.draviria.telesim.ui.fragment.FavoriteListFragment;
import com.draviria.telesim.ui.activity.user.PersonInfoActivity;
import com.draviria.telesim.ui.widget.CircleImageView;
import com.draviria.telesim.ui.widget.ImageToggleView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.net.EmptyBeanG;
import app.net.LoginMailEvent;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DefaultPrefs;
import app.util.ToastUtils;
import app.util.SyncUtils;
import app.util.ImageLoader;
import app.util.AppConfig;

/**
 * State shared across callbacks: mSource goes to popups, registration and reports, and
 * eAccount/ePwd carry prefill values from a LoginMailEvent into the next mail/phone popup.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.ddtv)
    public ImageToggleView loginEntry;
    @BindView(R.id.dCOr)
    public ViewPager contentPager;
    @BindView(R.id.dDRu)
    public TabLayout tabLayout;
    @BindView(R.id.dazm)
    public ImageToggleView menuItemBottom;
    @BindView(R.id.ddZB)
    public ImageToggleView menuItemTop;
    @BindView(R.id.dERY)
    public CircleImageView avatarView;
    @BindView(R.id.danh)
    public TextView avatarLetterText;
    @BindView(R.id.dCEZ)
    public TextView userNameText;
    @BindView(R.id.dbas)
    public TextView userEmailText;

    /**
     * Replaced each time showLoginGp runs, and kept so that back, hidePop and onActivityResult act
     * on the latest instance.
     */
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;
    /**
     * Stays 0 when the intent or its extra is missing.
     */
    public int mSource = 0;
    public FavoriteListFragment mFavoritesFragment;
    public WatchHistoryFragment mRecentlyPlayedFragment;
    /**
     * Fixed at 2 and passed only to the RatingPopup constructor.
     */
    public int mLoginSource = 2;
    /**
     * Cleared by every showLoginInfo call, so a prefill lasts only until the header is next
     * redrawn.
     */
    public String eAccount = "";
    public String ePwd = "";

    /**
     * Either popup may never have been created, hence the null checks before isShowing.
     */
    private void hidePop() {
        if (loginGooglePop != null && loginGooglePop.isShowing()) {
            loginGooglePop.dismiss();
        }
        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
    }

    /**
     * Fragment order must match title order: page 0 is history and page 1 is favorites, which the
     * report ids in onPageSelected depend on.
     */
    private void initViewPaper() {
        String title_left = AppConfig.getInstance().getValueByIndex(101);
        String title_right = AppConfig.getInstance().getValueByIndex(269);

        mRecentlyPlayedFragment = WatchHistoryFragment.newInstance(true, 24);
        mFavoritesFragment = FavoriteListFragment.newInstance(false, 33);

        ArrayList<String> title = new ArrayList<>();
        title.add(title_left);
        title.add(title_right);

        ArrayList<Fragment> mFragments = new ArrayList<>(2);
        mFragments.add(mRecentlyPlayedFragment);
        mFragments.add(mFavoritesFragment);

        // The fragment list and the title list are parallel and must have the same size.
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), mFragments, title);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title.get(i)));
        }

        contentPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(contentPager);
        // The limit equals the page count (2), so both fragments stay alive while the user
        // switches tabs.
        contentPager.setOffscreenPageLimit(title.size());
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 reports 1 and page 1 reports 2; any other index reports nothing.
                if (i == 0) {
                    Reporter.reportIntOnly(1);
                } else if (i == 1) {
                    Reporter.reportIntOnly(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs after setupWithViewPager because that call builds the tabs it changes. It turns off
        // long-press, and on API 26+ it clears the tooltip, because setTooltipText exists only
        // from Android O.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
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
     * Reloads both pages after the user data changes; it is reached only through showLoginInfo(4).
     */
    private void notifyRecFavData() {
        if (mRecentlyPlayedFragment != null) {
            mRecentlyPlayedFragment.loadData(9);
        }
        if (mFavoritesFragment != null) {
            mFavoritesFragment.loadData();
        }
    }

    /**
     * Acts only when the session is verified and a helper exists; it is called from onResume.
     */
    private void pauseWindowPlayer() {
        if (SessionManager.getInstance().verified && SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.pause();
        }
    }

    /**
     * Options 0–2 open the mail/phone popup and pass the option as its type, option 3 opens
     * registration in mode 1 and reports it, and higher options do nothing here.
     */
    private void showLoginGp() {
        loginGooglePop = new RatingPopup(this, mLoginSource);
        loginGooglePop.setListener(new RatingPopup.OptionListener() {

            @Override
            public void onOptionSelected(int option) {
                if (option < 3) {
                    showLoginMailPhone(option);
                } else {
                    if (option == 3) {
                        RegisterActivity.startMyActivity(LoginActivity.this, 1, "", mSource);
                        Reporter.reportSourceEvent(String.valueOf(mSource), 5, "1", "", "");
                    }
                }
            }
        });
    }

    /**
     * Callers pass type 1 from setViewText, 2 and 5 on the two login-success events, 3 on
     * EmptyBeanG and 4 on a user-data refresh. A face URL wins; otherwise a non-empty name shows
     * its first letter, so "Sam" gives "S"; otherwise the plain avatar view stays visible.
     */
    private void showLoginInfo(int type) {
        UserInfo mUserInfo = SyncUtils.getCurrentUser();
        if (SyncUtils.hasLoggedInUser() && mUserInfo != null) {
            if (!TextUtils.isEmpty(mUserInfo.user_face)) {
                ImageLoader.displayImageNoTransition(this, avatarView, mUserInfo.user_face, R.drawable.o9primary_prefers);
                avatarView.setVisibility(View.VISIBLE);
                avatarLetterText.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(mUserInfo.user_name)) {
                    // The isEmpty check guarantees at least one character, so substring(0, 1)
                    // cannot throw.
                    avatarLetterText.setText(mUserInfo.user_name.substring(0, 1));
                    avatarView.setVisibility(View.GONE);
                    avatarLetterText.setVisibility(View.VISIBLE);
                } else {
                    avatarView.setVisibility(View.VISIBLE);
                    avatarLetterText.setVisibility(View.GONE);
                }
            }

            userNameText.setText(mUserInfo.user_name);
            if (!TextUtils.isEmpty(mUserInfo.email)) {
                userEmailText.setText(mUserInfo.email);
                userEmailText.setVisibility(View.VISIBLE);
            } else {
                userEmailText.setVisibility(View.GONE);
            }
        } else {
            // Signed-out fallback: a placeholder image, with name and email text taken from
            // AppConfig entries.
            avatarView.setImageResource(R.drawable.o9primary_prefers);
            userEmailText.setVisibility(View.VISIBLE);
            userNameText.setText(AppConfig.getInstance().getValueByIndex(1800));
            userEmailText.setText(AppConfig.getInstance().getValueByIndex(1787));
        }
        // The prefill is reset on every header redraw, whatever the type.
        eAccount = "";
        ePwd = "";
        // The toast and the first-login record only happen after a login-success event, and only
        // if a user is now logged in.
        if (type == 2 || type == 5) {
            if (SyncUtils.hasLoggedInUser()) {
                // remember the time of the first successful login
                if (DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.firstLoginKey, 0) == 0) {
                    // The flag goes from 0 to 1, so the timestamp is written on the first login
                    // only; later logins find 1 and skip it.
                    DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.firstLoginKey, 1);
                    DefaultPrefs.putLong3(App.getSharedContext(), EncodedStringTable.firstLoginTimeKey, System.currentTimeMillis());
                }
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1814));
            }
        }
        // Only a refresh event reloads the pager lists.
        if (type == 4) {
            notifyRecFavData();
        }
    }

    /**
     * Dismisses any visible instance before the reference is replaced, so the old popup is not
     * left on screen without a handle. The current mSource, type and prefill credentials go to the
     * new popup.
     */
    private void showLoginMailPhone(int type) {
        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
        loginMailPhonePop = new BindAccountPopup(this, mSource, type, eAccount, ePwd);
        loginMailPhonePop.setListener(new BindAccountPopup.ResultListener() {

            @Override
            public void onResult(int type) {
                // Result 1 returns to the first popup, dismissing the old one before making a
                // fresh one; any other result closes both popups.
                if (type == 1) {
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
     * Stores source under the same xorDecode key that onCreate reads back.
     */
    public static void startMyActivity(Context context, int source) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    /**
     * Mirror of pauseWindowPlayer with the same conditions; only onBackPressed calls it, after the
     * screen finishes.
     */
    private void startWindowPlayer() {
        if (SessionManager.getInstance().verified && SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.start();
        }
    }

    /**
     * ddtv and dBJu share one branch: a logged-in user goes to person info (report 12), otherwise
     * the first login popup opens (report 11).
     */
    @OnClick({R.id.dBJu, R.id.dbGX, R.id.ddtv, R.id.dazm, R.id.ddZB})
    public void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.dbGX:
                // Unlike onBackPressed, closing through this button does not call
                // startWindowPlayer.
                finish();
                break;
            case R.id.ddZB:
                FeedbackActivity.startMyActivity(this, "", 0);
                break;
            case R.id.ddtv:
            case R.id.dBJu:
                if (SyncUtils.hasLoggedInUser()) {
                    PersonInfoActivity.startMyActivity(this, "1");
                    Reporter.reportIntOnly(12);
                } else {
                    showLoginGp();
                    Reporter.reportIntOnly(11);
                }
                break;
            case R.id.dazm:
                MainMenuActivity.startMyActivity(LoginActivity.this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.b4handle_line;
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * Handles only the RatingPopup request, and only while that popup exists. If a user is already
     * logged in when the result arrives, the popup just closes; otherwise the result intent goes
     * to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RatingPopup.requestCode && loginGooglePop != null) {
            if (SyncUtils.hasLoggedInUser()) {
                loginGooglePop.dismiss();
            } else {
                loginGooglePop.onGoogleSignInResult(data);
            }
        }
    }

    /**
     * Back closes the topmost layer first: the first popup, then the mail/phone popup, and only
     * then the screen itself.
     */
    @Override
    public void onBackPressed() {
        if (loginGooglePop != null && loginGooglePop.isShowing()) {
            loginGooglePop.dismiss();
        } else {
            if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
                loginMailPhonePop.dismiss();
            } else {
                super.onBackPressed();
                startWindowPlayer();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Uses the same xorDecode key as startMyActivity; defaults to 0.
            mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        }
        // Needs tabLayout and contentPager bound, so it runs after super.onCreate.
        initViewPaper();
        Reporter.reportBareMarker();
        Reporter.reportSingleEvent(String.valueOf(mSource));
    }

    @Override
    public void onDestroy() {
        // Drops the fragment references so the activity no longer holds them after destruction.
        super.onDestroy();
        if (mRecentlyPlayedFragment != null) {
            mRecentlyPlayedFragment = null;
        }
        if (mFavoritesFragment != null) {
            mFavoritesFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so the player is paused
        // whenever this screen is visible.
        pauseWindowPlayer();
    }

    @Override
    public void setViewText() {
        // Icons are set by numeric id; type 1 for the header triggers no toast and no reload.
        menuItemTop.setMyImageDrawable(127);
        loginEntry.setMyImageDrawable(160);
        menuItemBottom.setMyImageDrawable(166);
        showLoginInfo(1);
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread because every branch touches views. Strings are
        // compared with TextUtils.equals, so a result that matches no branch is ignored.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object result) {
                        if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                            // Both the hide and the stop events only hide the quick controls here.
                            hideQuickControlsView();
                        } else if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_STOP_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_PLAYER_STATE)) {
                            // nothing to do for this event on this screen
                        } else if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_LOGIN_SUCCESS)) {
                            // The header is redrawn before the popups close.
                            showLoginInfo(2);
                            hidePop();
                        } else if (result instanceof EmptyBeanG) {
                            // Only redraws the header and clears the prefill.
                            showLoginInfo(3);
                        } else if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_REFRESH_USER_DATA)) {
                            showLoginInfo(4);
                        } else if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_ACCOUNT_LOGIN_SUCCESS)) {
                            showLoginInfo(5);
                            hidePop();
                        } else if (result instanceof LoginMailEvent) {
                            // Cleared first so a missing field does not keep an older value: an
                            // event with account "a@b" and an empty password leaves eAccount "a@b"
                            // and ePwd "".
                            eAccount = "";
                            ePwd = "";
                            LoginMailEvent param = (LoginMailEvent) result;
                            if (param != null) {
                                if (!TextUtils.isEmpty(param.account)) {
                                    eAccount = param.account;
                                }
                                if (!TextUtils.isEmpty(param.password)) {
                                    ePwd = param.password;
                                }
                                // Reopens the mail/phone popup with the event's type and the
                                // prefill just stored.
                                showLoginMailPhone(param.type);
                            }
                        } else if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_SHOW_LOGIN)) {
                            showLoginGp();
                        } else if (result instanceof String && TextUtils.equals((String) result, EncodedStringTable.EVENT_CLOSE_MAIL_PHONE_LOGIN)) {
                            // Closes only the mail/phone popup and leaves the first popup as it
                            // is.
                            if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
                                loginMailPhonePop.dismiss();
                            }
                        }
                    }
                }).subscribe(RxBus.defaultAction());
    }

}
