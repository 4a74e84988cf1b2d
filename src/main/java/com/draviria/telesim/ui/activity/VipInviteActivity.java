/*
 * Shows an invite screen with a share tab and a discount tab in a ViewPager, built only after a
 * network request returns usable data. onCreate copies intent extras into fields, then getData
 * shows a loading view and calls ApiRequests.fetchBaseUrl; on success the response is parsed into
 * PriceResponse and initViewPaper creates both fragments from it, while on failure a retry button
 * appears that reruns getData. A red point appears when the server's count exceeds the count
 * stored in DefaultPrefs, and selecting the discount page stores the server count and hides it.
 * RxBus string events show or hide quick controls, and onStop resets two SessionManager fields.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.PriceResponse;
import com.draviria.telesim.ui.adapter.FragmentPagerListAdapter;
import com.draviria.telesim.ui.fragment.InviteShareFragment;
import com.draviria.telesim.ui.fragment.DiscountInviteFragment;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.net.api.ResultCallback;
import app.net.api.ApiRequests;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DefaultPrefs;
import app.util.JsonUtils;
import app.util.AppConfig;

/**
 * 会员邀请
 */
public class VipInviteActivity extends BaseActivity {

    @BindView(R.id.dDRu)
    public TabLayout tabLayout;
    @BindView(R.id.dCOr)
    public ViewPager viewPager;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dAwk)
    public View loadingView;
    @BindView(R.id.dBao)
    public LinearLayout redPointLayout;

    /**
     * Both fragment fields stay null until a load succeeds; onBackPressed relies on that to decide
     * whether a stay prompt can be shown.
     */
    public DiscountInviteFragment mVipInviteDiscountsFragment;
    public InviteShareFragment mVipInviteShareFragment;
    /**
     * Read from the intent in onCreate with default 0, passed to both fragments and reported as a
     * string.
     */
    public int mSource;
    public boolean showRedPoint;
    public String shareDoc;
    public String shareImg;
    /**
     * Count string from the response, null until a load succeeds; parsed each time the red point
     * is checked.
     */
    public String invitePNumTotal;


    @Override
    public int getLayoutId() {
        return R.layout.f19subscribe_keyboard;
    }


    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void setViewText() {

    }


    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread because the handlers change views; non-String
        // events are ignored, and two different event constants both hide the controls.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String) {
                            String method = (String) o;
                            if (TextUtils.equals(method, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                                hideQuickControlsView();
                            } else if (TextUtils.equals(method, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS_ALT)) {
                                hideQuickControlsView();
                            } else if (TextUtils.equals(method, EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                                showQuickControlsView();
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop runs whenever the screen leaves view, including going to the background, so these
        // session values are reset then too, not only on exit.
        SessionManager.getInstance().userId = "";
        SessionManager.getInstance().retryCount = 0;
    }

    /**
     * Loading and retry views are toggled as a pair: loading is shown and retry hidden before the
     * request, and the callback reverses that on error or unusable data.
     */
    private void getData() {
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.fetchBaseUrl(new ResultCallback() {
            @Override
            public void onError(int statusCode, String errString) {
                loadingView.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                loadingView.setVisibility(View.GONE);
                PriceResponse data = JsonUtils.fromJson2(content, PriceResponse.class);
                // A body that does not parse, or parses without its data part, is handled like a
                // network error and offers retry.
                if (data != null && data.getData() != null) {
                    invitePNumTotal = data.getData().getTc();
                    initViewPaper(data);
                    // This is the only place the red point is made visible, so it is checked once
                    // per successful load.
                    if (isShowRedPoint()) {
                        redPointLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Titles and fragments are paired by list index, and onPageSelected assumes the discount
     * fragment is the second page; reordering one list requires reordering the other and that
     * index check.
     */
    private void initViewPaper(PriceResponse result) {
        String inviteShare = AppConfig.getInstance().getValueByIndex(331);
        String inviteDiscount = AppConfig.getInstance().getValueByIndex(2129);
        // The share fragment gets true and shareImg, the discount fragment false and no image;
        // both get the same source, red-point flag, share text and response.
        mVipInviteShareFragment = InviteShareFragment.newInstance(true, mSource, showRedPoint, shareDoc, result, shareImg);
        mVipInviteDiscountsFragment = DiscountInviteFragment.newInstance(false, mSource, showRedPoint, shareDoc, result);

        final ArrayList<String> listArray = new ArrayList<>();
        listArray.add(inviteShare);
        listArray.add(inviteDiscount);
        final ArrayList<Fragment> list_fragment = new ArrayList<>(2);
        list_fragment.add(mVipInviteShareFragment);
        list_fragment.add(mVipInviteDiscountsFragment);
        FragmentPagerListAdapter mAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), list_fragment, listArray);
        for (int i = 0; i < listArray.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listArray.get(i)));
        }
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit equal to the page count keeps both fragments alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(listArray.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the discount tab clears the red point
                if (position == 1) {
                    saveRedPointFlag();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the pager is attached so it reaches the tabs as they stand then; disabling
        // long click and clearing the tooltip stops a long press from showing the tab title, and
        // tooltips only exist from API 26 (O), hence the version check.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                final View tabView = tab.view;
                tabView.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabView.setTooltipText("");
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
     * Example: stored count 3 and server "5" gives true; server "3" gives false. An empty or null
     * count gives false, a non-numeric one throws inside the try and also gives false, and with
     * nothing stored the default 0 makes any positive count show the point.
     */
    private boolean isShowRedPoint() {
        try {
            int localTc = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_INVITE_COUNT, 0);
            if (!TextUtils.isEmpty(invitePNumTotal) && Integer.parseInt(invitePNumTotal) > localTc) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Writes only when the point is due, so the stored count only ever moves up to a larger server
     * value; with stored 3 and server 5 it hides the point and saves 5, after which 5 > 5 is false
     * and nothing more happens.
     */
    private void saveRedPointFlag() {
        try {
            if (isShowRedPoint()) {
                redPointLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(invitePNumTotal)) {
                    DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_INVITE_COUNT, Integer.parseInt(invitePNumTotal));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each overload stores its arguments as intent extras; onCreate reads whatever extras are
     * present.
     */
    public static void startMyActivity(Context context, int type) {
        Intent starter = new Intent(context, VipInviteActivity.class);
        starter.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type);
        context.startActivity(starter);
    }

    public static void startMyActivity(Context context, int type, boolean playSuccessRequestInvite) {
        Intent starter = new Intent(context, VipInviteActivity.class);
        starter.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type);
        starter.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), playSuccessRequestInvite);
        context.startActivity(starter);
    }

    public static void startMyActivity(Context context, int type, String shareDoc, String shareImg) {
        Intent starter = new Intent(context, VipInviteActivity.class);
        starter.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type);
        starter.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), shareDoc);
        starter.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), shareImg);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent extras fall back to 0 and false, and the two strings become null.
        mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        showRedPoint = getIntent().getBooleanExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), false);
        shareDoc = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        shareImg = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        // The request starts on every creation, including recreation after a configuration change,
        // and the report is sent with the source as text.
        getData();
        Reporter.reportAccountEvent(String.valueOf(mSource));
    }

    @Override
    public void onBackPressed() {
        // With a stored user id the back press behaves normally; without one it is diverted to the
        // share fragment's stay prompt, so the screen does not close here.
        String userId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_USER_ID, "");
        if (!TextUtils.isEmpty(userId)) {
            super.onBackPressed();
        } else {
            // Prompt the user before leaving
            if (mVipInviteShareFragment != null) {
                mVipInviteShareFragment.showUrgetostayDialog();
            } else {
                super.onBackPressed();
            }
        }

    }

    @OnClick({R.id.dbGX, R.id.dcfV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dcfV:
                getData();
                break;
            case R.id.dbGX:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the quick controls on every resume, undoing any hide event received while the
        // screen was in the background.
        showQuickControlsView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the fragment references also makes any later onBackPressed take the plain back
        // path.
        mVipInviteShareFragment = null;
        mVipInviteDiscountsFragment = null;
    }
}
