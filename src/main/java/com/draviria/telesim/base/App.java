package com.draviria.telesim.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.connectsdk.discovery.DiscoveryManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.draviria.telesim.R;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import org.xutils.x;

import app.startup.StartupInitializer;
import app.tracker.TrackerImpl;
import app.counters.ApiRequests;
import app.net.UriHolder;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.Threads;
import app.util.AppContext;
import app.util.DefaultPrefs;
import app.util.AppConfig;
import app.ads.InterstitialAdController;
import app.config.PreferenceKeys;

public class App extends Application {

    public static Context appContext;
    public static App instance;
    public static boolean adEnabled;
    public static int startedActivityCount = 0;

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getSharedContext() {
        return appContext;
    }

    public static App getInstance() {
        return instance;
    }

    public Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private void startUriPolling() {
        if (!TextUtils.isEmpty(DefaultPrefs.getString3(this, EncodedStringTable.encodedUpperF, ""))) return;

        new CountDownTimer(30000L, 3000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    String str = TrackerImpl.getInstance().getInstallAttribution().getRawData().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(str)) {
                        cancel();
                        if (str.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})) || str.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                            Uri uri = Uri.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + str);
                            RxBus.getInstance().post(new UriHolder(uri));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void initAutoSize() {
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                int width = ScreenUtils.getScreenSize(activity)[0];

                int height = ScreenUtils.getScreenSize(activity)[1];

                AutoSizeConfig.getInstance().setScreenWidth(width);

                AutoSizeConfig.getInstance().setScreenHeight(height);

                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //Horizontal screen
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });
    }

    private void initChatSdk() {
        // Initialize chat
        EMOptions options = new EMOptions();
        options.setAppKey(AppContext.getString(R.string.huanxin_key));
        EaseIM.getInstance().init(appContext, options);
    }

    private void initBackendSdk() {
        try {
            TrackerImpl.getInstance().startWithAppGuid(getApplicationContext(), PreferenceKeys.TRACKER_APP_GUID);

            TrackerImpl.getInstance().retrieveInstallAttribution(attribution -> {
                if (TextUtils.isEmpty(DefaultPrefs.getString3(getApplicationContext(), EncodedStringTable.encodedUpperF, ""))) {
                    startUriPolling();
                }
            });
        } catch (Exception e) {
            System.currentTimeMillis();
        }
    }

    private void scheduleDelayedStart() {
        if (!ApiRequests.isAccepted())
            return;

        Threads.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (adEnabled)
                    if (InterstitialAdController.getInstance().tryShowInterstitial(App.getAppContext(), null))
                        Reporter.reportIntCode(2);
            }
        }, 500L);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void createNotificationChannel2() {
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.O){
            return;
        }

        String channelId = AppContext.getString(R.string.app_name);
        CharSequence name = AppContext.getString(R.string.app_name);
        String description = AppContext.getString(R.string.notification_channel_description);
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(description);

        NotificationManager notificationManager =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

        DiscoveryManager.init(appContext.getApplicationContext());
        StartupInitializer.initialize(this);
        FirebaseAnalytics.getInstance(this);

        x.Ext.init(this);

        initAutoSize();

        registerActivityLifecycleCallbacks(activityCallbacks);

        createNotificationChannel2();

        initBackendSdk();

        initChatSdk();
    }
}
