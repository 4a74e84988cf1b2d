package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.draviria.telesim.R;

import java.lang.ref.WeakReference;

import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.util.ResourceUtils;

/**
 * Process-wide holder of two banner views and two MREC views. Each view is created once and reused
 * across screens, moving from container to container, and a view can sit in only one container at
 * a time.
 */
public class BannerAds {
   public MaxAdView topBanner;

    public MaxAdView bottomBanner;

    public MaxAdView primaryMrec;

    public MaxAdView secondaryMrec;

    public static BannerAds instance;

    public String logTag;

    public BannerAds() {
        logTag = BannerAds.class.getSimpleName();
    }

    /**
     * Creates the shared instance on first use; the class lock stops two threads from each
     * creating one.
     */
    public static BannerAds getInstance() {
        if (instance == null) {
            synchronized (BannerAds.class) {
                if (instance == null) {
                    instance = new BannerAds();
                }
            }
        }
        return instance;
    }



    /**
     * Does nothing while the session has access. The view is built only on the first call; later
     * calls reload the same view.
     */
    private void loadBottomBanner(Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        WeakReference<Activity> context = new WeakReference<>(activity);

        if (bottomBanner == null) {
            bottomBanner = new MaxAdView(
                PreferenceKeys.ad_Id
                , context.get()
            );
            bottomBanner.setListener(bannerListener);
            // Set custom width and height
            int height = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.banner_height);

            FrameLayout.LayoutParams heightParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , height
            );

            bottomBanner.setLayoutParams(heightParam);
        }


        bottomBanner.loadAd();
    }

    /**
     * Detaches the view before destroying it so no container keeps a destroyed view. Clearing the
     * field lets the next load build a new one.
     */
    public void destroyTopBanner() {
        if (topBanner != null) {

            if (topBanner.getParent() != null) {
                ((ViewGroup) topBanner.getParent()).removeView(topBanner);
            }
            topBanner.destroy();
            topBanner = null;
        }
    }

    public void destroyBottomBanner() {
        if (bottomBanner != null) {

            if (bottomBanner.getParent() != null) {
                ((ViewGroup) bottomBanner.getParent()).removeView(bottomBanner);
            }
            bottomBanner.destroy();
            bottomBanner = null;
        }
    }

    public void destroyPrimaryMrec() {
        if (primaryMrec != null) {

            if (primaryMrec.getParent() != null) {
                ((ViewGroup) primaryMrec.getParent()).removeView(primaryMrec);
            }
            primaryMrec.destroy();
            primaryMrec = null;
        }
    }

    public void destroySecondaryMrec() {
        if (secondaryMrec != null) {

            if (secondaryMrec.getParent() != null) {
                ((ViewGroup) secondaryMrec.getParent()).removeView(secondaryMrec);
            }
            secondaryMrec.destroy();
            secondaryMrec = null;
        }
    }

    /**
     * Same lifecycle as the bottom banner, with a background colour added.
     */
    public void loadTopBanner(Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        WeakReference<Activity> context = new WeakReference<>(activity);

        if (topBanner == null) {
            topBanner = new MaxAdView(
                 PreferenceKeys.topBannerId
                , context.get()
            );
            topBanner.setListener(bannerListener);


            int height = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.banner_height);

            FrameLayout.LayoutParams heightParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , height
            );

            topBanner.setLayoutParams(heightParam);
            topBanner.setBackgroundColor(ResourceUtils.getColor(R.color.acm));
        }

        topBanner.loadAd();
    }

    /**
     * Unlike loadBottomBanner, this also replaces the listener on an existing view, so only the
     * most recent caller's listener receives events.
     */
    public void loadBottomBannerWithListener(final MaxAdViewAdListener listener, Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            return;
        }

        WeakReference<Activity> context = new WeakReference<>(activity);
        WeakReference<MaxAdViewAdListener> listenerWeakReference = new WeakReference<>(listener);

        if (bottomBanner == null) {
            bottomBanner = new MaxAdView(
                PreferenceKeys.ad_Id
                , context.get()
            );

            bottomBanner.setListener( listenerWeakReference.get());

            // Set custom width and height
            int height = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.banner_height);

            FrameLayout.LayoutParams heightParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , height
            );

            bottomBanner.setLayoutParams(heightParam);
        }
        else {
            bottomBanner.setListener( listenerWeakReference.get());
        }

        bottomBanner.loadAd();
    }

    /**
     * Uses mrecListener, whose onAdLoaded sets mrecLoaded; showSecondaryMrec waits for that flag.
     * Height is 250 dp and width fills the parent.
     */
    public void loadSecondaryMrec(Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        WeakReference<Activity> context = new WeakReference<>(activity);

        if (secondaryMrec == null) {
            secondaryMrec = new MaxAdView(
                PreferenceKeys.mrecId
                , MaxAdFormat.MREC
                , context.get()
            );
            secondaryMrec.setListener(mrecListener);


            int widthPx = AppLovinSdkUtils.dpToPx(context.get(), 300);
            int heightPx = AppLovinSdkUtils.dpToPx(context.get(), 250);

            FrameLayout.LayoutParams heightParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , heightPx
            );

            secondaryMrec.setLayoutParams(heightParam);
            secondaryMrec.setBackgroundColor(ResourceUtils.getColor(R.color.adp));
        }

        secondaryMrec.loadAd();
    }

    /**
     * Always builds a new view, even when one exists. Its size is fixed at 300×250 dp, for example
     * 600×500 px at density 2.0.
     */
    public void loadPrimaryMrec(final MaxAdViewAdListener listener, Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            return;
        }

        WeakReference<Activity> context = new WeakReference<>(activity);
        WeakReference<MaxAdViewAdListener> listenerWeakReference = new WeakReference<>(listener);

            primaryMrec = new MaxAdView(
                PreferenceKeys.mrecId
                , MaxAdFormat.MREC
                , context.get()
            );
        primaryMrec.setListener( listenerWeakReference.get());


        int widthPx = AppLovinSdkUtils.dpToPx(context.get(), 300);
        int heightPx = AppLovinSdkUtils.dpToPx(context.get(), 250);

        FrameLayout.LayoutParams heightParam = new FrameLayout.LayoutParams(
            widthPx
            , heightPx
        );

        primaryMrec.setLayoutParams(heightParam);
        primaryMrec.setBackgroundColor(ResourceUtils.getColor(R.color.adp));
        primaryMrec.loadAd();
    }


    /**
     * Has no effect until loadPrimaryMrec has created the view.
     */
    public void refreshPrimaryMrec() {

        if (primaryMrec != null) {
            primaryMrec.loadAd();
        }
    }

    /**
     * With access, the container is emptied so any earlier ad disappears. A null container ends
     * the call.
     */
    public void showTopBanner(final ViewGroup container, Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            if (container != null) {
                container.removeAllViews();
            }
            return;
        }

        if (container == null) {
            return;
        }

        WeakReference<Activity> context = new WeakReference<>(activity);

        // loadTopBanner creates the view here, so the recursive call takes the else branch and the
        // recursion goes only one level deep.
        if (topBanner == null) {
            loadTopBanner(activity);
            showTopBanner(container, context.get());
        } else {

            // addView throws IllegalStateException for a view that still has a parent, so detach
            // it from its previous container first.
            if (topBanner.getParent() != null) {
                ((ViewGroup) topBanner.getParent()).removeView(topBanner);
            }
            container.removeAllViews();
            container.addView(topBanner);

            // Replaces bannerListener, which was set at creation. The container becomes visible
            // only after a load succeeds.
            topBanner.setListener(new MaxAdViewAdListener() {

                @Override
                public void onAdClicked(MaxAd arg0) {
                }

                @Override
                public void onAdCollapsed(MaxAd arg0) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd arg0, MaxError arg1) {
                }

                @Override
                public void onAdDisplayed(MaxAd arg0) {
                }

                @Override
                public void onAdExpanded(MaxAd arg0) {
                }

                @Override
                public void onAdHidden(MaxAd arg0) {
                }

                @Override
                public void onAdLoadFailed(String arg, MaxError arg1) {

                }

                @Override
                public void onAdLoaded(MaxAd arg0) {
                  container.setVisibility(View.VISIBLE);
                }
            });
        }

        // Auto-refresh starts only if the view is attached to a parent.
        startTopBannerRefresh();
    }

    /**
     * Unlike the top banner, the container is made visible at once rather than on load.
     */
    public void showBottomBanner(final ViewGroup container, Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            if (container != null) {
                container.removeAllViews();
            }
            return;
        }

        if (container == null) {
            return;
        }

        WeakReference<Activity> context = new WeakReference<>(activity);

        if (bottomBanner == null) {
            loadBottomBanner(activity);
            showBottomBanner(container, context.get());
        } else {

            if (bottomBanner.getParent() != null) {
                ((ViewGroup) bottomBanner.getParent()).removeView(bottomBanner);
            }
            container.removeAllViews();

            container.addView(bottomBanner);

        container.setVisibility(View.VISIBLE);

        }
    }

    public void showPrimaryMrec(final ViewGroup container, Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            if (container != null) {
                container.removeAllViews();
            }
            return;
        }

        if (container == null) {
            return;
        }

        WeakReference<Activity> context = new WeakReference<>(activity);

        if (primaryMrec == null) {
            loadSecondaryMrec(activity);
            showTopBanner(container, context.get());
        } else {

            if (primaryMrec.getParent() != null) {
                ((ViewGroup) primaryMrec.getParent()).removeView(primaryMrec);
            }
            container.removeAllViews();

            container.addView(primaryMrec);

            container.setVisibility(View.VISIBLE);

        }
    }

    public void showSecondaryMrec(final ViewGroup container, Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            if (container != null) {
                container.removeAllViews();
            }
            return;
        }

        if (container == null) {
            return;
        }

        // Returns without change until mrecListener has reported a load.
        if (!mrecLoaded) {
            return;
        }

        WeakReference<Activity> context = new WeakReference<>(activity);

        if (secondaryMrec == null) {
            loadSecondaryMrec(activity);
            showTopBanner(container, context.get());
        } else {

            if (secondaryMrec.getParent() != null) {
                ((ViewGroup) secondaryMrec.getParent()).removeView(secondaryMrec);
            }
            container.removeAllViews();

            container.addView(secondaryMrec);

            container.setVisibility(View.VISIBLE);
        }
    }

    public interface AdCallback {

        void onComplete();

    }

    /**
     * Builds a new MREC on every call. The container tag records that the container has been
     * filled: the first load to finish sets it, and later loads on this view leave the container
     * alone. The access branch clears the tag so a later call can fill the container again.
     */
    public void showMrecWithCallback(final ViewGroup container, final AdCallback callback, Activity activity) {

        if (SessionManager.getInstance().hasAccess()) {
            if (container != null) {
                container.removeAllViews();
                container.setTag(null);
            }
            return;
        }

        if (container == null) {
            return;
        }

        WeakReference<Activity> context = new WeakReference<>(activity);

        final MaxAdView mrecView = new MaxAdView(
            PreferenceKeys.mrecId,
            MaxAdFormat.MREC,
            context.get()
        );
        mrecView.setListener(new MaxAdViewAdListener() {

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // If the callback throws, the exception is dropped and the tag stays unset, so the
                // next load fills the container again.
                try {

                    if ( container.getTag() == null) {

                        if (mrecView.getParent() != null) {
                            ((ViewGroup) mrecView.getParent()).removeView(mrecView);
                        }
                        container.removeAllViews();
                        container.setTag(null);
                        container.addView(mrecView);

                        container.setVisibility(View.VISIBLE);

                        if (callback != null) {
                            callback.onComplete();
                        }

                        container.setTag(mrecView);
                    }
                }
                catch (Exception ignore) {}

            }

            @Override
            public void onAdDisplayed(MaxAd ad) { /* Do nothing. */ }

            @Override
            public void onAdHidden(MaxAd ad) { /* Do nothing. */ }

            @Override
            public void onAdClicked(MaxAd ad) { /* Do nothing. */ }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

                String s =  error.getWaterfall();
                String s2 =  error.getAdLoadFailureInfo();

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) { /* Do nothing. */ }

            @Override
            public void onAdExpanded(MaxAd ad) { /* Do nothing. */ }

            @Override
            public void onAdCollapsed(MaxAd ad) { /* Do nothing. */ }
        });

        int widthPx = AppLovinSdkUtils.dpToPx(context.get(), 300);
        int heightPx = AppLovinSdkUtils.dpToPx(context.get(), 250);


        FrameLayout.LayoutParams heightParam = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT
            , heightPx
        );

        mrecView.setLayoutParams(heightParam);
        mrecView.setBackgroundColor(ResourceUtils.getColor(R.color.adp));

            mrecView.loadAd();
            // Each auto-refresh reload calls onAdLoaded again, and the tag check turns those calls
            // into no-ops.
            mrecView.startAutoRefresh();

    }

    /*-------====================-------------------*/
    /*-------=    LISTENERS       -------------------*/
    /*-------====================-------------------*/

    public MaxAdViewAdListener bannerListener = new MaxAdViewAdListener() {

        @Override
        public void onAdClicked(MaxAd arg0) {
        }

        @Override
        public void onAdCollapsed(MaxAd arg0) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd arg0, MaxError arg1) {
        }

        @Override
        public void onAdDisplayed(MaxAd arg0) {
        }

        @Override
        public void onAdExpanded(MaxAd arg0) {
        }

        @Override
        public void onAdHidden(MaxAd arg0) {
        }

        @Override
        public void onAdLoadFailed(String arg, MaxError arg1) {


        }

        @Override
        public void onAdLoaded(MaxAd ad) {

        }
    };


    /**
     * Only attached views are refreshed; a detached or missing view is ignored.
     */
    public void startTopBannerRefresh() {
        if (topBanner != null) {
            if (topBanner.getParent() != null) {
                topBanner.startAutoRefresh();
            }
        }
    }

    public void stopTopBannerRefresh() {
        if (topBanner != null) {
            if (topBanner.getParent() != null) {
                topBanner.stopAutoRefresh();
            }
        }
    }

    public int adCounter = 0;

    public MaxAdViewAdListener mrecListener = new MaxAdViewAdListener() {

        @Override
        public void onAdLoaded(MaxAd maxAd) {

            mrecLoaded = true;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) { /* Do nothing. */ }

        @Override
        public void onAdHidden(MaxAd ad) { /* Do nothing. */ }

        @Override
        public void onAdClicked(MaxAd ad) { /* Do nothing. */ }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {

            String s =  error.getWaterfall();
            String s2 =  error.getAdLoadFailureInfo();
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) { /* Do nothing. */ }

        @Override
        public void onAdExpanded(MaxAd ad) { /* Do nothing. */ }

        @Override
        public void onAdCollapsed(MaxAd ad) { /* Do nothing. */ }
    };

    public boolean mrecLoaded = false;
}
