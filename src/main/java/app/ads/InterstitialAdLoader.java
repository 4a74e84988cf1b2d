/*
 * Decides when to show a MAX interstitial from the primary ad unit, and keeps the last activity it
 * was given. loadInterstitial builds the ad and its listener once and asks for a load. A ready
 * load posts a loaded event on RxBus, and failures retry after six seconds. When the ad closes,
 * the listener sets adShowing, clears pendingItem, destroys the ad and posts a dismissal event, so
 * loadInterstitial must run again before the next show. tryShowInterstitial checks access, the
 * session's showAds flag, preferences and other ad state, then calls showAd directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.draviria.telesim.data.bean.MediaItem2;

import java.util.Date;

import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.ResourceUtils;
import app.util.RxBus;
import app.util.Threads;

public class InterstitialAdLoader {

    public static InterstitialAdLoader instance;

    public boolean wasShown;

    public MediaItem2 pendingItem;

     /**
      * Static flag: resetPending sets it to true when the ad closes, and the fall-through path of
      * tryShowInterstitial sets it back to false.
      */
     public static boolean adShowing;

     public static boolean allowShow = true;

    /**
     * Set to true on each tryShowInterstitial call that gets past the early returns.
     */
    public boolean eligible = true;

    public long lastShownTime;

    public Activity activity;

    public MaxInterstitialAd interstitialAd;

    public boolean wasRequested;

    public int retryCount = 0;

    public static InterstitialAdLoader getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdLoader.class) {
                if (instance == null) {
                    instance = new InterstitialAdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the last show time through getFloat2 and truncates it to long; 0 means never shown and
     * returns true. Otherwise the elapsed ms must reach hours × 3,600,000, which is 14,400,000 for
     * the 4-hour default.
     */
    public static boolean shouldShowInterstitial(Context context) {
        float intervalHours = DefaultPrefs.getFloat2(context
                , EncodedStringTable.INTERSTITIAL_INTERVAL_HOURS
                , 4f);

        long lastTime = (long) DefaultPrefs.getFloat2(context
                , EncodedStringTable.LAST_INTERSTITIAL_TIME
                , 0);

        if (lastTime == 0) {
            // Never shown before — allow immediately
            return true;
        }

        long now = new Date().getTime();
        long elapsedMillis = now - lastTime;
        float requiredInterval = intervalHours * 1000 * 60 * 60;

        return elapsedMillis >= requiredInterval;
    }

    public void resetPending() {
        adShowing = true;
        pendingItem = null;
    }

    /**
     * Called from onAdHidden, so every closed ad needs a new loadInterstitial with an activity.
     */
    public void release() {
        activity = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public void loadInterstitial(final Activity activity) {

        if (activity == null) return;

        this.activity = activity;

        // The ad is built only while the field is null, that is on the first call or after
        // release.
        if (interstitialAd == null) {

            interstitialAd = new MaxInterstitialAd(
                 PreferenceKeys.primaryInterstitialId
                , activity
            );
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                    // A callback can arrive after release has cleared the field.
                    if (interstitialAd == null) return;
                    if (interstitialAd.isReady()) {

                        RxBus.getInstance().post(PreferenceKeys.N_INTERSTITIAL_AD_LOADED);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                    // Retries after 6000 ms, at most six times (counts 0 to 5) until the count is
                    // reset; skipped if release cleared the ad.
                    Threads.runOnMainThreadDelayed(() -> {
                        if (interstitialAd != null) {
                            if (retryCount <= 5  ) {
                                retryCount++;
                                interstitialAd.loadAd();
                            }
                        }
                    }, 6000);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {}

                @Override
                public void onAdHidden(MaxAd ad) {

                    // Clears the flags and destroys the ad before notifying listeners, so a
                    // handler that calls loadInterstitial gets a fresh ad object.
                    resetPending();
                    release();

                    RxBus.getInstance().post(PreferenceKeys.N_INTERSTITIAL_AD_DISMISSED);
                }

                @Override
                public void onAdClicked(MaxAd ad) {}

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    Threads.runOnMainThreadDelayed(() -> {
                        if (interstitialAd != null) {
                            if ( retryCount <= 5 ) {
                                retryCount++;
                                interstitialAd.loadAd();
                            }
                        }
                    }, 6000);

                }
            });
        }

        interstitialAd.loadAd();
    }

    public boolean isInterstitialReady() {
        return (interstitialAd != null && interstitialAd.isReady());
    }

    /**
     * Returns true only after showAd was called on a ready ad. Access, showAds being off, a null
     * context or blocked ads return false early, without any reload.
     */
    public boolean tryShowInterstitial(Context context, MediaItem2 item) {
        if (SessionManager.getInstance().hasAccess()) {
            return false;
        }

        if (!SessionManager.getInstance().showAds) {
            return false;
        }

        if (context == null) return false;

        if (ResourceUtils.isAdsBlocked(context)) return false;

        // Read again after the early return above, so it is false here unless access changed
        // between the two calls.
        boolean hasAccess = SessionManager.getInstance().hasAccess();

        eligible = true;

        boolean adsEnabled = DefaultPrefs.getBoolean2(context, EncodedStringTable.ADS_ENABLED, false);

        // A call without an item still starts a load, before the show checks run, when the ad
        // exists but is not ready.
        if (item == null) {
            if (RewardedAdManager.adShowing) return false;
            if (interstitialAd != null && !isInterstitialReady()) {
                retryCount = 0;
                interstitialAd.loadAd();
            }
        }

        if (RewardedAdManager.adShowing) return false;

        if (SessionManager.getInstance().running) {
                return false;
            }

        if (adsEnabled && eligible) {
            if (isInterstitialReady()) {

                if (allowShow) {
                    if (!hasAccess) {
                        if (interstitialAd != null) {
                            interstitialAd.showAd();
                            // Records a time 30 s past the show.
                            lastShownTime = System.currentTimeMillis() + 30000;
                        }

                        // Stays set until onAdHidden clears it through resetPending.
                        pendingItem = item;
                        return true;
                    }
                }
            }
        }

        // Reached when nothing was shown: re-opens allowShow, clears adShowing and reloads a
        // not-ready ad with a fresh retry budget.
        allowShow = true;
        adShowing = false;

        if (interstitialAd != null && ( ! isInterstitialReady())) {
            retryCount = 0;
            interstitialAd.loadAd();
        }

        return false;
    }


}
