package com.draviria.telesim.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.ConfigResponse;
import com.draviria.telesim.data.bean.VideoMeta;
import com.draviria.telesim.ui.home.HomeActivity2;

import java.io.File;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.net.UriHolder;
import app.config.SessionManager;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.AppConfig;
import app.util.AppContext;
import app.util.AppUtils;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.StorageHelper;
import app.util.Threads;

public class SplashActivity extends BaseActivity {
    public String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.dccq)
    public ImageView adImage;
    @BindView(R.id.dEMG)
    public ProgressBar progressBar;
    public CountDownTimer countDownTimer;

    public String RESS_S = AppConfig.xorDecode(
            new byte[]{},
            new byte[]{});
    public int getLanguageRetryCount = 0;
    public int movie_switch_source = 1;

    private void initNewPlayer() {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initNewPlayer();
        initCountDownTimer();
        App.adEnabled = false;
        SessionManager.getInstance().showAds = true;
        SessionManager.getInstance().checked = false;
        SessionManager.getInstance().pending = false;
        SessionManager.getInstance().blocked = false;
        StorageHelper.enabledFlagB = false;
        MembershipUtils.firstRun = true;
        SessionManager.getInstance().running = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        check777Status();
        long currentTime = DefaultPrefs.getLong2(App.getInstance(), EncodedStringTable.encodedF, 0);
        if (currentTime == 0) {
            DefaultPrefs.putLong3(App.getInstance(), EncodedStringTable.encodedF, System.currentTimeMillis());
            SessionManager.getInstance().showAds = false;
        }
        getIdfaInfo();
        ApiRequests.fetchAndReport(AppConfig.xorDecode(
                new byte[]{},
                new byte[]{}), new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                setPointData(1);
                System.out.println();
            }

            @Override
            public void onError(int code, String message) {
                setPointData(2);
                System.out.println();
            }
        });
    }

    @Override
    public void onDestroy() {
        App.adEnabled = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void check777Status() {
        int status = DefaultPrefs.getInt3(this, EncodedStringTable.encodedV0, 0);
        if (status == 1
                && app.counters.ApiRequests.isAccepted()
                && System.currentTimeMillis() - DeviceInfo2.getFirstInstallTime() * 1000L > 24 * 60 * 60 * 1000) {
            String ss = DefaultPrefs.getString3(this, EncodedStringTable.encodedW0, "");
            ImageLoader.displayImagePlaceholder(this, adImage, ss);
        }
    }

    public boolean isGetKochavaCb = false;

    private void getIdfaInfo() {
        Threads.runBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    int isAvailable = GoogleApiAvailabilityLight.getInstance()
                            .isGooglePlayServicesAvailable(SplashActivity.this);
                    if (isAvailable == ConnectionResult.SUCCESS) {
                        AdvertisingIdClient.Info id = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getContext());
                        if (id != null) {
                            DefaultPrefs.putString3(
                                    App.getSharedContext(),
                                    EncodedStringTable.encodedU,
                                    id.getId());
                        }
                        loadBusinessMode();
                    } else {
                        loadBusinessMode();
                    }
                } catch (Exception e) {
                    loadBusinessMode();
                    e.printStackTrace();
                }
            }
        });

    }

    private void setPointData(int pointType) {
        try {
            int upPoint = DefaultPrefs.getInt3(App.getInstance(), EncodedStringTable.encodedB, 0);
            DefaultPrefs.putInt3(App.getInstance(), EncodedStringTable.encodedB, upPoint + 1);
            int level = DeviceInfo2.getDeviceLevel(SplashActivity.this);
            int lastWifiType = 0;
            switch (level) {
                case 0:
                    lastWifiType = 6;
                    break;
                case 1:
                    lastWifiType = 1;
                    break;
                case 2:
                    lastWifiType = 2;
                    break;
                case 3:
                    lastWifiType = 3;
                    break;
                case 4:
                    lastWifiType = 4;
                    break;
                case 5:
                    lastWifiType = 5;
                    break;
            }

            long lastSetTypeTime = DefaultPrefs.getLong2(App.getInstance(), EncodedStringTable.encodedC, 0);
            int isWifi = DefaultPrefs.getInt3(App.getInstance(), EncodedStringTable.encodedD, 0);
            int shangXianType = DefaultPrefs.getInt3(App.getInstance(), EncodedStringTable.encodedE, 0);
            Reporter.reportNetworkState(shangXianType, isWifi, lastSetTypeTime);
            long currentTime = new Date().getTime();
            DefaultPrefs.putInt3(App.getInstance(), EncodedStringTable.encodedE, lastWifiType);
            DefaultPrefs.putLong3(App.getInstance(), EncodedStringTable.encodedC, currentTime);
            DefaultPrefs.putInt3(App.getInstance(), EncodedStringTable.encodedD, pointType);
        } catch (Exception e) {

        }
    }

    private void loadBusinessMode() {
        String testOributorInstalled = DefaultPrefs.getString3(this, EncodedStringTable.encodedUpperF, "0");
        ApiRequests.submitDeviceInfo(testOributorInstalled, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                ConfigResponse configResponse = JsonUtils.fromJson2(response, ConfigResponse.class);
                if (configResponse != null) {
                    if (configResponse.getStatus() == 200) {
                        if (configResponse.getData() != null) {
                            // 激励广告使用
                            if (configResponse != null && configResponse.getData() != null) {
                                if (configResponse.getData() != null) {
                                    if (configResponse.getData().getTab1() != null) {
                                        DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperB0, configResponse.getData().getTab1().getMsg());
                                    }

                                    DefaultPrefs.putFloat3(SplashActivity.this, EncodedStringTable.encodedH0, configResponse.getData().prize_video_time);

                                }
                                //搜索衔接情况设置
                                SessionManager.getInstance().counter = configResponse.getData().search_union;
                                boolean isPremium = false;
                                if (configResponse.getData().getTab7() != null) {
                                    if (configResponse.getData().getTab7().resolution.equals(RESS_S)) {
                                        SessionManager.getInstance().setPremium(true);
                                    } else {
                                        SessionManager.getInstance().setPremium(false);
                                    }
                                }
                                if (configResponse.getData().getTab5() != null) {
                                    int isBoolTab5 = configResponse.getData().getTab5().resolution.equals(RESS_S) ? 1 : 0;
                                    if (isBoolTab5 != DefaultPrefs.getInt3(SplashActivity.this, EncodedStringTable.encodedUpperD0, 0)) {
                                        DefaultPrefs.putInt3(SplashActivity.this, EncodedStringTable.encodedUpperD0, isBoolTab5);
                                        isPremium = true;
                                    }
                                }
                                if (configResponse.getData().getTab9() != null) {
                                    SessionManager.getInstance().setTab9Bean(configResponse.getData().getTab9());
                                }
                                // 测试期是否结束
                                if (configResponse.getData().getTab9() != null) {

                                    boolean isTrialActive = configResponse.getData().getTab9().resolution.equals(RESS_S);
                                    SessionManager.getInstance().lastResolution = configResponse.getData().getTab9().resolution;
                                    boolean isFinallyTrialActive = configResponse.getData().getTab9().resolution_tmp.equals(RESS_S);
                                    int isBoolTT = configResponse.getData().getTab9().resolution_tmp_tt.equals(RESS_S) ? 1 : 0;

                                    if (!DefaultPrefs.getBoolean2(SplashActivity.this, EncodedStringTable.encodedUpperC0, false)) {
                                        if (isTrialActive && isFinallyTrialActive && !SessionManager.getInstance().isTrialActive()) {
                                            Reporter.reportTripleCounter(1, 2, movie_switch_source); // 试用成功
                                            SessionManager.getInstance().setTrialActive(true);
                                            DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedUpperC0, true);
                                            isPremium = true;
                                        } else {
                                            Reporter.reportTripleCounter(2, 2, movie_switch_source);  // 过期
                                            SessionManager.getInstance().setTrialActive(false);
                                            DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedUpperC0, false);
                                        }
                                    } else {
                                        if (!isFinallyTrialActive) {
                                            SessionManager.getInstance().setTrialActive(false);
                                            DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedUpperC0, false);
                                            isPremium = true;
                                        }
                                    }

                                    if (isBoolTT != DefaultPrefs.getInt3(SplashActivity.this, EncodedStringTable.encodedUpperE0, 0)) {
                                        DefaultPrefs.putInt3(SplashActivity.this, EncodedStringTable.encodedUpperE0, isBoolTT);
                                        isPremium = true;
                                    }
                                }

                                if (configResponse.getData().getTab1() != null && configResponse.getData().getTab1().getData() != null) {
                                    VideoMeta videoMeta = configResponse.getData().getTab1().getData().get(0);

                                    SessionManager.getInstance().pendingKeyA = configResponse.getData().getTab1().getData().get(0).getResolution();
                                    SessionManager.getInstance().pendingCode = configResponse.getData().getTab1().getData().get(0).getSword();

                                    if (!DefaultPrefs.getBoolean2(SplashActivity.this, EncodedStringTable.encodedK0, false)) {

                                        boolean isComplete = configResponse.getData().getTab1().getData().get(0).getResolution().equals(RESS_S);
                                        String iconUrl = configResponse.getData().getTab1().getData().get(0).getResolution();
                                        DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedZ0, iconUrl);
                                        if (isComplete) {
                                            Reporter.reportTripleCounter(1, 1, movie_switch_source); // 第一次注册成功回调
                                            isPremium = true;
                                            DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedK0, true);
                                            DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedX0, "1");
                                        } else {
                                            DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedX0, "3");
                                            Reporter.reportCounterWithText(2, 1, movie_switch_source, configResponse.getData().getTab1().getMsg());
                                        }
                                        getLanguageStringData(isPremium);
                                    } else {
                                        getLanguageStringData(isPremium);
                                    }

                                    if (videoMeta.getImg2() != null && videoMeta.getImg2().size() > 0 && videoMeta.getImg2().size() > 6) {
                                        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedUpperH0, videoMeta.getImg2().get(6));
                                    }
                                    if (!TextUtils.isEmpty(videoMeta.getApi1())) {
                                        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedV, videoMeta.getApi1());
                                    }
                                    if (!TextUtils.isEmpty(videoMeta.getDp())) {
                                        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedW, videoMeta.getDp());
                                    }
                                }
                            }

                            if (configResponse.getData() != null && configResponse.getData().getTab4() != null) {

                                boolean isTrialActive = TextUtils.equals(RESS_S, configResponse.getData().getTab4().resolution);
                                int isBoolTT = isTrialActive ? 1 : 0;
                                DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperJ1, isBoolTT + "");
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(int code, String message) {
                Reporter.reportTripleCounter(3, 1, movie_switch_source); //接口请求失败，请求事件
                gotoMain(1);
                System.out.println();
            }
        });

    }

    private void getLanguageStringData(boolean toPurchase) {
        String path = StorageHelper.getDefaultDownloadPath() + File.separator + DeviceInfo2.getVersionCode(AppContext.getContext()) + File.separator;
        String fileName = DeviceInfo2.getVersionCode(AppContext.getContext()) + AppUtils.getLanguage3() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        File file = new File(path + fileName);
        String languageData = FileUtils.readFileText(file);
        if (TextUtils.isEmpty(languageData)) {
            ApiRequests.fetchBase(new ResultCallback() {
                @Override
                public void onSuccess(int code, final String response) {
                    if (!TextUtils.isEmpty(response)) {
                        Reporter.reportTripleCounter(1, 3, movie_switch_source);
                    } else {
                        Reporter.reportTripleCounter(2, 3, movie_switch_source);
                    }
                    dismissProgressDialog();
                    FileUtils.saveFile(response, path, fileName, new FileUtils.SaveCallback() {
                        @Override
                        public void onComplete(String path) {
                            gotoMain(1);
                        }
                    });
                }

                @Override
                public void onError(int code, String message) {
                    Reporter.reportTripleCounter(3, 3, movie_switch_source); //接口请求失败，请求事件
                    if (getLanguageRetryCount > 0) {
                        gotoMain(1);
                        dismissProgressDialog();
                    } else {
                        getLanguageRetryCount++;
                        getLanguageStringData(false);
                    }
                }
            });
        } else {
            gotoMain(1);
        }

    }

    private void initCountDownTimer() {
        progressBar.setMax(100);
        countDownTimer = new CountDownTimer(15 * 1000, 100) {
            @Override
            public void onTick(final long millisUntilFinished) {
                final int pro = 100 - (int) (millisUntilFinished / 200);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(pro);
                    }
                });

            }

            @Override
            public void onFinish() {
                progressBar.setProgress(100);
                gotoMain(2);
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    private void gotoMain(final int isCb) {
        if (isCb == 2
                || app.counters.ApiRequests.isAccepted()
                || !TextUtils.isEmpty(DefaultPrefs.getString3(this, EncodedStringTable.encodedUpperF, ""))) {
            if (isGetKochavaCb) {
                return;
            }
            setProgressBarValue();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppConfig.getInstance().loadConfig();
                    AppConfig.getInstance().clearOldFiles();
                    if (!app.counters.ApiRequests.isAccepted()) {
                        HomeActivity2.startMyActivity(SplashActivity.this);
                    } else {
                        gotoMainActivity(SplashActivity.this, getIntent().getExtras(), getIntent().getData());
                    }
                    finish();
                }
            });


            if (progressBar != null) {
                progressBar = null;
            }
            if (adImage != null) {
                adImage = null;
            }
        }
    }

    private void setProgressBarValue() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (progressBar != null) {
            progressBar.setProgress(100);
            Threads.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                }
            }, 200);
        }
    }

    private void loadBusinessModeAgain(final String openMainTaga, final String uoKparam, final String payload, final String uoDparam, final String authKey, final String ref, final String afGcdPrefix, final String guuid__param, final String uoSparam, final String shouldPremPersona, final String sessionAvailable,
                                       final String countparam, final String isright,
                                       final String pucid,
                                       final String paystatus,
                                       final String adgroup,
                                       final String adsetid,
                                       final String adid,
                                       final String channel,
                                       final String extraParam) {
        if (app.counters.ApiRequests.isAccepted()) {
            isGetKochavaCb = false;
            return;
        }
        String testOributorInstalled = DefaultPrefs.getString3(this, EncodedStringTable.encodedUpperF, "0");
        ApiRequests.submitDeviceInfo(testOributorInstalled, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                ConfigResponse configResponse = JsonUtils.fromJson2(response, ConfigResponse.class);
                boolean isPremiumRegIds = false;
                if (configResponse != null && configResponse.getStatus() == 200) {
                    if (configResponse.getData() != null) {
                        // 激励广告使用
                        if (configResponse != null && configResponse.getData() != null) {
                            if (configResponse.getData() != null) {
                                DefaultPrefs.putFloat3(SplashActivity.this, EncodedStringTable.encodedH0, configResponse.getData().prize_video_time);
                            }
                            //搜索衔接情况设置
                            SessionManager.getInstance().counter = configResponse.getData().search_union;
                            if (configResponse.getData().getTab7() != null) {
                                if (configResponse.getData().getTab7().resolution.equals(RESS_S)) {
                                    SessionManager.getInstance().setPremium(true);
                                } else {
                                    SessionManager.getInstance().setPremium(false);
                                }
                            }
                            if (configResponse.getData().getTab5() != null) {
                                int isBoolTab5 = configResponse.getData().getTab5().resolution.equals(RESS_S) ? 1 : 0;
                                if (isBoolTab5 != DefaultPrefs.getInt3(SplashActivity.this, EncodedStringTable.encodedUpperD0, 0)) {
                                    DefaultPrefs.putInt3(SplashActivity.this, EncodedStringTable.encodedUpperD0, isBoolTab5);
                                }
                            }
                            if (configResponse.getData().getTab9() != null) {
                                SessionManager.getInstance().setTab9Bean(configResponse.getData().getTab9());
                            }
                            // 测试期是否结束
                            if (configResponse.getData().getTab9() != null) {

                                boolean isTrialActive = configResponse.getData().getTab9().resolution.equals(RESS_S);
                                SessionManager.getInstance().lastResolution = configResponse.getData().getTab9().resolution;
                                boolean isFinallyTrialActive = configResponse.getData().getTab9().resolution_tmp.equals(RESS_S);
                                int isBoolTT = configResponse.getData().getTab9().resolution_tmp_tt.equals(RESS_S) ? 1 : 0;

                                if (!DefaultPrefs.getBoolean2(SplashActivity.this, EncodedStringTable.encodedUpperC0, false)) {
                                    if (isTrialActive && isFinallyTrialActive && !SessionManager.getInstance().isTrialActive()) {
                                        Reporter.reportTripleCounter(1, 2, movie_switch_source); // 试用成功
                                        SessionManager.getInstance().setTrialActive(true);
                                        DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedUpperC0, true);
                                    } else {
                                        Reporter.reportTripleCounter(2, 2, movie_switch_source);  // 过期
                                        SessionManager.getInstance().setTrialActive(false);
                                        DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedUpperC0, false);
                                    }
                                } else {
                                    if (!isFinallyTrialActive) {
                                        SessionManager.getInstance().setTrialActive(false);
                                        DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedUpperC0, false);
                                    }
                                }

                                if (isBoolTT != DefaultPrefs.getInt3(SplashActivity.this, EncodedStringTable.encodedUpperE0, 0)) {
                                    DefaultPrefs.putInt3(SplashActivity.this, EncodedStringTable.encodedUpperE0, isBoolTT);
                                }
                            }

                            if (configResponse.getData().getTab1() != null && configResponse.getData().getTab1().getData() != null) {
                                VideoMeta videoMeta = configResponse.getData().getTab1().getData().get(0);
                                if (videoMeta.getImg2() != null && videoMeta.getImg2().size() > 0 && videoMeta.getImg2().size() > 6) {
                                    DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedUpperH0, videoMeta.getImg2().get(6));
                                }
                                if (!TextUtils.isEmpty(videoMeta.getApi1())) {
                                    DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedV, videoMeta.getApi1());
                                }
                                if (!TextUtils.isEmpty(videoMeta.getDp())) {
                                    DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedW, videoMeta.getDp());
                                }

                                SessionManager.getInstance().pendingKeyA = configResponse.getData().getTab1().getData().get(0).getResolution();
                                SessionManager.getInstance().pendingCode = configResponse.getData().getTab1().getData().get(0).getSword();

                                if (!DefaultPrefs.getBoolean2(SplashActivity.this, EncodedStringTable.encodedK0, false)) {

                                    boolean isComplete = configResponse.getData().getTab1().getData().get(0).getResolution().equals(RESS_S);
                                    String iconUrl = configResponse.getData().getTab1().getData().get(0).getResolution();
                                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedZ0, iconUrl);
                                    if (isComplete) {
                                        Reporter.reportTripleCounter(1, 1, movie_switch_source); // 第一次注册成功回调
                                        DefaultPrefs.putBoolean3(SplashActivity.this, EncodedStringTable.encodedK0, true);
                                        DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedX0, "1");
                                        isPremiumRegIds = true;
                                    } else {
                                        DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedX0, "3");
                                        Reporter.reportCounterWithText(2, 1, movie_switch_source, configResponse.getData().getTab1().getMsg());
                                    }
                                }
                            }
                            AppConfig.getInstance().loadConfig();
                            AppConfig.getInstance().clearOldFiles();
                            if (app.counters.ApiRequests.isAccepted() && isPremiumRegIds) {
                                gotoOpenMain(SplashActivity.this, AppContext.getCurrentTag(), openMainTaga, uoKparam, payload, uoDparam, authKey, ref, afGcdPrefix, guuid__param, uoSparam, shouldPremPersona, sessionAvailable, countparam, isright, pucid, paystatus, adgroup, adsetid, adid, channel, extraParam);
                            } else {
                                HomeActivity2.startMyActivity(SplashActivity.this);
                            }
                            setProgressBarValue();
                            finish();
                        } else {
                            isGetKochavaCb = false;
                            gotoMain(2);
                        }
                    } else {
                        isGetKochavaCb = false;
                        gotoMain(2);
                    }
                } else {
                    isGetKochavaCb = false;
                    gotoMain(2);
                }
            }

            @Override
            public void onError(int code, String message) {
                System.out.println();
                isGetKochavaCb = false;
                gotoMain(2);
            }
        });
    }

    public void gotoMainActivity(Context mContext, Bundle bundle, Uri uri) {
        Intent intent = new Intent(App.getInstance(), MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (uri != null) {
            intent.setData(uri);
        }
        mContext.startActivity(intent);
    }

    public void gotoOpenMain(Context mContext, String tag, String openMainTaga, String uoKparam, String payload, String uoDparam, String authKey, String ref, String afGcdPrefix, String guuid__param, String uoSparam, String shouldPremPersona, String sessionAvailable,
                             String countparam,
                             String isright,
                             String pucid,
                             String paystatus,
                             String adgroup,
                             String adsetid,
                             String adid,
                             String channel,
                             String extraParam) {
        try {
            //打开 main 页面
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), openMainTaga);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), uoKparam);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), payload);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), uoDparam);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), authKey);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), ref);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), afGcdPrefix);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), guuid__param);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), uoSparam);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), shouldPremPersona);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), sessionAvailable);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), countparam);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), isright);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), pucid);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), paystatus);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), adgroup);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), adsetid);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), adid);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), channel);
                intent.putExtra(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}), extraParam);
                intent.setType(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                mContext.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.d5event_scale;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().events().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof UriHolder) {
                            isGetKochavaCb = true;
                            dealDeepLinkParaValue(((UriHolder) o).uri, true);
                        }
                    }
                })
                .subscribe(RxBus.getScheduler());
    }

    private void dealDeepLinkParaValue(Uri uri, boolean isMain) {
        if (uri != null) {
            try {
                String data = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String user = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String accept = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String queri = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String groupid = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String always = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String termsuas = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String mdjkl = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String intopr = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String fjkldsf4 = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String crtcl = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String fdfgaf = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String bmhjkl = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String adset = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String kavstr = uri.getQueryParameter(AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}));
                String schemestr = "";
                String hostgh = "";
                String pathgh = "";
                String portgh = "";
                String querygh = "";
                if (TextUtils.equals(kavstr, AppConfig.xorDecode(
                        new byte[]{},
                        new byte[]{}))) {

                    schemestr = uri.getQueryParameter(AppConfig.xorDecode(
                            new byte[]{},
                            new byte[]{}));
                    hostgh = uri.getQueryParameter(AppConfig.xorDecode(
                            new byte[]{},
                            new byte[]{}));
                    pathgh = uri.getQueryParameter(AppConfig.xorDecode(
                            new byte[]{},
                            new byte[]{}));
                    portgh = uri.getQueryParameter(AppConfig.xorDecode(
                            new byte[]{},
                            new byte[]{}));
                    querygh = uri.getQueryParameter(AppConfig.xorDecode(
                            new byte[]{},
                            new byte[]{}));
                }
                if (!TextUtils.isEmpty(data)) {
                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperI, data);
                }
                if (!TextUtils.isEmpty(user)) {
                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperJ, user);
                }
                if (!TextUtils.isEmpty(groupid)) {
                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperK, groupid);
                }
                if (!TextUtils.isEmpty(crtcl)) {
                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperL, crtcl);
                }
                if (!TextUtils.isEmpty(queri)) {
                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperN, queri);
                }
                if (!TextUtils.isEmpty(fjkldsf4)) {
                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperS, fjkldsf4);
                }
                if (TextUtils.isEmpty(DefaultPrefs.getString3(SplashActivity.this, EncodedStringTable.encodedUpperF, ""))) {
                    DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperF, uri.toString());
                    if (!TextUtils.isEmpty(accept)) {
                        DefaultPrefs.putString3(SplashActivity.this, EncodedStringTable.encodedUpperH, accept);
                    }
                    loadBusinessModeAgain(data, accept, always, termsuas, mdjkl, intopr, crtcl, user, queri, groupid, fjkldsf4, fdfgaf, bmhjkl, adset, kavstr, schemestr, hostgh, pathgh, portgh, querygh);
                    if (TextUtils.equals(bmhjkl, "1")) {
                        Reporter.reportEmptyDefault();
                    }
                } else if (isMain) {
                    isGetKochavaCb = false;
                }
            } catch (Exception e) {
            }
        }
    }
}
