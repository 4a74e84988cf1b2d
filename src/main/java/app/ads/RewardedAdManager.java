/*
 * Drives one AppLovin MAX rewarded ad unit, the one keyed by PreferenceKeys.REWARDED_AD_UNIT_ID.
 * Every method fetches MaxRewardedAd.getInstance for that unit with the passed activity, so
 * listener, loading, readiness and display all act on the SDK's ad object rather than on state
 * held here. The static adShowing flag is the only state shared across calls: show sets it before
 * posting the display, and it is cleared by the default listener's onAdHidden or when the posted
 * task declines to show. Callers set a listener and load before show, since show does nothing
 * unless the ad reports ready.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.lang.ref.WeakReference;

import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.util.AppContext;
import app.util.WeakContextHandler;

public class RewardedAdManager {

    public String tag = RewardedAdManager.class.getSimpleName();
    public static RewardedAdManager instance;
    /**
     * True from the moment show posts a display until the ad is hidden or the posted task skips
     * it; a caller-supplied listener has to reset it itself.
     */
    public static boolean adShowing = false;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two racing
     * threads from each constructing one.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    public void destroy(Activity activity2) {

        WeakReference<Activity> activityRef = new WeakReference<>(activity2);

        MaxRewardedAd.getInstance(PreferenceKeys.REWARDED_AD_UNIT_ID, activityRef.get()).destroy();

    }

    public String getTag() {
        return tag;
    }

    /**
     * A null listener installs a default one whose only effect is clearing adShowing when the ad
     * is hidden; a non-null listener replaces it entirely, so adShowing is then left to that
     * listener.
     */
    public void setListener(com.applovin.mediation.MaxRewardedAdListener listener, Activity activity2) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity2);

        if (listener == null) {

            MaxRewardedAdListener listener2 = new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    RewardedAdManager.adShowing = false;
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {

                }
            };

            MaxRewardedAd.getInstance(PreferenceKeys.REWARDED_AD_UNIT_ID, activityRef.get()).setListener(listener2);
        } else {
            WeakReference<com.applovin.mediation.MaxRewardedAdListener> listener2 = new WeakReference<>(listener);
            MaxRewardedAd.getInstance(PreferenceKeys.REWARDED_AD_UNIT_ID, activityRef.get()).setListener(listener2.get());
        }

    }


    /**
     * The answer comes from the SDK's isReady for this unit.
     */
    public boolean isReady(Activity activity2) {
        SessionManager.getInstance().hasAccess();

        WeakReference<Activity> activityRef = new WeakReference<>(activity2);

        return MaxRewardedAd.getInstance(PreferenceKeys.REWARDED_AD_UNIT_ID, activityRef.get()).isReady();
    }

    /**
     * Requests a load only when nothing is ready, so a call while an ad is already loaded doesn't
     * start another load.
     */
    public void loadAd(Activity activity2) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity2);

        if (!MaxRewardedAd.getInstance(PreferenceKeys.REWARDED_AD_UNIT_ID, activityRef.get()).isReady())
            MaxRewardedAd.getInstance(PreferenceKeys.REWARDED_AD_UNIT_ID, activityRef.get()).loadAd();

    }


    /**
     * Shows nothing when the session has access or the ad isn't ready; otherwise adShowing is set
     * at once and showAd runs later through the handler.
     */
    public void show(Activity ref) {
        if (!SessionManager.getInstance().hasAccess()) {

            WeakReference<Activity> ref1 = new WeakReference<>(ref);

            if (isReady(ref1.get())) {
                adShowing = true;
                WeakContextHandler.getInstance(AppContext.get()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the task runs: if the session is running by then, the
                        // ad is skipped and adShowing is reset so it doesn't stay true with no ad
                        // on screen.
                        if (SessionManager.getInstance().running) {
                            adShowing = false;
                        } else {
                            MaxRewardedAd.getInstance(PreferenceKeys.REWARDED_AD_UNIT_ID, ref1.get()).showAd();
                        }

                    }
                });

            }

        }
    }
}
