/*
 * Decides when to show a MAX interstitial from the secondary ad unit, and shows it. Code usually
 * reaches it through a lazily created instance from getInstance. loadInterstitial builds the ad
 * and its listener once, then asks for a load. The listener retries failed loads or displays after
 * six seconds and preloads again once the ad is closed. tryShowInterstitial checks preference
 * flags, a stored hour-based interval, an in-memory gap in seconds and global flags, then posts
 * showAd to a handler. Closing the ad sets wasShown, clears pendingItem and posts a dismissal
 * event on RxBus.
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
import app.util.WeakContextHandler;

public class InterstitialAdController {

    public static InterstitialAdController instance;

    /**
     * Static flag: resetPending sets it to true when the ad closes, and the fall-through path of
     * tryShowInterstitial sets it back to false.
     */
    public static boolean wasShown;

    public boolean canShow = true;

     /**
      * Must be true for a ready ad to be shown; the fall-through path of tryShowInterstitial sets
      * it back to true.
      */
     public static boolean allowShow = true;

    /**
     * In-memory base for the seconds-based gap, set 30 s past the moment showAd runs.
     */
    public long lastShownTime;

    /**
     * Holds INTERSTITIAL_ENABLED from the last tryShowInterstitial call; the show decision there
     * reads ADS_ENABLED into a local instead.
     */
    public boolean adsEnabled;

    public MaxInterstitialAd interstitialAd;

    public boolean wasRequested;

    /**
     * A delayed retry runs while this is at most 5, so up to six retries happen before
     * tryShowInterstitial or onAdHidden sets it back to 0.
     */
    public int retryCount = 0;

    public MediaItem2 pendingItem;

    public InterstitialAdController() {

    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one keeps two
     * threads that both saw null from each building one.
     */
    public static InterstitialAdController getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdController.class) {
                if (instance == null) {
                    instance = new InterstitialAdController();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the interval in hours (default 4) and the stored last show time in ms; a stored 0
     * means never shown and returns true. With 4 hours the gap is 4 × 3,600,000 = 14,400,000 ms,
     * so a time stored 3 hours ago gives false.
     */
    public static boolean shouldShowInterstitial(Context ctx) {
        float interval = DefaultPrefs.getFloat2(ctx, EncodedStringTable.INTERSTITIAL_INTERVAL_HOURS, 4f);
        long lastShown = DefaultPrefs.getLong2(ctx, EncodedStringTable.LAST_INTERSTITIAL_TIME, 0);
        if (lastShown == 0) return true;
        long now = new Date().getTime();
        return now - lastShown >= interval * 1000 * 60 * 60;
    }

    public void resetPending() {
        wasShown = true;
        pendingItem = null;
    }

    /**
     * Clears the field so the next loadInterstitial builds a new ad; callbacks already scheduled
     * see null and do nothing.
     */
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Returns without loading while the session has access or when there is no activity. Every
     * other call requests a load at the end, even though the ad is built only once.
     */
    public void loadInterstitial(final Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            return;
        }

         if (activity == null) return;

        if (interstitialAd == null) {

            interstitialAd = new MaxInterstitialAd(
                 PreferenceKeys.secondaryInterstitialId
                , activity
            );
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    if (interstitialAd == null) return;
                    if (interstitialAd.isReady()) {

                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                    // Retries on the main thread after 6000 ms; the null check skips the retry if
                    // release ran in the meantime.
                    Threads.runOnMainThreadDelayed(() -> {
                        if (interstitialAd != null) {
                            if (retryCount <= 5 ) {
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
                    if (interstitialAd != null) {
                        retryCount = 0;
                        interstitialAd.loadAd();
                    }

                    resetPending();

                    RxBus.getInstance().post(PreferenceKeys.N_SECONDARY_INTERSTITIAL_AD_DISMISSED);

                }

                @Override
                public void onAdClicked(MaxAd ad) {}

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    // A failed display is handled like a failed load: a delayed reload that counts
                    // against the same retry budget.
                    Threads.runOnMainThreadDelayed(() -> {
                        if (interstitialAd != null) {
                            if (retryCount <= 5 ) {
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
     * Returns true once a show has been posted, before showAd has actually run on the handler. A
     * failed check in the main chain ends in the reset-and-preload tail.
     */
    public boolean tryShowInterstitial(Context context, MediaItem2 item) {

        if (ResourceUtils.isAdsBlocked(context)) return false;

        adsEnabled = DefaultPrefs.getBoolean2(context
                , EncodedStringTable.INTERSTITIAL_ENABLED
                , false);
        int fallbackSeconds =  DefaultPrefs.getInt3(
                context
                , EncodedStringTable.INTERSTITIAL_MIN_GAP_SECONDS
                , 0);

        float intervalHours = DefaultPrefs.getFloat2(
                context
                , EncodedStringTable.INTERSTITIAL_INTERVAL_HOURS, 4f);

        long lastShownTime = DefaultPrefs.getLong2(context
                , EncodedStringTable.LAST_INTERSTITIAL_TIME, 0);

        boolean hasAccess = SessionManager.getInstance().hasAccess();

        // Minimum gap in ms. A stored 0 falls back to 30 s, giving 30,000; a stored 45 gives
        // 45,000.
        int interstitialIntervalMillis = (fallbackSeconds == 0 ? 30 : fallbackSeconds) * 1000;

        if (lastShownTime != 0) {
            long now = new Date().getTime(); // in millis
            long elapsedMillis = now - lastShownTime;

            float requiredInterval = intervalHours * 1000 * 60 * 60; // hours to millis
            canShow = elapsedMillis >= requiredInterval;
        } else {
            canShow = true; // first time, always allow
        }

        boolean adsEnabled = DefaultPrefs.getBoolean2(context, EncodedStringTable.ADS_ENABLED, false);

        // A showing rewarded ad or a running session blocks the show without running the
        // reset-and-preload tail.
        if (RewardedAdManager.adShowing) return false;

        if (SessionManager.getInstance().running) {
            return false;
        }

        if (adsEnabled && canShow) {

            long currentTime = System.currentTimeMillis();

            // Compares against the field, not the stored time read above. After a show at time T
            // the field is T + 30,000, so with the 30 s default the next show needs a time past T
            // + 60,000.
            if ((currentTime - this.lastShownTime) > interstitialIntervalMillis) {

                if (isInterstitialReady()) {

                    if (allowShow) {
                        if (!hasAccess) {

                            // showAd runs later and checks the field again, because release may
                            // have cleared it by then.
                            WeakContextHandler.getInstance(context).post(() -> {
                                if (interstitialAd != null) {

                                    interstitialAd.showAd();
                                    this.lastShownTime = System.currentTimeMillis() + 30000;
                                }
                            });
                                 pendingItem = item;
                            return true;
                        }
                    }
                }
            }
        }

        // Reached when nothing was posted. Re-opens allowShow and clears wasShown; if the ad
        // exists but is not ready, it also resets the retry budget and starts a load.
        allowShow = true;
        wasShown = false;

        if (interstitialAd != null && ( ! isInterstitialReady())) {
            retryCount = 0;
            interstitialAd.loadAd();
        }

        return false;
    }

}
