/*
 * Runs the app's main screen: a ViewPager of four tab fragments under a custom bottom bar, plus a
 * startup chain that onCreate fires in a fixed order. Data from Firebase dynamic links, intent
 * extras, push payloads and RxBus events is parsed into DefaultPrefs keys and SessionManager
 * flags. Server, billing and ad callbacks read those same keys to decide which guide, purchase
 * offer, player or interstitial appears. Several callbacks end in recreate(), so static fields
 * keep their values across the rebuild while instance fields start over. A broadcast receiver and
 * onPictureInPictureModeChanged move the quick-controls player into and out of picture-in-picture.
 */
package com.draviria.telesim.ui.activity;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kochava.tracker.events.Events;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.AppConfigResponse;
import com.draviria.telesim.data.bean.CachedRecord;
import com.draviria.telesim.data.bean.ConfigResponse;
import com.draviria.telesim.data.bean.HomeResponse;
import com.draviria.telesim.data.bean.InviteInfoBean;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.data.bean.ProductInfo;
import com.draviria.telesim.data.bean.PushMessageBean;
import com.draviria.telesim.data.bean.VideoMeta;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;
import com.draviria.telesim.ui.adapter.FragmentTabAdapter2;
import com.draviria.telesim.data.bean.AdTimeResponse;
import com.draviria.telesim.ui.dialog.ChannelDetailDialog;
import com.draviria.telesim.ui.dialog.ContactChannelDialog;
import com.draviria.telesim.ui.dialog.ExitDialog;
import com.draviria.telesim.ui.dialog.InfoDialog;
import com.draviria.telesim.ui.dialog.NotificationGridDialog;
import com.draviria.telesim.ui.dialog.PriceDialog;
import com.draviria.telesim.ui.dialog.PurchaseDialog;
import com.draviria.telesim.ui.dialog.PurchaseDialog2;
import com.draviria.telesim.ui.dialog.PurchaseDialog3;
import com.draviria.telesim.ui.dialog.StatusDialog;
import com.draviria.telesim.ui.dialog.UpgradeDialog;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.fragment.GameScheduleFragment;
import com.draviria.telesim.ui.fragment.HomeTabFragment;
import com.draviria.telesim.ui.fragment.LibraryFragment;
import com.draviria.telesim.ui.fragment.SubscriptionFragment2;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import t.c.a.c.a0_2;
import t.c.a.c.b0;
import t.c.a.c.d;
import t.c.a.c.f;
import t.c.a.c.h;
import t.c.a.c.r_2;
import t.c.a.c.z_2;

import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.ads.InterstitialAdController;
import app.ads.InterstitialAdLoader;
import app.ads.RewardedAdManager;
import tv.player.app.core.event.DeepLinkSavedEvent;
import tv.player.app.core.event.GuideEvent;
import app.net.IntHolder;
import app.net.LoginMailEvent;
import tv.player.app.core.event.LoginRefreshEvent;
import tv.player.app.core.event.SearchTagsEvent;
import app.net.UriHolder;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import t.u.a.i.dialogs.ToastDialog;
import t.u.a.i.tasks.ToastOnCompleteListener;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.AppSettingsHelper;
import app.util.ChatUserManager;
import app.util.DateUtils;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.Navigator;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.RxBus;
import app.util.StorageHelper;
import app.util.StrListPrefs;
import app.util.SyncUtils;
import app.util.Threads;
import app.util.ToastUtils;
import app.util.WeakContextHandler;
import app.util.calendar.CalendarUtils;
import tv.player.app.util.push.PushNavigator;
import tv.player.app.util.push.PushStore;


/**
 * Most decisions here pass through SessionManager flags. blocked and pending make
 * showRemoveAdGuide return early, checked suppresses the interstitial on the interstitial event,
 * and verified marks a live quick player that may enter picture-in-picture. Keep these flags
 * consistent when adding a new guide or player entry point.
 */
public class MainActivity extends BaseActivity {
    /**
     * Broadcast action registered in initMainReceiver and compared in HomeReceiver. A broadcast
     * carrying it recreates the activity, subject to the showtype guard there.
     */
    public static String Refresh_UI = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Static, so it is shared by every instance. It is set in onResume before super and cleared in
     * onPause. HomeReceiver enters picture-in-picture only while it is true, and StatusDialog and
     * ToastDialog are shown only while it is true.
     */
    public static boolean isForeground = false;
    /**
     * Static, so the values HomeReceiver writes survive the recreate() that follows. Once showtype
     * is non-zero, further refresh broadcasts are ignored for the rest of the process.
     */
    public static boolean show777 = false;
    public static int showtype = 0;
    /**
     * Assigned in initGooglePay before loadPurchasedItems is called, so the nested callbacks that
     * dereference it find it set.
     */
    public d billingClient;
    @BindView(R.id.ddXQ)
    public Toolbar mainToolbar;
    @BindView(R.id.dCOr)
    public NoScrollViewPager viewPager;

    /**
     * The insertion order in initView fixes the page indices used everywhere else: 0 home, 1
     * schedule, 2 library, 3 subscription. onBottomTabClick, onPageSelected, onBackPressed and the
     * vip guide event handler all depend on these numbers.
     */
    public ArrayList<Fragment> frags = new ArrayList<Fragment>();
    public HomeTabFragment mHomefragment;
    public GameScheduleFragment mGameScheduleFragment;
    public LibraryFragment myLibraryFragment;
    public SubscriptionFragment2 mPfragment;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first back
     * press on the home screen always shows the toast.
     */
    public long mPreTime;
    /**
     * Mirrors the selected page by hand. It is updated in onBottomTabClick and initView, not in
     * onPageSelected.
     */
    public int mPosition = 0;
    public boolean mCloseFullPlayer = false;
    /**
     * Fixed source code passed as the last argument of the switch reports in loadBusinessMode.
     */
    public int movie_switch_source = 1;
    /**
     * Reference value that the resolution fields of the loadBusinessMode response are compared
     * against; a match turns the matching switch on.
     */
    public String RESS_S = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Filled from the first two entries of MembershipUtils.getShareParams in getShareData. The
     * values are then sent with submitPairB and handed to every StatusDialog.
     */
    public String u_status = "0";
    public String u_product = "";
    /**
     * Passed to each StatusDialog built in getShareData. initNav resets it when a push of type
     * 1007 is opened.
     */
    public String xiajiaGuideSource = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Evaluated once, when this instance is constructed, and reported as 1 when true and 2 when
     * false from initPushTopic and dealWithFCMSub. A permission granted later in the same instance
     * is not reflected here.
     */
    public boolean notificationEnabled = AppSettingsHelper.checkAppOpsPermissionDynamic(ResourceUtils.getContext());
    /**
     * Position in the rotating search hint. It only grows; changeSearchTags maps it into the list
     * with a modulo.
     */
    public int tagIndex = 0;
    /**
     * Registered in initMainReceiver during onCreate and unregistered in onDestroy. The null check
     * there covers a destroy that happens before registration.
     */
    public HomeReceiver homeWatcherReceiver;
    public StatusDialog guideNewAppDialog;

    /**
     * Becomes true only inside the AppLovin initialization callback. initAD returns before
     * starting the SDK for users with access, so for them it stays false and showInterstitialAD
     * shows nothing.
     */
    public boolean isInItAd = false;
    /**
     * Created lazily by enterPicInPic and reused on later entries; only the aspect ratio is set on
     * it.
     */
    public PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    /**
     * True between the picture-in-picture enter and exit callbacks; onStop reads it.
     */
    public boolean isPIPMode;
    public int clickPipType = 0;
    public int playviewH = 0;
    public int playviewW = 0;

    /**
     * Both login popups are kept so that onBackPressed, onActivityResult, hidePop and the login
     * events can dismiss or feed them. showLoginInfo also treats a non-null loginGooglePop as
     * proof that the login started from this screen.
     */
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;
    /**
     * Login source passed to both popups, to RegisterActivity and to the reports. It is 39 for a
     * login started from the home screen and 43 for one started to reach the invite page.
     */
    public int mLoginSource = 39;
    public int showLoc = 0; //0主页不跳转 1,跳转邀请
    /**
     * Prefill values for BindAccountPopup. They are replaced on every LoginMailEvent and reset to
     * empty when the event carries none.
     */
    public String eAccount = "";
    public String ePwd = "";
    /**
     * Set once a StatusDialog has been built in getShareData. From then on, showRemoveAdGuide
     * returns at once for this instance.
     */
    public boolean isShowXiaGuideDialog = false;
    /**
     * Records collected in getScNotifyMData for the first notification guide. showGuideDialog and
     * showNotifyGuideD show them when the list is non-empty.
     */
    public List<CachedRecord> scNotifyDatas = new ArrayList<>();
    /**
     * New-channel record from the last getScNotifyMData response. While it is null, showNewCGuideD
     * only reports and returns.
     */
    public HomeResponse.Data3DTO.NcDTO mNewCBean = null;
    @BindView(R.id.dCCA)
    public ImageResourceView scheduleTabIcon;
    @BindView(R.id.dDmP)
    public TextView libraryTabText;
    @BindView(R.id.dfLR)
    public TextView scheduleTabText;
    @BindView(R.id.dBcl)
    public ImageResourceView homeTabIcon;
    @BindView(R.id.dCHy)
    public ImageResourceView libraryTabIcon;
    @BindView(R.id.dCfE)
    public TextView searchTagText;
    @BindView(R.id.dCFE)
    public TextView homeTabText;
    @BindView(R.id.dCfF)
    public TextView profileTabText;
    @BindView(R.id.dbtO)
    public ImageResourceView topLeftIcon;
    @BindView(R.id.dfdh)
    public ImageResourceView topRightIcon;
    @BindView(R.id.deUX)
    public ImageResourceView profileTabIcon;
    @BindView(R.id.dcYU)
    public View subLoginGuideLayout;
    @BindView(R.id.dadR)
    public TextView subLoginGuideTitle;
    @BindView(R.id.ddob)
    public TextView subLoginGuideButton;

    @BindView(R.id.dcLD)
    public LinearLayout bottomLayout;

    @BindView(R.id.dfiO)
    public ImageResourceView inviteTabIcon;
    @BindView(R.id.daez)
    public View vipGuideView;
    @BindView(R.id.ddWd)
    public View inviteRedPoint;


    //显示会员,记录此项状态
    public boolean showMonthVipInviteFlag = false;
    public int inviteNum = 0; //邀请总数,当前会员总数量>本地存储数量时红点出现

    @Override
    public int getLayoutId() {
        return R.layout.j20tempers_expounded;
    }

    /**
     * The startup order matters. setOpenSp must update the open counter before getStripProductData
     * and the guide methods read it. initView must bind the tabs before initGooglePay, initNav or
     * any callback touches views. initNav comes after initView, so the pages exist when push
     * navigation or dealLaXinData runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().finishAll(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        ActivityStack.getInstance().add(AppConfig.xorDecode(new byte[]{}, new byte[]{}), this);
        setOpenSp();
        getGoogleDeepLinkData();
        initView();
        initAD();
        kochavaPoint();
        RewardedAdManager.adShowing = false;
        initGooglePay();
        getStripProductData();
        initPushTopic();
        getAdTimeTimes();
        initMainReceiver();
        showGpAppReviews();
        initNav(getIntent());
        requestNotifyPer();
    }

    /**
     * Counts launches but stops at 3: a stored 0 becomes 1, 1 becomes 2, 2 becomes 3, and 3 is
     * left alone. Callers only ask whether the value is 1 (first launch) or greater than 1 (a
     * later launch), so the cap stops the growth without changing those answers.
     */
    private void setOpenSp() {
        int openNum = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_OPEN_COUNT, 0);
        if (openNum < 3) {
            DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_OPEN_COUNT, ++openNum);
        }
    }

    /**
     * Reads a Firebase dynamic link from the current intent; listeners bound to the activity are
     * dropped when it stops. A null result means there is no link. Once any deep link is stored
     * under KEY_DEEP_LINK, later links are ignored here, so the first link wins. Parsing errors
     * are swallowed and failures are ignored.
     */
    private void getGoogleDeepLinkData() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData data) {
                if (data != null) {
                    try {
                        Uri deepLink = data.getLink();
                        if (!TextUtils.isEmpty(DefaultPrefs.getString3(MainActivity.this, EncodedStringTable.KEY_DEEP_LINK, ""))) {
                            return;
                        }
                        dealDeepLinkParaValue(deepLink, false);
                    } catch (Exception e) {
                    }
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * Sets up purchase state. The updated-purchases listener is empty, so purchases are picked up
     * only by the queries below. BillingManager's stored items load first; their callback sets
     * KEY_NO_GOOGLE_VIP and then connects billingClient. Every outcome of that connection,
     * including a failure or a disconnect, ends in getShareData. Only the successful path also
     * refreshes the subscription and in-app records.
     */
    private void initGooglePay() {
        t.c.a.c.v_2 purchasesUpdatedListener = new t.c.a.c.v_2() {
            @Override
            public void d(h billingResult, List<r_2> list) {
            }
        };

        billingClient = d.i(this).c(purchasesUpdatedListener).b().a();
        BillingManager.getInstance().loadPurchasedItems(new BillingManager.ItemsListener() {
            @Override
            public void onItemsLoaded(List<ProductInfo> items) {
                verifySp();
                // How the flag is set: a user without access whose items are [A, vip] gets false,
                // and with items [A] gets true. An empty list, or a user with access, gets false.
                // Only the true case makes jumpSubGuide and showRegressionDialog fetch the price
                // config.
                if (!SessionManager.getInstance().hasAccess() && items != null && items.size() > 0) {
                    boolean isonsp = false;
                    for (ProductInfo item : items) {
                        if (TextUtils.equals(item.getProductId(), PreferenceKeys.vipProductId)) {
                            isonsp = true;
                        }
                    }
                    if (!isonsp) {
                        //没有googlvip,标志一下
                        DefaultPrefs.putBoolean3(ResourceUtils.getContext(), EncodedStringTable.KEY_NO_GOOGLE_VIP, true);
                    } else {
                        DefaultPrefs.putBoolean3(ResourceUtils.getContext(), EncodedStringTable.KEY_NO_GOOGLE_VIP, false);
                    }
                } else {
                    DefaultPrefs.putBoolean3(ResourceUtils.getContext(), EncodedStringTable.KEY_NO_GOOGLE_VIP, false);
                }

                billingClient.q(new f() {
                    @Override
                    public void a(h billingResult) {
                        // A result code of 0 is the only case that goes on to query products and
                        // purchases. Any other code skips straight to getShareData.
                        if (billingResult.b() == 0) {
                            billingClient.p(MainActivity.this, t.c.a.c.k.b().a().c(), new t.c.a.c.l() {
                                @Override
                                public void a(@NonNull t.c.a.c.m billingAckResult) {
                                }
                            });
                            // Asks for the details of the single subscription product. When a
                            // returned entry's id matches, its price string is kept in
                            // StorageHelper.subPrice; with no match the old price stays.
                            List<String> skuList = new ArrayList<>();
                            skuList.add(PreferenceKeys.subProductId);
                            a0_2.a params1 = a0_2.c();
                            params1.b(skuList).c("subs");
                            billingClient.o(params1.a(), new b0() {
                                @Override
                                public void b(h billingResult, List<z_2> skuDetailsList) {
                                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                        for (int i = 0; i < skuDetailsList.size(); i++) {
                                            z_2 skuDetails1 = skuDetailsList.get(i);
                                            if (skuDetails1 != null) {
                                                if (TextUtils.equals(skuDetails1.n(), PreferenceKeys.subProductId)) {
                                                    StorageHelper.subPrice = skuDetails1.k();
                                                }
                                            }
                                        }
                                    }

                                    // The subscription purchase list decides stored access: a
                                    // non-empty list enables it and starts getDLInfo, an empty one
                                    // disables it. The block is moved to the main thread because
                                    // isShowSubLoginGuide and showMonthVipInvite change views.
                                    billingClient.n("subs", new t.c.a.c.u_2() {
                                        @Override
                                        public void c(@NonNull h billingResult, @NonNull List<r_2> list) {
                                            Threads.runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    BillingManager.savePurchases(list, -1);
                                                    if (list.size() > 0) {
                                                        SessionManager.getInstance().setStoredEnabled(true);
                                                        getDLInfo();
                                                    } else {
                                                        SessionManager.getInstance().setStoredEnabled(false);

                                                    }
                                                    // These calls run after stored access has been
                                                    // updated, so getShareData, the login guide and the
                                                    // invite offer all see the new state.
                                                    getShareData();
                                                    isShowSubLoginGuide();
                                                    //刷新首页邀请
                                                    showMonthVipInvite(1);
                                                    getDiscountProductVipInviteRe(PreferenceKeys.inviteProductId);
                                                }
                                            });


                                        }
                                    });
                                    //inapp部分
                                    t.c.a.c.y_2 inAppParams = t.c.a.c.y_2.a().b("inapp").a();
                                    // In-app records are sorted with larger h() values first, and
                                    // only the head is kept; its d() and k() values are stored as
                                    // the token and the order. An empty list clears both to "".
                                    // showRemoveAdGuide and getScNotifyMData later branch on
                                    // whether this token is empty.
                                    billingClient.m(inAppParams, new t.c.a.c.u_2() {
                                        @Override
                                        public void c(@NonNull h inApplingResult, @NonNull List<r_2> inAppList) {

                                            if (inAppList.size() > 0) {
                                                Collections.sort(inAppList, new Comparator<r_2>() {
                                                    @Override
                                                    public int compare(r_2 o1, r_2 o2) {
                                                        if (o1.h() < o2.h()) {
                                                            return 1;
                                                        } else {
                                                            return -1;
                                                        }
                                                    }
                                                });

                                                r_2 item = inAppList.get(0);
                                                if (item != null) {
                                                    BillingManager.refreshPurchaseCache(item);
                                                    DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.KEY_INAPP_TOKEN, item.d());
                                                    DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.KEY_INAPP_ORDER, item.k());
                                                }


                                            } else {
                                                DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.KEY_INAPP_TOKEN, "");
                                                DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.KEY_INAPP_ORDER, "");
                                            }
                                        }
                                    });


                                }
                            });

                        } else {
                            getShareData();
                        }

                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // A dropped service connection still runs getShareData, so the server
                        // config is fetched even without billing.
                        getShareData();
                    }
                });
            }
        });
    }

    /**
     * Sets the tab labels from AppConfig strings, builds the four page fragments and selects home.
     * An offscreen limit equal to the page count keeps all four pages alive, so switching tabs
     * does not rebuild fragments.
     */
    private void initView() {
        topLeftIcon.setMyImageDrawable(234);
        topRightIcon.setMyImageDrawable(236);
        searchTagText.setText(AppConfig.getInstance().getValueByIndex(1602));
        homeTabText.setText(AppConfig.getInstance().getValueByIndex(1436));
        profileTabText.setText(AppConfig.getInstance().getValueByIndex(1464));
        scheduleTabText.setText(AppConfig.getInstance().getValueByIndex(1729));
        libraryTabText.setText(AppConfig.getInstance().getValueByIndex(1216));
        showLoginInfo(1);
        mHomefragment = HomeTabFragment.newInstance(true, 1);
        mGameScheduleFragment = GameScheduleFragment.newInstance(false, 2);
        myLibraryFragment = LibraryFragment.newInstance(false, 1);
        mPfragment = SubscriptionFragment2.newInstance(7, false, false);
        frags.add(mHomefragment);
        frags.add(mGameScheduleFragment);
        frags.add(myLibraryFragment);
        frags.add(mPfragment);


        FragmentTabAdapter2 tabAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), frags, null);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(frags.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving home posts EVENT_PAGE_CHANGED. The login guide is only made INVISIBLE
                // here and comes back on return to home. A guide closed by the user or by the
                // 30-second timer is GONE and is not brought back.
                if (position != 0) {
                    RxBus.getDefault().post(EncodedStringTable.EVENT_PAGE_CHANGED);
                }
                if (position == 0) {
                    if (subLoginGuideLayout.getVisibility() == View.INVISIBLE) {
                        subLoginGuideLayout.setVisibility(View.VISIBLE);
                    }
                    // Returning to home refreshes the invite icon and its red point.
                    showMonthVipInvite(2);
                } else {
                    if (subLoginGuideLayout.getVisibility() == View.VISIBLE) {
                        subLoginGuideLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Gives the same highlight as a click on the home tab. resetBottomUi must run before the
        // home icon and colour are set, or it would overwrite them.
        viewPager.setCurrentItem(0);
        mPosition = 0;
        resetBottomUi();
        homeTabIcon.setMyImageDrawable(52);
        homeTabText.setTextColor(ResourceUtils.getColor(R.color.aDB));


    }

    /**
     * Routes pushes. Type 1007 expects a PushMessageBean under EXTRA_PUSH_DATA, and a non-empty
     * getFb_Id must be a decimal integer, because it is parsed to cancel that stored notification
     * before navigation. Any other intent with extras is parsed by PushStore and handed to
     * PushNavigator. extrasIntentData runs in both cases.
     */
    private void initNav(Intent intent) {
        int type = intent.getIntExtra(
                EncodedStringTable.EXTRA_PUSH_TYPE,
                -1);
        if (type == 1007) {
            PushMessageBean data = (PushMessageBean) intent.getSerializableExtra(EncodedStringTable.EXTRA_PUSH_DATA);
            if (!TextUtils.isEmpty(data.getFb_Id())) {
                PushStore.getInstance(App.getSharedContext()).cancel(Integer.parseInt(data.getFb_Id()));
            }
            PushNavigator.open(this, data);
            xiajiaGuideSource = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                PushNavigator.openExtras(this, PushStore.getInstance(App.getSharedContext()).parseExtras(bundle));
            }
        }
        extrasIntentData();

    }

    /**
     * Reads deep-link style parameters from plain intent extras and passes them to dealLaXinData
     * with an empty url, so none of them is saved as KEY_DEEP_LINK there. Any exception skips the
     * rest of the method, including removeIntent.
     */
    private void extrasIntentData() {
        try {
            if (getIntent() == null) {
                return;
            }
            String linkId = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String linkUser = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String playLink = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String linkUnique = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String linkExtra = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String linkType = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String replayKey = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String replayName = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String replayHost = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String linkCode = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String subFlag = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String vipFlag = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String baseFlag = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String reserved = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            // Mind the argument order: subFlag is passed before linkCode, matching the
            // dealLaXinData signature even though the extras are read in the other order.
            dealLaXinData("", linkId, linkUser, playLink, linkUnique, linkExtra, linkType, replayKey, replayName,
                    replayHost, subFlag, linkCode, vipFlag, baseFlag, reserved);
            if (TextUtils.equals(getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{})),
                    AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                dealXiaJiaGuideData("",
                        getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{})),
                        getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{})),
                        getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{})),
                        getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{})),
                        getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{})),
                        baseFlag, reserved);
            }
            // Removing the extras stops recreate(), which rebuilds the activity with the same
            // Intent, from applying the same link data again.
            removeIntent();
        } catch (Exception e) {
        }
    }

    /**
     * Removes twenty extra keys from the current intent. Keep this list in step with the keys read
     * in extrasIntentData.
     */
    private void removeIntent() {
        if (getIntent() != null) {
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            getIntent().removeExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles clicks on the bottom bar, the search box and the login guide. Each tab case selects
     * the page, stores mPosition, resets every tab's style and then highlights the chosen tab. The
     * toolbar is visible only on home.
     */
    @OnClick({R.id.dCIu, R.id.dBcl, R.id.ddGb, R.id.dcLD, R.id.dfaP, R.id.dcuX, R.id.dCkd, R.id.dDwB, R.id.ddob, R.id.dbSs})
    public void onBottomTabClick(View view) {
        switch (view.getId()) {
            case R.id.dCIu:
                viewPager.setCurrentItem(0);
                mPosition = 0;
                resetBottomUi();
                mainToolbar.setVisibility(View.VISIBLE);
                homeTabIcon.setMyImageDrawable(52);
                homeTabText.setTextColor(ResourceUtils.getColor(R.color.aDB));
                break;
            case R.id.ddGb:
                viewPager.setCurrentItem(1);
                mPosition = 1;
                resetBottomUi();
                mainToolbar.setVisibility(View.GONE);
                scheduleTabIcon.setMyImageDrawable(206);
                scheduleTabText.setTextColor(ResourceUtils.getColor(R.color.aDB));
                break;
            case R.id.dCkd:
                viewPager.setCurrentItem(2);
                mPosition = 2;
                resetBottomUi();
                mainToolbar.setVisibility(View.GONE);
                libraryTabIcon.setMyImageDrawable(235);
                libraryTabText.setTextColor(ResourceUtils.getColor(R.color.aDB));
                // Opening the library hides the vip guide. The EVENT_SHOW_VIP_GUIDE handler also
                // refuses to show it while mPosition is 2.
                if (vipGuideView != null) {
                    vipGuideView.setVisibility(View.GONE);
                }
                break;
            case R.id.dcuX:
                // When invite is on, opening the invite page also marks the current inviteNum as
                // seen, so the red point returns only once the server count rises above it. For
                // example, with 5 seen, a response with 6 shows the point again. When invite is
                // off, the premium page opens instead.
                if (showMonthVipInviteFlag) {
                    VipInviteActivity.startMyActivity(this, 3);
                    if (inviteRedPoint.getVisibility() == View.VISIBLE) {
                        inviteRedPoint.setVisibility(View.INVISIBLE);
                        DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_INVITE_SEEN, inviteNum);
                    }
                    Reporter.reportNineFields(2, "", "", "", "", "", "48", "", "");
                } else {
                    Navigator.openPremium(this, 3);
                    Reporter.reportNineFields(2, "", "", "", "", "", "", "", "");
                }

                break;
            case R.id.dfaP:
                viewPager.setCurrentItem(3);
                mPosition = 3;
                resetBottomUi();
                profileTabText.setTextColor(ResourceUtils.getColor(R.color.aDB));
                // Only users with access get icon 21. For others the icon stays as
                // notifyPremiumTabUi set it during resetBottomUi.
                if (SessionManager.getInstance().hasAccess()) {
                    profileTabIcon.setMyImageDrawable(21);
                }
                mainToolbar.setVisibility(View.GONE);
                break;
            case R.id.dDwB:
                Navigator.openSearch(this, 7, searchTagText.getText().toString());
                Reporter.reportNineFields(1, "", "", "", "", "", "", "", "");
                break;
            case R.id.ddob:
                // Uses GONE rather than INVISIBLE, so onPageSelected does not bring the guide
                // back. The login then starts as a home login with source 39.
                subLoginGuideLayout.setVisibility(View.GONE);
                Reporter.reportIntEvent(14);
                showLoc = 0;
                mLoginSource = 39;
                showLoginGp();
                break;
            case R.id.dbSs:
                subLoginGuideLayout.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Puts every tab into its unselected style. The profile icon comes from notifyPremiumTabUi
     * because it depends on access.
     */
    private void resetBottomUi() {
        homeTabIcon.setMyImageDrawable(58);
        scheduleTabIcon.setMyImageDrawable(202);
        libraryTabIcon.setMyImageDrawable(237);

        notifyPremiumTabUi();
        homeTabText.setTextColor(ResourceUtils.getColor(R.color.aft));
        profileTabText.setTextColor(ResourceUtils.getColor(R.color.aft));
        scheduleTabText.setTextColor(ResourceUtils.getColor(R.color.aft));
        libraryTabText.setTextColor(ResourceUtils.getColor(R.color.aft));
    }

    /**
     * Acts only while SessionManager reports a verified quick player and a player object exists.
     * verified is cleared first, so a second call returns at once. Type 3, used when
     * picture-in-picture ends, also posts EVENT_CLOSE_PIP.
     */
    private void closeIPTVQuickControls(int closeType) {
        if (!SessionManager.getInstance().verified) return;
        if (SessionManager.getInstance().requestHelper == null) return;
        SessionManager.getInstance().verified = false;
        RxBus.getDefault().post(EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS);
        if (closeType == 3) {
            RxBus.getDefault().post(EncodedStringTable.EVENT_CLOSE_PIP);
        }
    }

    /**
     * Exit path. super.onBackPressed runs the framework's back action and skips this class's own
     * onBackPressed. The shared player is then stopped and released, and the session's player
     * fields are cleared.
     */
    private void endPlayerAbout() {
        super.onBackPressed();
        if (SessionManager.getInstance().verified) {
            SessionManager.getInstance().verified = false;
            SessionManager.getInstance().tabConfig = null;
        }
        if (SessionManager.getInstance().requestHelper != null) {
            media.player.PlayerFacade player = SessionManager.getInstance().requestHelper;
            if (player != null) {
                player.stop();
                player.release();
                SessionManager.getInstance().requestHelper = null;
            }
        }
    }

    /**
     * Stops the quick player before the login popup opens, but only for a home login (showLoc 0);
     * the invite login leaves it playing. The player is paused, stopped and released in that order
     * and then dropped.
     */
    private void endQuickPlayer() {
        if (showLoc == 0) {
            if (SessionManager.getInstance().verified) {
                hideQuickControlsView();
                if (SessionManager.getInstance().requestHelper != null) {
                    SessionManager.getInstance().requestHelper.pause();
                    SessionManager.getInstance().requestHelper.stop();
                    SessionManager.getInstance().requestHelper.release();
                    SessionManager.getInstance().requestHelper = null;
                }
                SessionManager.getInstance().verified = false;
            }
        }

    }

    /**
     * 首页 退出app提示
     */
    private void exitLogic() {
        // Exit needs two presses within 2000 ms. For example, a press at 10000 ms shows the toast
        // and stores 10000. A press at 11500 ms is 1500 ms later and exits. A press at 12500 ms is
        // 2500 ms later, so it shows the toast again instead.
        long currentTime = System.currentTimeMillis();
        if (currentTime - mPreTime > 2000) {
            String msg = AppConfig.getInstance().getValueByIndex(573);
            ToastUtils.show(msg);
            mPreTime = System.currentTimeMillis();
        } else {
            endPlayerAbout();

        }
    }

    /**
     * setIntent must come before the two readers, because getGoogleDeepLinkData and
     * extrasIntentData read getIntent() rather than the parameter.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            getGoogleDeepLinkData();
        } catch (Exception e) {

        }
        initNav(intent);
    }

    /**
     * isForeground is set before super, so anything triggered during resume already sees the
     * screen as visible. The hint list is rebuilt before it is advanced, so each resume shows the
     * next tag of the fresh list.
     */
    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
        updateSearchData();
        changeSearchTags();
        showInviteSuccesDialog();
        //邀请
        showMonthVipInvite(3);
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
        mCloseFullPlayer = false;
    }

    /**
     * The interstitial controllers are released before super. The receiver is unregistered so that
     * it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        releaseAdSourse();
        super.onDestroy();
        if (null != homeWatcherReceiver) {
            unregisterReceiver(homeWatcherReceiver);
        }
        if (mPfragment != null) {
            mPfragment = null;
        }
        if (mHomefragment != null) {
            mHomefragment = null;
        }
        if (viewPager != null) {
            viewPager = null;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void setViewText() {

    }

    /**
     * 广播接收者，监听关闭系统弹窗的广播，满足条件时进入画中画模式
     */
    public class HomeReceiver extends BroadcastReceiver {

        /**
         * Key of the reason extra carried by ACTION_CLOSE_SYSTEM_DIALOGS, and the reason value
         * that starts picture-in-picture.
         */
        public final String extraKey = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String triggerValue = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String otherValue = AppConfig.xorDecode(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Refresh broadcasts recreate the activity only while showtype is 0. A broadcast whose
            // extra is absent or 0 leaves showtype at 0, so the next refresh broadcast recreates
            // again. A non-zero value blocks all later ones in this process.
            if (TextUtils.equals(Refresh_UI, action)) {
                if (showtype == 0) {
                    showtype = intent.getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
                    show777 = true;
                    recreate();
                }
            } else if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(extraKey);
                if (TextUtils.equals(triggerValue, reason)) {
                    if (isForeground) {
                        //当前播放器正在播放时才进入画中画
                        if ((SessionManager.getInstance().requestHelper != null) && SessionManager.getInstance().requestHelper.isPlaying()) {
                            // Entering needs the screen in the foreground and either a playing
                            // player, which sets verified here, or verified already true from
                            // earlier.
                            SessionManager.getInstance().verified = true;
                        }

                        if (!SessionManager.getInstance().verified) {
                            return;
                        }
                        enterPicInPic();
                    }
                }
            }
        }
    }

    /**
     * 用户离开时，进入画中画模式
     */
    public boolean enterPicInPic() {
        //进入画中画模式要求：1.当前的系统版本在android8.0之上。2.当前android设备支持画中画功能、画中画播放器已存在。
        try {
            // Returns true only when the request was made, which needs API 26 or later, the
            // picture-in-picture system feature and a verified player. The window is requested at
            // 16:9. Any exception returns false.
            PackageManager mPackageManager = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && mPackageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    && (SessionManager.getInstance().verified)) {

                if (mPictureInPictureParamsBuilder == null) mPictureInPictureParamsBuilder =
                        new PictureInPictureParams.Builder();
                Rational aspectRatio = new Rational(16, 9); //此值为宽高，用于调整视频显示比例
                mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * isInPictureInPictureMode为ture，转为画中画模式。
     * isInPictureInPictureMode为false，画中画模式转为全屏模式。
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
                                              Configuration newConfig) {
        // On entry, the first fragment whose simple class name matches MiniControllerFragment is
        // removed, the bars are hidden and the quick-controls root is stretched to the full screen
        // size. The transaction is committed even when no fragment matched. Exceptions are
        // swallowed.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        try {
            if (isInPictureInPictureMode) {
                isPIPMode = true;
                //画中画模式下移除投屏控制fragment
                FragmentTransaction fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment mfragment : fragments) {
                    if (TextUtils.equals(mfragment.getClass().getSimpleName(),
                            MiniControllerFragment.class.getSimpleName())) {
                        fragmentTransaction.remove(mfragment);
                        break;
                    }
                }
                fragmentTransaction.commit();
                bottomLayout.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams mLayoutParams =
                        (ViewGroup.MarginLayoutParams) quickControlsFragment.rootLayout.getLayoutParams();
                mLayoutParams.setMargins(0, 0, 0, 0);
                mLayoutParams.height = ResourceUtils.getScreenHeight(this);
                mLayoutParams.width = ResourceUtils.getScreenWidth(this);
                quickControlsFragment.rootLayout.setLayoutParams(mLayoutParams);
            } else {
                isPIPMode = false;
                // State CREATED means onStop has already run, so the window was dismissed rather
                // than expanded back; the player is paused and the quick controls are closed.
                // Otherwise the root goes back to a 90 by 60 dp box with a 16 dp left margin and
                // 10 dp top and bottom margins.
                if (this.getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                    if (SessionManager.getInstance().requestHelper != null) {
                        SessionManager.getInstance().requestHelper.pause();
                    }
                    closeIPTVQuickControls(3);
                } else {
                    ViewGroup.MarginLayoutParams mLayoutParams =
                            (ViewGroup.MarginLayoutParams) quickControlsFragment.rootLayout.getLayoutParams();
                    mLayoutParams.setMargins(ResourceUtils.dp2px(16, MainActivity.this),
                            ResourceUtils.dp2px(10, MainActivity.this), 0,
                            ResourceUtils.dp2px(10, MainActivity.this));
                    mLayoutParams.height = ResourceUtils.dp2px(60, MainActivity.this);
                    mLayoutParams.width = ResourceUtils.dp2px(90,  MainActivity.this);
                    quickControlsFragment.rootLayout.setLayoutParams(mLayoutParams);
                }
                // The toolbar comes back only on the home page, matching onBottomTabClick.
                bottomLayout.setVisibility(View.VISIBLE);
                if (viewPager.getCurrentItem() == 0) {
                    mainToolbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * 登录谷歌
     */
    private void showLoginGp() {
        // Option values below 3 open the mail or phone popup with that option as its login type.
        // Option 3 opens RegisterActivity and reports it. Any higher value does nothing.
        endQuickPlayer();
        loginGooglePop = new RatingPopup(this, mLoginSource, showLoc);
        loginGooglePop.setListener(new RatingPopup.OptionListener() {
            @Override
            public void onOptionSelected(int option) {
                if (option < 3) {
                    showLoginMailPhone(option);
                } else if (option == 3) {
                    RegisterActivity.startMyActivity(MainActivity.this, 1, "", mLoginSource);
                    Reporter.reportMixedEvent(mLoginSource + "", 5, "1", "", "");
                }


            }
        });


    }

    /**
     * Only flags 2 and 5, sent after Google and mail login complete, do anything, and only when a
     * user is logged in and the login popup was opened here. A first home login stores login state
     * 1 and its time once. An invite login posts EVENT_OPEN_INVITE after the toast.
     */
    private void showLoginInfo(int flag) {
        if (flag == 2 || flag == 5) {
            if (SyncUtils.hasLoggedInUser() && loginGooglePop != null) {
                if (showLoc == 0) {
                    if (DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_LOGIN_STATE, 0) == 0) {
                        DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_LOGIN_STATE, 1);
                        DefaultPrefs.putLong3(App.getSharedContext(), EncodedStringTable.KEY_LOGIN_TIME, System.currentTimeMillis());
                    }
                }
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1814));
                if (showLoc == 1) {
                    //跳转到邀请页
                    RxBus.getDefault().post(EncodedStringTable.EVENT_OPEN_INVITE);
                }
            }
        }

    }

    //登录邮箱
    private void showLoginMailPhone(int loginType) {
        // A showing popup is dismissed before the reference is replaced, so the field never points
        // at an old popup left on screen. isReset 1 returns to the Google login; any other value
        // closes both popups.
        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
        loginMailPhonePop = new BindAccountPopup(this, mLoginSource, loginType, eAccount, ePwd, showLoc);
        loginMailPhonePop.setListener(new BindAccountPopup.ResultListener() {
            @Override
            public void onResult(int isReset) {
                //是否要重新登录,1是 其他收起popup
                if (isReset == 1) {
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
     * Dismisses whichever of the two login popups is showing; null or hidden popups are skipped.
     */
    private void hidePop() {
        if (loginGooglePop != null && loginGooglePop.isShowing()) {
            loginGooglePop.dismiss();
        }
        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
    }

    private void initAD() {
        //广告
        InterstitialAdController.allowShow = true;
        // The allow flags are set for everyone, but users with access return before the ad SDK
        // starts. When initialization completes, the rewarded ad and both interstitial loaders
        // start loading, and isInItAd lets showInterstitialAD run.
        InterstitialAdLoader.allowShow = true;
        App.adEnabled = true;
        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
        AppLovinSdk.getInstance( this ).setMediationProvider( AppConfig.xorDecode(new byte[]{}, new byte[]{}) );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                RewardedAdManager.getInstance().setListener(null, MainActivity.this);
                RewardedAdManager.getInstance().loadAd(MainActivity.this);
                InterstitialAdController.getInstance().loadInterstitial(MainActivity.this);
                InterstitialAdLoader.getInstance().loadInterstitial(MainActivity.this);
                isInItAd = true;
            }
        } );
    }

    private void kochavaPoint() {
        // Times are in seconds: the first install time is compared with currentTimeMillis divided
        // by 1000, and initPushTopic multiplies it by 1000 to make a date. The bounds 43200 and
        // 172800 are 12 and 48 hours, both exclusive. For example, an install 20 hours ago gives
        // 72000, so the event is sent. The sent flag is set only inside the window, so an earlier
        // launch tries again later and a launch after 48 hours never sends. A failing send still
        // sets the flag.
        if (!DefaultPrefs.getBoolean2(App.getInstance(), EncodedStringTable.KEY_KOCHAVA_SENT, false)) {
            //安装后12到48小时内只上报一次
            long sinceInstall = System.currentTimeMillis() / 1000L - DeviceInfo2.getFirstInstallTime();
            if (sinceInstall > 43200L && sinceInstall < 172800L) {
                try {
                    Events.getInstance().send(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    FirebaseAnalytics.getInstance(this).logEvent(AppConfig.xorDecode(new byte[]{}, new byte[]{}), null);
                } catch (Exception e) {
                }
                DefaultPrefs.putBoolean3(App.getInstance(), EncodedStringTable.KEY_KOCHAVA_SENT, true);
            }
        }
    }

    private void releaseAdSourse() {
        InterstitialAdController.getInstance().release();
        InterstitialAdLoader.getInstance().release();
    }

    /**
     * 谷歌推送订阅主题
     */
    private void initPushTopic() {
        // The token is stored only when the task succeeds; a failed task leaves the stored token
        // unchanged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@io.reactivex.annotations.NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();
                DefaultPrefs.putString3(ResourceUtils.getContext(), EncodedStringTable.KEY_PUSH_TOKEN, token);

            }
        });
        //订阅主题
        String Language = Locale.getDefault().getLanguage();
        // Topics are the country code with '#' removed, the language, the install date and the
        // build channel with its prefix. Users for whom isAccepted is false also get a status
        // report with region "0".
        subscribeToTopic(DeviceInfo2.getCountryCode() != null ? DeviceInfo2.getCountryCode().replace("#", "") : "");
        subscribeToTopic(Language);
        subscribeToTopic(DateUtils.formatDate(DeviceInfo2.getFirstInstallTime() * 1000L));
        String channel = PreferenceKeys.buildChannel;
        subscribeToTopic(PreferenceKeys.topicPrefix + "_" + channel);
        if (!app.counters.ApiRequests.isAccepted()) {
            int a = notificationEnabled ? 1 : 2;
            Reporter.reportEventWithStatus("0", a);
        }


    }

    /**
     * Failures that arrive through the task are reported with their message. Exceptions thrown by
     * the subscribe call itself are swallowed.
     */
    private void subscribeToTopic(String theme) {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(theme).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    String msg;
                    if (!task.isSuccessful()) {
                        msg = task.getException().getMessage();
                        Reporter.reportSingleText(msg);
                    }
                }
            });
        } catch (Exception e) {
            System.out.println();
        }
    }

    private void verifySp() {
        if (!SyncUtils.hasLoggedInUser()) {
            return;
        }
        ConfigManager.getInstance().removeListener(new Listener() {
            @Override
            public void onResult(Object o) {

            }

            @Override
            public void onError(Object o) {

            }
        });
    }

    /**
     * Fetches ad timing and tag config. An error resets the interstitial interval to 0. On
     * success, non-empty search tags are saved and the hint list is rebuilt at once, and the other
     * values go to prefs or SessionManager.
     */
    private void getAdTimeTimes() {
        ApiRequests.submitLibraryVersion(new ResultCallback() {
            @Override
            public void onError(int errorCode, String errorString) {
                DefaultPrefs.putInt3(MainActivity.this, EncodedStringTable.KEY_INTER_AD_SECS, 0);
            }

            @Override
            public void onSuccess(int code, String data) {
                AdTimeResponse.DataBean dataBean = JsonUtils.fromJson2(data, AdTimeResponse.class).data;
                if (dataBean != null) {
                    SessionManager.getInstance().urlList = dataBean.tel1;
                    List<String> tags = dataBean.s1;
                    if (tags != null && tags.size() > 0) {
                        StrListPrefs.putStringList(MainActivity.this, EncodedStringTable.KEY_SEARCH_TAGS, dataBean.s1);
                        updateSearchData();
                    }
                    DefaultPrefs.putInt3(MainActivity.this, EncodedStringTable.KEY_INTER_AD_SECS, dataBean.inter_screen_ad_secs);
                    DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_CONFIG_K14, dataBean.k14);
                    SessionManager.getInstance().timeoutSeconds = dataBean.banner_ad_secs;
                    SessionManager.getInstance().minVersion = dataBean.mreward;
                    DefaultPrefs.putInt3(MainActivity.this, EncodedStringTable.KEY_LEVEL, dataBean.l3);
                    String[] levels = dataBean.l4;
                    // l4 opens the level only in the form ["1", N]. For example, {"1","30"} stores
                    // open 1 and value 30, though the value is skipped while the level is locked.
                    // {"0","30"}, a one-element array or an empty second entry stores open 0. N
                    // must parse as an integer.
                    if (levels != null && levels.length >= 2 && TextUtils.equals("1", levels[0]) && !TextUtils.isEmpty(levels[1])) {
                        if (!MembershipUtils.isLevelLocked()) {
                            DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_LEVEL_VALUE, Integer.parseInt(levels[1]));
                        }
                        DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_LEVEL_OPEN, Integer.parseInt(levels[0]));
                    } else {

                        DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_LEVEL_OPEN, 0);
                    }


                    DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_CONFIG_K15, dataBean.k15);
                    DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_CONFIG_K16, dataBean.k16);
                    // Once this config is in, the award or free price dialog may be offered.
                    if (MembershipUtils.canShowAward()) {
                        showAwardFreeDialog(3, 1, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
    }

    private void getInviteTimeData() {
        ApiRequests.submitDefaultParam(new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                InviteInfoBean inviteInfo = JsonUtils.fromJson2(data, InviteInfoBean.class);
                if (inviteInfo != null && inviteInfo.getData() != null) {
                    if (!TextUtils.isEmpty(inviteInfo.getData().getExpire())) {
                        SessionManager.getInstance().setInviteExpire(Long.parseLong(inviteInfo.getData().getExpire()));
                    }
                    if (!TextUtils.isEmpty(inviteInfo.getData().getCode())) {
                        DefaultPrefs.putString3(ResourceUtils.getContext(), EncodedStringTable.KEY_INVITE_CODE, inviteInfo.getData().getCode());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorString) {
            }
        });
    }


    /**
     * Handles back in priority order. An open schedule time picker on tab 1 is closed first. Next
     * a login popup is closed, but only for a home login; during the invite login, back does
     * nothing. With nothing open, users with access who have not joined the group see the join
     * guide, and everyone else gets the double-press exit.
     */
    @Override
    public void onBackPressed() {
        if (mPosition == 1) {
            if (mGameScheduleFragment != null) {
                if (mGameScheduleFragment.selectGameScheduleTimePop != null && mGameScheduleFragment.selectGameScheduleTimePop.isShowing()) {
                    mGameScheduleFragment.selectGameScheduleTimePop.dismiss();
                    return;
                }
            }
        }

        //邮箱登录
        if (loginGooglePop != null && loginGooglePop.isShowing()) {
            if (showLoc == 0) {
                loginGooglePop.dismiss();
            }
        } else if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            if (showLoc == 0) {
                loginMailPhonePop.dismiss();
            }
        } else {
            int isComtoJioned = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_JOINED_GROUP, 0);
            if (isComtoJioned == 0 && SessionManager.getInstance().hasAccess()) {
                showJoinGroupGuide();
            } else {
                exitLogic();

            }
        }


    }

    /**
     * Confirming the join guide exits through endPlayerAbout. This method does not write
     * KEY_JOINED_GROUP.
     */
    private void showJoinGroupGuide() {
        ContactChannelDialog contactChannelDialog = new ContactChannelDialog(MainActivity.this, new ContactChannelDialog.ActionListener() {
            @Override
            public void onConfirm() {
                endPlayerAbout();
            }
        });
        contactChannelDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends Google sign-in results to the popup. If the user is already logged in, the popup
        // is simply dismissed; otherwise the result data is handed to it. Results for other
        // request codes are ignored.
        if (requestCode == RatingPopup.requestCode) {
            if (loginGooglePop != null) {
                if (SyncUtils.hasLoggedInUser()) {
                    loginGooglePop.dismiss();
                } else {
                    loginGooglePop.onGoogleSignInResult(data);
                }
            }
        }

    }

    /**
     * Shows the next tag on each call, and the modulo keeps the index in range. For example, with
     * three tags and tagIndex 4, 4 % 3 = 1, so the second tag is shown. A null or empty list
     * leaves the text and the index unchanged.
     */
    public void changeSearchTags() {
        if (StorageHelper.searchTags != null && StorageHelper.searchTags.size() > 0) {
            if (tagIndex < StorageHelper.searchTags.size()) {
                searchTagText.setText(StorageHelper.searchTags.get(tagIndex));
            } else {
                searchTagText.setText(StorageHelper.searchTags.get(tagIndex % StorageHelper.searchTags.size()));
            }
            tagIndex++;
        }
    }

    /**
     * Rebuilds the shared tag list as the defaults, then the saved server tags, then the extra
     * tags. On API 24 and later, duplicates are removed and each first occurrence keeps its place;
     * older devices keep duplicates. On newer devices the list object is replaced, so keep no
     * references to an older one.
     */
    private void updateSearchData() {
        StorageHelper.searchTags.clear();
        StorageHelper.searchTags.addAll(StorageHelper.defaultTags);
        List<String> savedTags = StrListPrefs.getStringList(this, EncodedStringTable.KEY_SEARCH_TAGS);
        List<String> extraTags = StrListPrefs.getStringList(this, EncodedStringTable.KEY_EXTRA_TAGS);
        if (savedTags.size() > 0) {
            StorageHelper.searchTags.addAll(savedTags);
        }
        if (extraTags.size() > 0) {
            StorageHelper.searchTags.addAll(extraTags);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            //去重
            StorageHelper.searchTags = StorageHelper.searchTags.stream().distinct().collect(Collectors.toList());
        }
    }


    /**
     * Runs only when isAccepted is true. getShareParams must return at least three entries; the
     * first is sent as status and the second as product. A null or shorter array sends nothing.
     */
    private void getShareData() {
        if (!app.counters.ApiRequests.isAccepted()) {
            return;
        }
        String[] push = MembershipUtils.getShareParams();
        //小于3，开不了弹窗
        if (push != null) {
            if (push != null && push.length < 3) {

            } else {
                u_status = push[0];
                u_product = push[1];
                ApiRequests.submitPairB(u_product, u_status, "", new ResultCallback() {
                    @Override
                    public void onError(int errorCode, String errorString) {
                        System.out.println();
                    }

                    @Override
                    public void onSuccess(int code, String data) {
                        //更新配置

                        AppConfigResponse appConfigBean = JsonUtils.fromJson2(data, AppConfigResponse.class);
                        if (appConfigBean.getData() != null) {

                            // The load2 image is stored and loaded once into an ImageView that is
                            // never attached.
                            if (!TextUtils.isEmpty(appConfigBean.getData().getLoad2())) {
                                DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_LOAD2, appConfigBean.getData().getLoad2());
                                ImageLoader.displayImageDirect(new ImageView(MainActivity.this), appConfigBean.getData().getLoad2());

                            }
                            DefaultPrefs.putInt3(MainActivity.this, EncodedStringTable.KEY_LOAD1, appConfigBean.getData().getLoad1());
                            AppConfigResponse.DataBean.GdNstllBean upgrade = appConfigBean.getData().getUpgrade();
                            AppConfigResponse.DataBean.D3Bean d3 = appConfigBean.getData().getD3();
                            // d3 decides the guide. Status 0 with k4 "1" only stores the data for
                            // StatusDialog. A non-zero status stores it and, when sessions are
                            // enabled, builds a StatusDialog. The k1 plus status 2 case is built
                            // only while KEY_STATUS_GUIDE_SHOWN is empty, and this code then sets
                            // that key; other cases build a dialog on every response. Disabled
                            // sessions fall through to showRemoveAdGuide(3).
                            if (d3 != null) {
                                if (d3.getStatus() == 0 && TextUtils.equals(d3.getK4(), "1")) {
                                    StatusDialog.setSharedData(d3);
                                }

                            }


                            if (d3 != null && d3.getStatus() != 0) {
                                StatusDialog.setSharedData(d3);
                                if (SessionManager.getInstance().isEnabled()) {
                                    boolean vv = TextUtils.equals(d3.getK3(), AppConfig.xorDecode(new byte[]{}, new byte[]{}));

                                    if (TextUtils.equals(d3.getK1(), AppConfig.xorDecode(new byte[]{}, new byte[]{})) && d3.getStatus() == 2) {

                                        if (TextUtils.isEmpty(DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_STATUS_GUIDE_SHOWN, ""))) {
                                            StorageHelper.guideShown = true;
                                            guideNewAppDialog = new StatusDialog(MainActivity.this, u_status, u_product, xiajiaGuideSource, vv, d3);
                                            // The dialog is shown only in the foreground, but the
                                            // marker and isShowXiaGuideDialog are set either way.
                                            if (isForeground) {
                                                guideNewAppDialog.show();
                                            }
                                            DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_STATUS_GUIDE_SHOWN, "1");
                                            isShowXiaGuideDialog = true;
                                        } else {
                                            showRemoveAdGuide(2);
                                        }

                                    } else {
                                        StorageHelper.guideShown = true;
                                        guideNewAppDialog = new StatusDialog(MainActivity.this, u_status, u_product, xiajiaGuideSource, vv, d3);
                                        if (isForeground) {
                                            guideNewAppDialog.show();
                                        }

                                        isShowXiaGuideDialog = true;
                                    }

                                } else {
                                    showRemoveAdGuide(3);
                                }
                            } else {
                                //升级弹窗
                                if (upgrade != null && upgrade.getStatus() != 0) {
                                    if (SessionManager.getInstance().isEnabled()) {
                                        new UpgradeDialog(MainActivity.this, upgrade, 2).show();
                                    }
                                } else {
                                    showRemoveAdGuide(4);
                                }
                            }

                            // Topic subscription runs for every response that has data, whichever
                            // dialog was chosen.
                            dealWithFCMSub(appConfigBean);


                        }
                    }
                });
            }

        }

    }

    /**
     * The region tag is stored and reported with the notification status; without a tag, region
     * "0" is reported. The topic name is the prefix plus the tag with '-' turned into '_', so
     * "us-east" becomes "us_east". A null tag leaves the prefix alone. Errors are swallowed.
     */
    private void dealWithFCMSub(AppConfigResponse appConfigBean) {
        try {
            if (!TextUtils.isEmpty(appConfigBean.getData().getRegion_tag())) {

                DefaultPrefs.putString3(ResourceUtils.getContext(), EncodedStringTable.KEY_REGION_TAG, appConfigBean.getData().getRegion_tag());
                int a = notificationEnabled ? 1 : 2;
                Reporter.reportEventWithStatus(appConfigBean.getData().getRegion_tag(), a);

            } else {
                int a = notificationEnabled ? 1 : 2;
                Reporter.reportEventWithStatus("0", a);
            }
            String themeName = AppConfig.xorDecode(new byte[]{}, new byte[]{}) + (appConfigBean.getData().getRegion_tag() == null ? "" : appConfigBean.getData().getRegion_tag().replace("-", "_"));
            subscribeToTopic(themeName);
        } catch (Exception e) {

        }
    }

    /**
     * Users without access get the icon chosen by MembershipUtils, and others get fixed icon 19.
     * Called from resetBottomUi and on EVENT_PREMIUM_CHANGED.
     */
    private void notifyPremiumTabUi() {
        if (!SessionManager.getInstance().hasAccess()) {
            MembershipUtils.setPremiumIcon(profileTabIcon);
        } else {
            profileTabIcon.setMyImageDrawable(19);
        }
    }


    private void initMainReceiver() {
        //注册Home监听广播接收者
        this.homeWatcherReceiver = new HomeReceiver();
        // One receiver listens for both the system-dialog close and the Refresh_UI action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Refresh_UI);
        registerReceiver(homeWatcherReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isPIPMode) {
            clickPipType = 1;
        }
    }

    private void requestNotifyPer() {
        //安卓33版本需要主动请求通知权限
        boolean isVisit = DefaultPrefs.getBoolean2(this, EncodedStringTable.KEY_NOTIFY_DENIED, false);
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // No request is made when app ops already allow notifications or when
            // onRequestPermissionsResult has recorded an earlier denial. Request code 101 links
            // the request to that handler.
            if (!AppSettingsHelper.checkAppOpsPermissionDynamic(this) && !isVisit) {
                int hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
                if (hasPermission == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
                }
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The denied flag is stored only when the result holds exactly one DENIED entry. An empty
        // result, as from a cancelled request, stores nothing, so the request can come again on
        // the next launch. Calendar permission results toggle the pending calendar entry whatever
        // the outcome.
        int[] initData = new int[]{PackageManager.PERMISSION_DENIED};
        if (requestCode == 101) {
            if (Arrays.equals(grantResults, initData)) {
                //选择不再提示标志
                DefaultPrefs.putBoolean3(this, EncodedStringTable.KEY_NOTIFY_DENIED, true);
            }
        }

        if (requestCode == CalendarUtils.REQUEST_PERMISSION) {
            setScCanlendar();

        }
    }

    private void getDiscountProductVipInviteRe(String p) {
        // Runs only after the vip invite guide key has been set and only for users without access.
        // It returns once the shown marker is set. The offer dialog opens only when the loaded
        // price has a non-empty cntNew.
        if (!TextUtils.isEmpty(DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_VIP_INVITE_GUIDE, ""))
                && !SessionManager.getInstance().hasAccess()) {
            if (!TextUtils.isEmpty(DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_VIP_INVITE_SHOWN, ""))) {
                return;
            }

            BillingManager.getInstance().loadBasePlanPrice(PreferenceKeys.getPreferredKey(), p, new Listener() {
                @Override
                public void onResult(Object o) {
                    if (o != null) {
                        PriceConfigResponse.PriceData price = (PriceConfigResponse.PriceData) o;
                        if (!TextUtils.isEmpty(price.getCntNew())) {
                            new PurchaseDialog3(MainActivity.this, PreferenceKeys.getPreferredKey(), price).show();

                        }

                    }
                }

                @Override
                public void onError(Object o) {

                }
            });
        }
    }

    //首页显示邀请按钮和金额
    private void showMonthVipInvite(int flag) {
        // The flag is recomputed on each call: when billing completes, on return to home and on
        // resume. With invite on, the icon comes from MembershipUtils and the red point is checked
        // without re-checking the switch. With invite off, the default icon is shown and the point
        // is removed.
        showMonthVipInviteFlag = MembershipUtils.isInviteEnabled();


        if (showMonthVipInviteFlag) {
            MembershipUtils.setInviteIcon(inviteTabIcon);
            /*
                判断红点
             */
            showMonthVipInviteRedPoint(2);

        } else {
            inviteTabIcon.setMyImageDrawable(102);
            inviteRedPoint.setVisibility(View.GONE);

        }
    }

    private void showMonthVipInviteRedPoint(int redType) {
        // Type 1, used for server responses, checks the invite switch first. This method only ever
        // makes the point visible, when the server count exceeds the seen count; hiding is done
        // elsewhere. post() queues the change on the view's UI message queue.
        if (redType == 1) {
            if (!MembershipUtils.isInviteEnabled()) {
                return;
            }
        }
        int sv = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_INVITE_SEEN, 0);
        if (inviteNum > sv) {
            inviteRedPoint.post(new Runnable() {
                @Override
                public void run() {
                    inviteRedPoint.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    private void showGuideDialog() {
        // The notification grid comes first when that guide was never shown and there is data, and
        // dismissing it leads to the new-channel guide. Otherwise the new-channel guide is shown
        // directly.
        int isScCnGuide = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_SC_GUIDE, 0);
        if (isScCnGuide == 0 && scNotifyDatas != null && scNotifyDatas.size() > 0) {
            showNotifyGuideD();
        } else {
            showNewCGuideD();
        }
    }

    private void showRemoveAdGuide(int source) {
        // Nothing runs after a StatusDialog has been built, while another guide is pending, or
        // after a player or a price dialog has set blocked. With an empty in-app token,
        // jumpSubGuide is called directly here, and the callbacks of getScNotifyMData do not call
        // it for an empty token. With a token, only those callbacks call it.
        int openNum = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_OPEN_COUNT, 0);
        if (isShowXiaGuideDialog) {
            return;
        }
        if (SessionManager.getInstance().pending) {
            return;
        }
        if (SessionManager.getInstance().blocked) {
            return;
        }
        getScNotifyMData(openNum);

        if (TextUtils.isEmpty(DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.KEY_INAPP_TOKEN, ""))) {
            jumpSubGuide(openNum);
        }

    }

    private void isShowSubLoginGuide() {
        // Shown at most once per calendar day, and only to users with access who are not logged
        // in. The day is saved when the guide appears, so closing it early does not bring it back
        // that day. After 30 seconds it is set to GONE, which onPageSelected does not undo.
        String today = DateUtils.formatDay(System.currentTimeMillis());
        String getValue = DefaultPrefs.getString3(App.getSharedContext(),EncodedStringTable.KEY_LOGIN_GUIDE_DAY,"");
        if (!SyncUtils.hasLoggedInUser() && SessionManager.getInstance().hasAccess()) {
            if (!TextUtils.equals(getValue,today)){
                DefaultPrefs.putString3(App.getSharedContext(),EncodedStringTable.KEY_LOGIN_GUIDE_DAY,today);
                //展示，30秒后隐藏
                subLoginGuideLayout.setVisibility(View.VISIBLE);
                subLoginGuideTitle.setText(AppConfig.getInstance().getValueByIndex(1805));
                subLoginGuideButton.setText(AppConfig.getInstance().getValueByIndex(421));
                WeakContextHandler.getInstance(this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (subLoginGuideLayout !=null){
                            if (subLoginGuideLayout.getVisibility() != View.GONE){
                                subLoginGuideLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                },30000);

                //上报
                Reporter.reportIntEvent(14);
            }
        }

    }

    private void jumpSubGuide(int openNum) {
        // Never runs for users with access. With KEY_NO_GOOGLE_VIP set, the price config decides:
        // k3[0] "0" together with k14 k1 "0" opens PurchaseDialog2. In every other case, including
        // a failed fetch or an unset flag, launches after the first open SearchActivity and set
        // checked and pending. pending then stops later showRemoveAdGuide calls, and checked stops
        // the interstitial on PreferenceKeys.interstitialEvent.
        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        if (DefaultPrefs.getBoolean2(ResourceUtils.getContext(), EncodedStringTable.KEY_NO_GOOGLE_VIP, false)) {
            ConfigManager.getInstance().fetchConfig(this, false, new ConfigManager.ConfigCallback() {
                @Override
                public void onSuccess(PriceConfigResponse config) {
                    String[] showVipPage = config.getData().getK3();
                    PriceConfigResponse.k14Bean detailBean = config.getData().getK14();
                    if (showVipPage != null && TextUtils.equals(showVipPage[0], "0") && TextUtils.equals(detailBean.getK1(), "0")) {
                        new PurchaseDialog2(MainActivity.this, detailBean.getI5(), new PurchaseDialog2.PurchaseListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onClose() {

                            }
                        }).show();
                    } else {
                        if (openNum > 1) {
                            SearchActivity.startActivity(MainActivity.this, 1, true);
                            SessionManager.getInstance().checked = true;
                            SessionManager.getInstance().pending = true;
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (openNum > 1) {
                        SearchActivity.startActivity(MainActivity.this, 1, true);
                        SessionManager.getInstance().checked = true;
                        SessionManager.getInstance().pending = true;
                    }

                }
            });
        } else {
            if (openNum > 1) {
                SearchActivity.startActivity(MainActivity.this, 1, true);
                SessionManager.getInstance().checked = true;
                SessionManager.getInstance().pending = true;
            }
        }
    }

    private void showGpAppReviews() {
        int activeFromInder = 0;
        activeFromInder = MembershipUtils.getActiveSource();
        // Reports "1" for source 2 and "2" for any other source. It then continues only for source
        // 1 while MembershipUtils.reviewEnabled is true.
        Reporter.reportSingleTextEvent(activeFromInder == 2 ? "1" : "2");
        if (activeFromInder != 1) {
            return;
        }
        if (!MembershipUtils.reviewEnabled) {
            return;
        }
        //谷歌评价相关
        ReviewManager manager = ReviewManagerFactory.create(this);
        // The ReviewManager flow is requested first and launched only with its result. A failed
        // request only reads the error code.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(this, task.getResult()).addOnCompleteListener(new ToastOnCompleteListener(this));
            } else {
                ((ReviewException) task.getException()).getErrorCode();
            }
        });
    }

    private void showNewCGuideD() {
        // Reports "1" when the dialog is shown. It reports "0" when there is no channel or when
        // the stored KEY_NEW_C_SHOWN string already contains the tag built from this channel's id.
        // This method does not write that marker.
        if (mNewCBean == null) {
            Reporter.reportNamedPair("", "0");
            return;
        }
        //判断是否弹过了
        String withID = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_NEW_C_SHOWN, "");
        String tag = AppConfig.xorDecode(new byte[]{}, new byte[]{}) + mNewCBean.getId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        if (!TextUtils.isEmpty(withID) && withID.contains(tag)) {

            Reporter.reportNamedPair("", "0");
            return;
        }

        ChannelDetailDialog channelDetailDialog = new ChannelDetailDialog(this, mNewCBean, null);
        channelDetailDialog.show();
        Reporter.reportNamedPair("", "1");
    }

    private void showNotifyGuideD() {
        // Closing the grid leads to the new-channel guide; the action callback does nothing here.
        if (scNotifyDatas != null && scNotifyDatas.size() > 0) {
            NotificationGridDialog scNotifyHomeGuideDialog = new NotificationGridDialog(this, scNotifyDatas, new NotificationGridDialog.GridDialogListener() {
                @Override
                public void onDismissed() {
                    showNewCGuideD();
                }

                @Override
                public void onAction() {

                }
            });
            scNotifyHomeGuideDialog.show();

        }


    }

    private void showInviteSuccesDialog() {
        // A stored state of 1 shows the invite success dialog and moves the state to 2, so the
        // dialog appears once even though this runs on every resume.
        if (DefaultPrefs.getInt3(ResourceUtils.getContext(), EncodedStringTable.KEY_INVITE_SUCCESS, 0) == 1 ){
            new InfoDialog(MainActivity.this,null).show();
            DefaultPrefs.putInt3(ResourceUtils.getContext(),EncodedStringTable.KEY_INVITE_SUCCESS,2);
        }

    }

    @Override
    public Subscription subscribeEvents() {
        // Events are delivered on the main thread, so handlers may touch views. The else-if chain
        // runs only the first matching case, so order matters: the String checks come before the
        // equals checks against PreferenceKeys events.
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                    showQuickControlsView();

                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS)) {
                    hideQuickControlsView();
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                    hideQuickControlsView();
                } else if (event instanceof SearchTagsEvent) {
                    changeSearchTags();
                } else if (event.equals(PreferenceKeys.interstitialEvent)) {
                    // checked, which is set when a guide screen has been started, suppresses the
                    // interstitial. GuideEvent clears it first, so that event always gets the
                    // interstitial check before the guide dialogs.
                    if (MembershipUtils.canShowInterstitial() && SessionManager.getInstance().checked == false) {
                        showInterstitialAD();
                    }
                } else if (event instanceof GuideEvent) {
                    SessionManager.getInstance().checked = false;
                    if (MembershipUtils.canShowInterstitial() && SessionManager.getInstance().checked == false) {
                        showInterstitialAD();
                    }
                    showGuideDialog();
                } else if (event.equals(PreferenceKeys.dialogEvent) && isForeground) {
                    ToastDialog baidDialogg = new ToastDialog(MainActivity.this);
                    baidDialogg.show();
                } else if (event != null && event instanceof IntHolder) {
                    IntHolder bt = (IntHolder) event;
                    if (bt != null) {
                        if (bt.uri == 2) {
                            mCloseFullPlayer = true;
                        }
                    }
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_PREMIUM_CHANGED)) {
                    notifyPremiumTabUi();
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_SHOW_VIP_GUIDE)) {
                    if (vipGuideView != null) {
                        if (mPosition != 2) {
                            vipGuideView.setVisibility(View.VISIBLE);
                        }

                    }
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_LOGIN_GOOGLE_DONE)) {
                    // Google and mail login completion both update the login info, close the
                    // popups and log out of the chat account.
                    showLoginInfo(2);
                    hidePop();
                    ChatUserManager.getInstance().logout();
                } else if (event instanceof LoginRefreshEvent) {
                    showLoginInfo(3);
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_LOGIN_INFO)) {
                    showLoginInfo(4);
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_LOGIN_MAIL_DONE)) {
                    showLoginInfo(5);
                    hidePop();
                    ChatUserManager.getInstance().logout();
                } else if (event instanceof LoginMailEvent) {
                    // The prefill values are reset first, so fields absent from this event do not
                    // carry over from an earlier one.
                    eAccount = "";
                    ePwd = "";
                    LoginMailEvent eventLoginM = (LoginMailEvent) event;
                    if (eventLoginM != null) {
                        if (!TextUtils.isEmpty(eventLoginM.account)) {
                            eAccount = eventLoginM.account;
                        }
                        if (!TextUtils.isEmpty(eventLoginM.password)) {
                            ePwd = eventLoginM.password;
                        }
                        showLoginMailPhone(eventLoginM.type);
                    }
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_CLOSE_MAIL_POP)) {
                    if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
                        loginMailPhonePop.dismiss();
                    }
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_REMOVE_AD_GUIDE)) {
                    showRemoveAdGuide(1);
                } else if ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_LOGIN_FOR_INVITE)) {
                    //登录后跳邀请页
                    showLoc = 1;
                    // The invite login sets source 43 and showLoc 1. After login, showLoginInfo
                    // then posts EVENT_OPEN_INVITE, and back handling and endQuickPlayer treat
                    // this login differently.
                    mLoginSource = 43;
                    showLoginGp();
                } else if (((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_LOGIN_HOME)) || ((event instanceof String) && String.valueOf(event).equals(EncodedStringTable.EVENT_LOGIN_MAIN))) {
                    //首页登录谷歌账号
                    showLoc = 0;
                    mLoginSource = 39;
                    showLoginGp();
                } else if (event instanceof UriHolder) {
                    // Deep links delivered on the bus take the same route as dynamic links.
                    dealDeepLinkParaValue(((UriHolder) event).uri, true);
                }

            }

        }).subscribe(RxBus.defaultSubscriber());
    }



    private void dealDeepLinkParaValue(Uri deepLink, boolean isFromNotification) {
        // Ignores null links. Absent query parameters come back as null, and a non-hierarchical
        // Uri makes getQueryParameter throw, which the catch swallows. The full link string is
        // passed on so that dealLaXinData can store it as the first deep link. When the marker
        // parameter matches, the delist guide also runs with five more parameters.
        if(deepLink!=null){
            try{

                String linkId,linkUser,playLink,linkUnique,linkExtra,linkType,replayKey,replayName,replayHost,linkCode,subFlag;
                linkId = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                linkUser = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                playLink = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                linkUnique = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                linkExtra = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                linkType = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                replayKey = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                replayName = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                replayHost = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                linkCode = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                subFlag = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

                String vipFlag = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                String baseFlag = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                String reserved = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

                dealLaXinData(deepLink.toString(),linkId,linkUser,playLink,linkUnique,linkExtra,linkType,replayKey,replayName,replayHost,subFlag,linkCode,vipFlag,baseFlag,reserved);



                if(TextUtils.equals(deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{})),AppConfig.xorDecode(new byte[]{}, new byte[]{}))){


                    //表示为下架引导
                    String delistId = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    String delistLink = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    String delistProduct = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    String delistStatus = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    String delistReport = deepLink.getQueryParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}));


                    dealXiaJiaGuideData(deepLink.toString(),delistId,delistLink,delistProduct,delistStatus,delistReport,baseFlag,reserved);
                }

            }catch (Exception x){

            }

        }
    }

    private void dealXiaJiaGuideData(String url, String id, String link, String product, String status, String sl, String baseFlag, String reserved) {

        // Stores the delist id, and stores url as the first deep link when none exists yet; an
        // empty url from intent extras leaves it empty. It then reports the source fields, keeps
        // non-empty product and link values, and fetches the delist offer when status matches and
        // the offer was never shown.
        SyncUtils.saveDelistId(id);

        if (TextUtils.isEmpty(DefaultPrefs.getString3(this, EncodedStringTable.KEY_DEEP_LINK, ""))) {
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_DEEP_LINK, url);
        }
        Reporter.reportFourStrings(product, link,TextUtils.isEmpty(id)?"0":"1",sl);
        if (TextUtils.equals(baseFlag,"1")){
            Reporter.reportEmptyDefault();
        }
        if (!TextUtils.isEmpty(product)){
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_DELIST_PRODUCT,product);
        }
        if (!TextUtils.isEmpty(link)){
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_DELIST_LINK,link);
        }
        boolean isShow = DefaultPrefs.getBoolean2(App.getSharedContext(),EncodedStringTable.KEY_DELIST_SHOWN,false);
        if (TextUtils.equals(status,AppConfig.xorDecode(new byte[]{}, new byte[]{}))  && !isShow){
            getDiscountProductFreeXiajia(PreferenceKeys.getPreferredKey(),product);
        }


    }

    private void getDiscountProductFreeXiajia(String country, String productId) {
            // The loaded price must have a non-empty cntNew before the dialog opens, and the
            // country value is stored only after it opens. Errors and null results are ignored.
            BillingManager.getInstance().loadOfferPrice(PreferenceKeys.getPreferredKey(), AppConfig.xorDecode(new byte[]{}, new byte[]{}), new Listener() {
                @Override
                public void onResult(Object o) {
                    if (o != null) {
                        PriceConfigResponse.PriceData price = (PriceConfigResponse.PriceData) o;
                        if (TextUtils.isEmpty(price.getCntNew())) {
                            return;
                        }
                        PurchaseDialog dialog = new PurchaseDialog(MainActivity.this, PreferenceKeys.getPreferredKey(), productId);
                        dialog.show();
                        DefaultPrefs.putString3(MainActivity.this,EncodedStringTable.KEY_DELIST_KEY,country);

                    }
                }

                @Override
                public void onError(Object o) {
                }
            });
    }

    private void dealLaXinData(String url, String linkId, String linkUser, String playLink, String linkUnique, String linkExtra, String linkType, String replayKey, String replayName, String replayHost, String subFlag, String linkCode, String vipFlag, String baseFlag, String reserved) {
        // Shared handler for deep-link parameters from dynamic links, intent extras and the bus. A
        // non-empty url is stored only when no deep link exists yet, and it is then announced with
        // DeepLinkSavedEvent. baseFlag "1" discards playLink and subFlag, which forces an empty
        // play target and sub flag "0".
        if (TextUtils.isEmpty(DefaultPrefs.getString3(this, EncodedStringTable.KEY_DEEP_LINK, ""))) {
            if (!TextUtils.isEmpty(url)){
                DefaultPrefs.putString3(this, EncodedStringTable.KEY_DEEP_LINK, url);
                RxBus.getDefault().post(new DeepLinkSavedEvent());
            }
        }
        String domain, uu;
        if (TextUtils.equals(baseFlag,"1")){
            Reporter.reportEmptyDefault();
            uu = "0";
            domain = "";
        }else {
            domain = playLink;
            uu = subFlag;
        }
        // Only non-empty values overwrite stored ones, so a later link that lacks a field keeps
        // the earlier value.
        if (!TextUtils.isEmpty(linkId)){
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_ID,linkId);
        }
        if (!TextUtils.isEmpty(linkUser)){
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_USER,linkUser);
        }
        if (!TextUtils.isEmpty(linkExtra)){
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_EXTRA,linkExtra);
        }
        if (!TextUtils.isEmpty(linkCode)){
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_CODE,linkCode);
        }
        if (!TextUtils.isEmpty(linkUnique)){
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_UNIQUE,linkUnique);
        }
        if (!TextUtils.isEmpty(uu)) {
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_SUB,uu);
        }
        // Read before the vip branch below writes it, so a link with both flags first stores sub
        // flag "1" and then has the vip branch clear it. For example, with uu "1", vipFlag "1",
        // nothing bought and no earlier vip link, KEY_SUB_FLAG ends as "" and KEY_LINK_VIP as "1".
        String pp = DefaultPrefs.getString3(App.getSharedContext(),EncodedStringTable.KEY_LINK_VIP,"");


        // The sub flag is recorded, and its shown marker reset, only when neither product was
        // bought and no vip link was seen.
        if (!TextUtils.isEmpty(uu) && TextUtils.equals(uu,"1")){
            if (!DefaultPrefs.getBoolean2(App.getSharedContext(),EncodedStringTable.KEY_SUB_BOUGHT,false)){
                if (!TextUtils.equals(pp,"1") && !DefaultPrefs.getBoolean2(App.getSharedContext(),EncodedStringTable.KEY_VIP_BOUGHT,false)){
                    DefaultPrefs.putString3(this,EncodedStringTable.KEY_SUB_FLAG,uu);
                    DefaultPrefs.putBoolean3(App.getSharedContext(),EncodedStringTable.KEY_SUB_SHOWN,false);
                }
            }

        }
        if (TextUtils.equals(vipFlag,"1") && !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.KEY_VIP_BOUGHT,false)){
            if (!DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.KEY_SUB_BOUGHT,false)) {
                   DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_VIP, vipFlag);
                   DefaultPrefs.putString3(App.getSharedContext(),EncodedStringTable.KEY_SUB_FLAG,"");
               }

        }

        // Only the first matching link type runs. The first two types start a player when their
        // target is present, and the replay type also needs replayKey. Both set blocked so that no
        // guide covers the player; without a target, they may offer the award dialog.
        if (TextUtils.equals(linkType,AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_TYPE, AppConfig.xorDecode(new byte[0], new byte[]{}));
            if (!TextUtils.isEmpty(domain)) {
                //播放
                DefaultPrefs.putString3(this, EncodedStringTable.KEY_PLAY_LINK, domain);
                IptvPlayerActivity.startActivity(this, domain, 0, true,1);
                SessionManager.getInstance().blocked = true;

            } else {
                    if (MembershipUtils.hasAwardAd() && MembershipUtils.isAwardUnguided() && MembershipUtils.isAwardOnLaunch()) {
                        showAwardFreeDialog(4, 2, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
            }

        } else if (TextUtils.equals(linkType,AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_TYPE, AppConfig.xorDecode(new byte[0], new byte[]{}));

            if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(replayKey)) {
                //播放
                DefaultPrefs.putString3(this, EncodedStringTable.KEY_PLAY_LINK, domain);
                ReplayPlayerActivity.startActivityMain(this, 0, domain, replayName, MembershipUtils.getReplayType(replayKey), replayKey, false, replayHost, "", "", "");
                SessionManager.getInstance().blocked = true;
            } else {
                    if (MembershipUtils.hasAwardAd() && MembershipUtils.isAwardUnguided() && MembershipUtils.isAwardOnLaunch()) {
                        showAwardFreeDialog(4, 2, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
            }

        } else if (TextUtils.equals(linkType, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            // This type offers the award dialog when its conditions hold, and otherwise the free
            // dialog when those hold. showAwardFreeDialog checks both again.
            DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_TYPE, AppConfig.xorDecode(new byte[0], new byte[]{}));
            if (MembershipUtils.hasAwardAd() && MembershipUtils.isAwardUnguided() && MembershipUtils.isAwardOnLaunch()) {
                showAwardFreeDialog(4, 2, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            } else {
                if (MembershipUtils.hasFreeAd() && MembershipUtils.isFreeUnguided() && MembershipUtils.isFreeOnLaunch()) {
                    showAwardFreeDialog(1, 1, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }

            }


        } else if (TextUtils.equals(linkType,AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            // The last type overwrites the stored type and code with fixed values only under the
            // same sub-flag conditions as above. It then offers the award dialog if allowed.
            if (!TextUtils.isEmpty(uu) && TextUtils.equals(uu,"1") && !DefaultPrefs.getBoolean2(App.getSharedContext(),EncodedStringTable.KEY_SUB_BOUGHT,false) && !TextUtils.equals(pp,"1") && !DefaultPrefs.getBoolean2(App.getSharedContext(),EncodedStringTable.KEY_VIP_BOUGHT,false)) {
                    DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_TYPE, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    DefaultPrefs.putString3(this, EncodedStringTable.KEY_LINK_CODE, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            }
            if (MembershipUtils.canShowAward()) {
                showAwardFreeDialog(2, 1, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            }

        }
    }

    private void getDLInfo() {
        // Calls loadBusinessMode only when isAccepted is false. loadBusinessMode checks the same
        // thing again, so any other caller is covered too.
        if (!app.counters.ApiRequests.isAccepted()) {
            loadBusinessMode();
        }
    }

    private void loadBusinessMode() {
        if (app.counters.ApiRequests.isAccepted()) {
            return;
        }
        // Sends the stored first deep link, or "0" when none is stored.
        String macADDR = DefaultPrefs.getString3(this, EncodedStringTable.KEY_DEEP_LINK, "0");
        ApiRequests.submitDeviceInfo(macADDR, new ResultCallback() {
            @Override
            public void onError(int errorCode, String errorString) {
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String data) {
                //解析响应
                ConfigResponse configResponse = JsonUtils.fromJson2(data, ConfigResponse.class);

                // Only a status of 200 with data is applied; any other response, and any error,
                // changes nothing.
                if (configResponse != null && configResponse.getStatus() == 200 && configResponse.getData() != null) {
                    boolean result = false;
                    if (configResponse != null && configResponse.getData() != null) {
                        if (configResponse.getData() != null) {
                            DefaultPrefs.putFloat3(MainActivity.this, EncodedStringTable.KEY_PRIZE_VIDEO_TIME, configResponse.getData().prize_video_time);
                        }
                        SessionManager.getInstance().counter = configResponse.getData().search_union;
                        // tab7 and tab5 are plain on/off switches set by comparing resolution with
                        // RESS_S. tab5 is written only when its value changes.
                        if (configResponse.getData().getTab7() != null) {
                            if (configResponse.getData().getTab7().resolution.equals(RESS_S)) {
                                SessionManager.getInstance().setTrialEnabled(true);
                            } else {
                                SessionManager.getInstance().setTrialEnabled(false);
                            }
                        }
                        if (configResponse.getData().getTab5() != null) {
                            int a = DefaultPrefs.getInt3(MainActivity.this, EncodedStringTable.KEY_TAB5, 0);
                            int b = configResponse.getData().getTab5().resolution.equals(RESS_S) ? 1 : 0;
                            if (b != a) {
                                DefaultPrefs.putInt3(MainActivity.this, EncodedStringTable.KEY_TAB5, b);
                            }
                        }
                        if (configResponse.getData().getTab9() != null) {
                            SessionManager.getInstance().setTab9Bean(configResponse.getData().getTab9());
                        }
                        //进行开关逻辑
                        if (configResponse.getData().getTab9() != null) {
                            // While the tab9 switch is not yet on, it turns on only when
                            // resolution and resolution_tmp both match and the trial is not
                            // active; otherwise it is reported and forced off. Once on, it stays
                            // on until resolution_tmp stops matching. resolution_tmp_tt becomes a
                            // 0 or 1 value that is written only when it changes.
                            boolean roku_ig = configResponse.getData().getTab9().resolution.equals(RESS_S);
                            SessionManager.getInstance().lastResolution = configResponse.getData().getTab9().resolution;
                            boolean roku_cd = configResponse.getData().getTab9().resolution_tmp.equals(RESS_S);
                            boolean roku_dc = configResponse.getData().getTab9().resolution_tmp_tt.equals(RESS_S);
                            if (!DefaultPrefs.getBoolean2(MainActivity.this, EncodedStringTable.KEY_TAB9_SWITCH, false)) {
                                if (roku_ig && roku_cd && SessionManager.getInstance().isTrialActive() == false) {
                                    Reporter.reportTripleCounter(1, 2, movie_switch_source);
                                    SessionManager.getInstance().setTrialActive(true);
                                    DefaultPrefs.putBoolean3(MainActivity.this, EncodedStringTable.KEY_TAB9_SWITCH, true);
                                } else {
                                    Reporter.reportTripleCounter(2, 2, movie_switch_source);
                                    SessionManager.getInstance().setTrialActive(false);
                                    DefaultPrefs.putBoolean3(MainActivity.this, EncodedStringTable.KEY_TAB9_SWITCH, false);
                                }
                            } else {
                                if (!roku_cd) {
                                    SessionManager.getInstance().setTrialActive(false);
                                    DefaultPrefs.putBoolean3(MainActivity.this, EncodedStringTable.KEY_TAB9_SWITCH, false);
                                }
                            }


                            int a = DefaultPrefs.getInt3(MainActivity.this, EncodedStringTable.KEY_TAB9_TT, 0);
                            int b = roku_dc ? 1 : 0;
                            if (b != a) {
                                DefaultPrefs.putInt3(MainActivity.this, EncodedStringTable.KEY_TAB9_TT, b);
                            }

                        }
                        // Uses the first tab1 entry. Its image list needs at least seven entries
                        // for index 6 to be stored.
                        if (configResponse.getData().getTab1() != null && configResponse.getData().getTab1().getData() != null) {
                            VideoMeta videoMeta = configResponse.getData().getTab1().getData().get(0);
                            if (videoMeta.getImg2() != null && videoMeta.getImg2().size() > 6) {
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_TAB1_IMAGE, videoMeta.getImg2().get(6));
                            }
                            if (!TextUtils.isEmpty(videoMeta.getApi1())) {
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_API1, videoMeta.getApi1());
                            }
                            if (!TextUtils.isEmpty(videoMeta.getDp())) {
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_DP, videoMeta.getDp());
                            }

                            SessionManager.getInstance().pendingKeyA = configResponse.getData().getTab1().getData().get(0).getResolution();
                            SessionManager.getInstance().pendingCode = configResponse.getData().getTab1().getData().get(0).getSword();
                            // Evaluated only until KEY_TAB1_SWITCH is true, and this method never
                            // sets it back to false. A match sets state "1" and recreates the
                            // activity so the screen rebuilds with the switch on. A miss stores
                            // state "3" and reports the server message.
                            if (!DefaultPrefs.getBoolean2(MainActivity.this, EncodedStringTable.KEY_TAB1_SWITCH, false)) {
                                boolean ress = configResponse.getData().getTab1().getData().get(0).getResolution().equals(RESS_S);
                                String lastTime = configResponse.getData().getTab1().getData().get(0).getResolution();
                                DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_TAB1_RESOLUTION, lastTime);
                                if (ress) {
                                    Reporter.reportTripleCounter(1, 1, movie_switch_source);
                                    DefaultPrefs.putBoolean3(MainActivity.this, EncodedStringTable.KEY_TAB1_SWITCH, true);
                                    DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_TAB1_STATE, "1");
                                    result = true;
                                } else {
                                    DefaultPrefs.putString3(MainActivity.this, EncodedStringTable.KEY_TAB1_STATE, "3");
                                    Reporter.reportCounterWithText(2, 1, movie_switch_source, configResponse.getData().getTab1().getMsg());
                                }
                            }
                        }
                        if (result) {
                            MainActivity.this.recreate();
                        }

                    }
                }
            }
        });
    }


    private void getStripProductData() {
        int openNum = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_OPEN_COUNT, 0);
        // Users without access skip this after their first launch, so it runs on the first launch
        // or for users with access. Success and failure both continue to getSubProductData, so the
        // report is sent either way.
        if (!SessionManager.getInstance().hasAccess() && openNum > 1) {
            return;
        }
        ConfigManager.getInstance().fetchConfig(MainActivity.this, false, new ConfigManager.ConfigCallback() {
            @Override
            public void onSuccess(PriceConfigResponse config) {
                getSubProductData();
            }

            @Override
            public void onFailure(String msg) {
                getSubProductData();
            }
        });
    }

    private void getSubProductData() {
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object o) {
                if (o instanceof PriceConfigResponse.Data) {
                    PriceConfigResponse.Data data = (PriceConfigResponse.Data) o;
                    PriceConfigResponse.PriceData subWithTrial = data.getTrail();
                    String priceId = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                    if (subWithTrial != null) {
                        // The trial price id is the first "##" part of cntNew plus the id when
                        // show is "1" and cntNew is non-empty; otherwise it is price plus id. For
                        // example, show "1", cntNew "4.99##7.99" and id "m1" give "4.99m1".
                        priceId = TextUtils.equals("1", subWithTrial.getShow()) && !TextUtils.isEmpty(subWithTrial.getCntNew()) ? subWithTrial.getCntNew().split("##")[0] + subWithTrial.getId() : subWithTrial.getPrice() + subWithTrial.getId();
                    }
                    int k10Type = 0;
                    int subStatus = 0;
                    String oneTimeProductId = "";
                    String oneTimeProductPrice = "0";
                    int hasAccessType = SessionManager.getInstance().hasAccess() ? 1 : 2;
                    // With a stored purchase, subStatus is 1 or 2 from n(), the product is the
                    // first l() entry and k10Type follows stored access. Without one, subStatus is
                    // 3 and k10Type is 2.
                    r_2 purchase = BillingManager.getInstance().getFirstPurchase();
                    if (purchase != null) {
                        subStatus = purchase.n() ? 1 : 2;
                        oneTimeProductId = (String) purchase.l().get(0);
                        oneTimeProductPrice = purchase.h() + "";
                        k10Type = SessionManager.getInstance().isStoredEnabled() ? 1 : 2;
                    } else {
                        k10Type = 2;
                        subStatus = 3;
                    }

                    Reporter.reportNamedDurationEvent(oneTimeProductId, hasAccessType, 1, oneTimeProductPrice, subStatus, k10Type + "", priceId);
                }
            }

            @Override
            public void onError(Object o) {
                // The error report uses the same defaults as the no-purchase case, with the fixed
                // price id.
                String priceId = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                int subStatus = 0;
                String oneTimeProductId = "";
                String oneTimeProductPrice = "0";
                int k10Type = 2;
                int hasAccessType = SessionManager.getInstance().hasAccess() ? 1 : 2;
                subStatus = 3;
                Reporter.reportNamedDurationEvent(oneTimeProductId, hasAccessType, 1, oneTimeProductPrice, subStatus, k10Type + "", priceId);
            }
        });
    }


    private void showInterstitialAD() {
        // Does nothing until the ad SDK is ready. Only a shown interstitial is reported, and only
        // then is showAds cleared.
        if (!isInItAd) {

            return;
        }
        boolean isShow = InterstitialAdLoader.getInstance().tryShowInterstitial(MainActivity.this, null);
        if(isShow){
            Reporter.reportIntCode(1);
            SessionManager.getInstance().showAds = false;
        }
    }

    private void getDiscountProductFree(int type, int isA, String p) {
        // Requires a non-empty cntNew. blocked is set before the price dialog opens, so
        // showRemoveAdGuide does not stack another guide over it.
        BillingManager.getInstance().loadOfferPrice(PreferenceKeys.getPreferredKey(), p, new Listener() {
            @Override
            public void onResult(Object o) {
                if (o != null) {
                    PriceConfigResponse.PriceData price = (PriceConfigResponse.PriceData) o;
                    if (TextUtils.isEmpty(price.getCntNew())) {
                        return;
                    }
                    SessionManager.getInstance().blocked = true;
                    PriceDialog priceDialog = new PriceDialog(MainActivity.this, PreferenceKeys.getPreferredKey(), 1, isA, price);
                    priceDialog.show();
                }
            }

            @Override
            public void onError(Object o) {
            }
        });
    }

    private void showAwardFreeDialog(int type, int isA, String p) {
        // The award conditions are tried first and the free conditions second. Both lead to the
        // same offer request; when neither set holds, nothing happens.
        if (MembershipUtils.hasAwardAd() && MembershipUtils.isAwardUnguided() && MembershipUtils.isAwardOnLaunch()) {
            getDiscountProductFree(type, isA, p);
        } else if (MembershipUtils.hasFreeAd() && MembershipUtils.isFreeUnguided() && MembershipUtils.isFreeOnLaunch()) {
            getDiscountProductFree(type, isA, p);
        }
    }

    public static void startMyActivity(Context context) {
        // No new-task flag is added, so context should be an Activity.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    private void getScNotifyMData(int openNum) {
        // Fetches home guide data using the user id and the stored in-app token cc. On error, a
        // token leads to jumpSubGuide and no token leads to showRegressionDialog.
        String cc = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.KEY_INAPP_TOKEN, "");
        ApiRequests.submitPairD(SyncUtils.getCurrentUserId(), cc,
                new ResultCallback() {
                    @Override
                    public void onError(int errorCode, String errorString) {
                        if (!TextUtils.isEmpty(cc)) {
                            jumpSubGuide(openNum);
                        } else {
                            showRegressionDialog();
                        }
                    }

                    @Override
                    public void onSuccess(int code, String data) {
                        HomeResponse response = JsonUtils.fromJson2(data, HomeResponse.class);
                        if (response != null && response.getData3() != null) {

                            // The channel contact fields are stored from data3 whenever cc is
                            // present, and the k3 value whenever data3 is present.
                            if (response.getData3().getCc() != null) {
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_ROKU, TextUtils.isEmpty(response.getData3().getCc().getRoku()) ? "" : response.getData3().getCc().getRoku());
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_CC_K1, response.getData3().getCc().getK1());
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_CC_LINK, response.getData3().getCc().getLink());
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_RATE, response.getData3().getRate());

                            }
                            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_DATA3_K3, response.getData3().getK3());

                        }

                        // The notification guide list is filled only on later launches while that
                        // guide has never been shown. Entries are appended to scNotifyDatas and
                        // passed to ScListActivity.
                        int hasPlatMem = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_SC_GUIDE, 0);
                        if (hasPlatMem == 0 && openNum > 1) {
                            if (response != null && response.getData() != null && response.getData().size() > 0) {
                                for (HomeResponse.DataDTO detail : response.getData()) {
                                    CachedRecord collection = new CachedRecord();
                                    collection.setScCover(detail.getCover());
                                    collection.setScName(detail.getName());
                                    collection.setScId("" + detail.getId());
                                    scNotifyDatas.add(collection);
                                }
                                ScListActivity.dealDbLogic(scNotifyDatas);

                            }
                        }

                        // Users without access get jumpSubGuide when k2 is not "1" and a token
                        // exists. Users with access, or a k2 of "1", go on to the vip guide
                        // choice.
                        if (!SessionManager.getInstance().hasAccess() && !TextUtils.equals(response.getData3() == null ? null : response.getData3().getK2(), "1")) {
                            if (!TextUtils.isEmpty(cc)) {
                                jumpSubGuide(openNum);
                            }
                        } else {
                            boolean result = false;
                            if (response != null && response.getData2() != null) {
                                // The vip guide is shown when data2 k1 is "1", data2 has a cover,
                                // and its title-and-start tag is not already in
                                // KEY_VIP_GUIDE_SHOWN; showing it also sets checked and pending.
                                // Otherwise an invite guide opens when invite is on and I1 exists,
                                // or else the new-channel guide runs.
                                String xx = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_VIP_GUIDE_SHOWN, "");
                                String id = AppConfig.xorDecode(new byte[]{}, new byte[]{})
                                        + response.getData2().getTitle()
                                        + response.getData2().getStart()
                                        + AppConfig.xorDecode(new byte[]{}, new byte[]{});

                                if (!TextUtils.isEmpty(xx) && xx.contains(id)) {
                                    result = true;
                                }
                            }

                            int shown;
                            if (response != null && response.getData2() != null && TextUtils.equals("1", response.getData2().getK1()) && !result && !TextUtils.isEmpty(response.getData2().getCover())) {
                                VipGuideActivity.startActivity(MainActivity.this, 1, true, response.getData2(), 1, "");
                                SessionManager.getInstance().checked = true;
                                SessionManager.getInstance().pending = true;
                                shown = 1;
                            } else {
                                if (MembershipUtils.isInviteEnabled() && response != null && response.getData3() != null && !TextUtils.isEmpty(response.getData3().getI1())) {
                                    VipGuideActivity.startActivity(MainActivity.this, 1, true, response.getData2(), 2, response.getData3().getI1());
                                } else {
                                    showNewCGuideD();
                                }
                                shown = 0;
                            }
                            Reporter.reportNamedPair("" + shown, "");
                            showRegressionDialog();

                        }

                        //可以直接展示新频道引导
                        if (response != null && response.getData3() != null && response.getData3().getNc() != null && !TextUtils.isEmpty(response.getData3().getNc().getId())) {
                            // The new channel is kept for later guides and shown at once only on a
                            // first launch without access.
                            mNewCBean = response.getData3().getNc();
                            if (!SessionManager.getInstance().hasAccess() && openNum == 1) {

                                //首次直接显示dialog
                                showNewCGuideD();
                            }
                        }


                        //初始化客服模块
                        if (response != null && response.getData3() != null && response.getData3().getHx() != null) {

                            // Chat login uses the account from the response when one is present.
                            ChatUserManager.getInstance().login(response.getData3().getHx().getUsername(), response.getData3().getHx().getPassword());

                        }

                        //解析邀请
                        try {
                            if (response != null && response.getData3() != null) {
                                // An empty count means 0. A non-numeric count throws, the
                                // exception is swallowed, and inviteNum stays unchanged.
                                inviteNum = TextUtils.isEmpty(response.getData3().getTc()) ? 0 : Integer.parseInt(response.getData3().getTc());
                                showMonthVipInviteRedPoint(1);
                            }
                        } catch (Exception e) {

                        }


                        // With invite on and k4 "1", the exit dialog is shown with ic1.
                        if (MembershipUtils.isInviteEnabled() && response != null && response.getData3() != null && TextUtils.equals(response.getData3().getK4(), "1")) {
                            ExitDialog exitDialog = new ExitDialog(MainActivity.this, response.getData3().getIc1(), null);
                            exitDialog.show();
                        }

                        if (response != null && response.getData3() != null) {
                            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_DATA3_K5, response.getData3().getK5());
                        }


                    }
                });


    }

    private void showRegressionDialog() {
        // Uses the same purchase dialog condition as jumpSubGuide but has no fallback. Users with
        // access, an unset flag, a failed fetch or an unmet condition all show nothing.
        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        if (DefaultPrefs.getBoolean2(ResourceUtils.getContext(), EncodedStringTable.KEY_NO_GOOGLE_VIP, false)) {
            ConfigManager.getInstance().fetchConfig(this, false, new ConfigManager.ConfigCallback() {
                @Override
                public void onSuccess(PriceConfigResponse config) {
                    String[] showVipPage = config.getData().getK3();
                    PriceConfigResponse.k14Bean detailBean = config.getData().getK14();
                    if (showVipPage != null && TextUtils.equals(showVipPage[0], "0") && TextUtils.equals(detailBean.getK1(), "0")) {
                        new PurchaseDialog2(MainActivity.this, detailBean.getI5(), new PurchaseDialog2.PurchaseListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onClose() {

                            }
                        }).show();
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }
    }

    /**
     * 注册或取消日历预约
     */
    private void setScCanlendar() {
        // Toggles the calendar entry for the stored session record. If an event with this title
        // and start already exists, it is deleted; otherwise one is inserted from start to end. A
        // message is shown only when the helper returns 0. Whenever a record existed, it is
        // cleared and EVENT_CALENDAR_CHANGED is posted, so a repeat call does nothing.
        if (SessionManager.getInstance().cacheStore == null) {
            return;
        }
        String link = SessionManager.getInstance().cacheStore.getTitle();
        long st = SessionManager.getInstance().cacheStore.getStartTime();
        long ed = SessionManager.getInstance().cacheStore.getEndTime();
        String title = "";

        if (CalendarUtils.existsEvent(this, link, title, st)) {
            int result = CalendarUtils.deleteEvent(this, link, title, st);

            if (result == 0) {
                String msg = AppConfig.getInstance().getValueByIndex(1918);
                Toast.makeText(App.getSharedContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            int result = CalendarUtils.insertEvent(this, link, title, st, ed);
            if (result == 0) {
                String msg = AppConfig.getInstance().getValueByIndex(1923);
                Toast.makeText(App.getSharedContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
        SessionManager.getInstance().cacheStore = null;
        RxBus.getDefault().post(EncodedStringTable.EVENT_CALENDAR_CHANGED);
    }


}
