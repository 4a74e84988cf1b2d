package com.draviria.telesim.base;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.fragment.MomentsDisabledFragment;
import com.draviria.telesim.ui.fragment.PlayerFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import app.config.SessionManager;
import app.config.PreferenceKeys;
import app.counters.ApiRequests;
import t.u.a.i.dialogs.LoadingDialog;
import t.u.a.i.dialogs.ToastDialog;
import app.util.RxBus;
import app.util.Threads;
import app.util.MembershipUtils;
import app.util.AppContext;
import app.util.AppConfig;
import app.util.EncodedStringTable;

/**
 * Base Activity class.
 */

public abstract class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static long mPreTime;
    public Activity mCurrentActivity;//当前activity
    public ToastDialog guideRemoveDialog;
    public LoadingDialog progressDialog;
    public CompositeSubscription mSubscriptions;
    public static List<Activity> mActivities = new LinkedList<>();
    public PlayerFragment quickControlsFragment;
    public PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    public boolean isPIPMode;
    public int clickPipType = 0;
    public HomeWatcherReceiver homeWatcherReceiver;
    public Toolbar toolbar;

    public abstract int getLayoutId();

    public abstract void setViewText();

    public void addSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (this.mSubscriptions == null) {
            this.mSubscriptions = new CompositeSubscription();
        }
        this.mSubscriptions.add(subscription);
    }

    private void initReceiver() {
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcherReceiver, homeFilter);
    }

    public boolean cancelAble() {
        return true;
    }

    public Subscription subscribeEvents() {
        return null;
    }

    private boolean isInvalidContext() {
        int version = android.os.Build.VERSION.SDK_INT;
        if (version >= 17)
            return isFinishing() || isDestroyed() ? false : true;
        else
            return isFinishing() ? false : true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }

        if (transStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (fullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        ButterKnife.bind(this);

        Subscription internalSubscription = subscribeEvents();

        addSubscription(internalSubscription);

        synchronized (mActivities) {
            mActivities.add(this);
        }

        initReceiver();
        setViewText();
        addNormalADShowListener();
    }

    private void dismissGuideProgressDialog() {
        if (guideRemoveDialog != null && guideRemoveDialog.isShowing()) {
            guideRemoveDialog.dismiss();
        }
    }

    public ToastDialog showGuideRemoveDialog() {
        if (isInvalidContext()) {
            guideRemoveDialog = new ToastDialog(this);
            guideRemoveDialog.show();
        }
        return guideRemoveDialog;
    }

    @Override
    public void onDestroy() {
        dismissGuideProgressDialog();
        super.onDestroy();
        if (homeWatcherReceiver != null)
            unregisterReceiver(homeWatcherReceiver);

        if (mSubscriptions != null) mSubscriptions.unsubscribe();
        synchronized (mActivities) {
            mActivities.remove(this);
        }
    }


    public boolean fullScreen() {
        return false;
    }

    public boolean enterPicInPic() {
        try {
            PackageManager pm = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    && SessionManager.getInstance().verified && quickControlsFragment != null) {
                if (mPictureInPictureParamsBuilder == null) {
                    mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                }
                Rational aspectRatio = new Rational(16, 9);
                mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());

                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName(AppConfig.xorDecode(new byte[]{}, new byte[]{})).getField(AppConfig.xorDecode(new byte[]{}, new byte[]{})).get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(AppConfig.xorDecode(new byte[]{}, new byte[]{}), TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        }
    }

    public boolean transStatusBar() {
        return false;
    }

    public ActionBar setupSupportActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        return actionBar;
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setMessageText(AppContext.getString(R.string.text_loading));

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showQuickControlsView() {
        if (!ApiRequests.isAccepted())
            return;

        if (MembershipUtils.lacksAccess())
            return;

        if (!SessionManager.getInstance().verified)
            return;

        if (SessionManager.getInstance().requestHelper == null)
            return;

        Threads.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                quickControlsFragment = new PlayerFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.quick_controls_container, quickControlsFragment).commitAllowingStateLoss();
            }
        });
    }

    public void hideQuickControlsView() {
        if (!ApiRequests.isAccepted())
            return;

        if (quickControlsFragment == null)
            return;

        Threads.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                quickControlsFragment = null;
                MomentsDisabledFragment fa = new MomentsDisabledFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.quick_controls_container, fa).commitAllowingStateLoss();
            }
        });
    }

    public LoadingDialog showProgressDialog(@StringRes int resId) {
        if (isInvalidContext()) {
            dismissProgressDialog();
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(cancelAble());
            progressDialog.setCanceledOnTouchOutside(cancelAble());
            if (resId == 0) {
                progressDialog.setMessageText(AppContext.getString(R.string.text_loading));
            } else {
                progressDialog.setMessageRes(resId);
            }

            progressDialog.show();
        }
        return progressDialog;
    }


    public LoadingDialog showProgressDialog(@StringRes int resId, boolean canCancelOnTouchOutside) {
        if (isInvalidContext()) {
            dismissProgressDialog();
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(canCancelOnTouchOutside);
            progressDialog.setCanceledOnTouchOutside(canCancelOnTouchOutside);
            if (resId == 0) {
                progressDialog.setMessageText(AppContext.getString(R.string.text_loading));
            } else {
                progressDialog.setMessageRes(resId);
            }

            progressDialog.show();
        }
        return progressDialog;
    }


    public LoadingDialog showProgressDialog(CharSequence text) {
        if (isInvalidContext()) {
            dismissProgressDialog();
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(cancelAble());
            progressDialog.setCanceledOnTouchOutside(cancelAble());
            progressDialog.setMessage(text);

            progressDialog.show();
        }
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (isInvalidContext()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public abstract String pageName();

    private void addNormalADShowListener() {
        Subscription subscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o.equals(PreferenceKeys.EVENT_SHOW_GUIDE_REMOVE)) {
                    if (AppContext.isActivityAlive(mCurrentActivity)) {
                        showGuideRemoveDialog();
                    }
                }
            }
        }).subscribe(RxBus.defaultObserver());

        addSubscription(subscription);
    }


    @Override
    public void onPause() {
        super.onPause();
        mCurrentActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCurrentActivity = this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isPIPMode)
            clickPipType = 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            try {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setFragment(Fragment fragment, int resId) {
        // 得到 FragmentManager
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 添加或替换 Fragment
        ft.replace(resId, fragment);
        // 告诉 FragmentManager 提交事务
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (quickControlsFragment == null || !SessionManager.getInstance().verified) {
            return;
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        try {
            if (isInPictureInPictureMode) {
                isPIPMode = true;
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (TextUtils.equals(f.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                        ft.remove(f);
                        break;
                    }
                }
                ft.commit();

                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) quickControlsFragment.rootLayout.getLayoutParams();
                marginParams.setMargins(0, 0, 0, 0);
                marginParams.height = AppContext.getScreenHeight(this);
                marginParams.width = AppContext.getScreenWidth(this);
                quickControlsFragment.rootLayout.setLayoutParams(marginParams);

            } else {
                isPIPMode = false;

                if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                    if (SessionManager.getInstance().requestHelper != null)
                        SessionManager.getInstance().requestHelper.pause();

                    SessionManager.getInstance().verified = false;
                    SessionManager.getInstance().requestHelper = null;
                    RxBus.getInstance().post(EncodedStringTable.EVENT_STOP_LIVE);
                    RxBus.getInstance().post(EncodedStringTable.EVENT_STOP_VIDEO);
                } else {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) quickControlsFragment.rootLayout.getLayoutParams();
                    marginParams.setMargins(AppContext.dpToPx(16, this), AppContext.dpToPx(10, this), 0, AppContext.dpToPx(10, this));
                    marginParams.height = AppContext.dpToPx(60, this);
                    marginParams.width = AppContext.dpToPx(90, this);
                    quickControlsFragment.rootLayout.setLayoutParams(marginParams);
                    if (null != toolbar) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {
        public final String extraName = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String expectedReason = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String unusedKey = AppConfig.xorDecode(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String receivedReason = intent.getStringExtra(extraName);

                if (TextUtils.equals(expectedReason, receivedReason)) {
                    enterPicInPic();
                }
            }
        }
    }
}
