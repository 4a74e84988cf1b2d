/*
 * Static helpers that turn stored preferences, the session singleton and billing purchases into
 * yes/no answers about when to show ads, prompts, paywalls and trial limits, plus a few view
 * helpers. Most predicates read a value through DefaultPrefs and compare it with a decoded
 * constant or with "1", so their answers follow those preferences on every call. The trial quota
 * lives in the shared static quotaLimitSeconds: refreshTrialLimit rebuilds it from the stored
 * limit and optional bonus, and the four trial-time readers call it before comparing the stored
 * watch time against it. Billing helpers look at one purchase only, the first one BillingManager
 * returns.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.ProductInfo;
import com.draviria.telesim.ui.dialog.StatusDialog;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import app.api.BillingManager;
import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.ads.InterstitialAdController;
import app.counters.ApiRequests;
import t.c.a.c.r_2;

public class MembershipUtils {

    /**
     * Format template used by openMarket, which fills it with the target package name first and
     * this app's package name second.
     */
    public static final String marketUrlTemplate = AppConfig.xorDecode(new byte[]{}, new byte[]{});

    /**
     * True only while the stored parse-ad mode matches the decoded constant and the shown flag is
     * still false, so once PARSE_AD_SHOWN is true this stays false whatever the mode.
     */
    public static boolean shouldShowParseAdDialog() {
        String cfg = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PARSE_AD_MODE, "");
        boolean appOnce = DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.PARSE_AD_SHOWN, false);
        return TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cfg) && !appOnce;
    }

    /**
     * A code that isValidCode accepts always gives false. For a rejected code the checks run in
     * order: a free user returns true at once, otherwise an exceeded trial quota, or a session
     * with access or not yet expired, gives true. isQuotaExceeded also refreshes quotaLimitSeconds
     * as a side effect.
     */
    public static boolean shouldShowHotAdDialog(String gradeId) {
        if (!isValidCode(gradeId)) {
            if (SessionManager.getInstance().isFreeUser()) {
                return true;
            }
        }

        if (!isValidCode(gradeId)) {
            if (isQuotaExceeded()) {
                return true;
            }

            if (SessionManager.getInstance().hasAccess() || SessionManager.getInstance().isNotExpired()) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * True until the stored first-play state equals the decoded constant, so a fresh install with
     * no stored value counts as a first play.
     */
    public static boolean isFirstPlay() {
        String cfg = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.FIRST_PLAY_STATE, "");
        return !TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cfg);
    }

    public static boolean shouldShowExitDialog() {
        return !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.EXIT_DIALOG_SHOWN, false);
    }

    public static boolean lacksAccess() {
        return !SessionManager.getInstance().hasAccess();
    }

    public static boolean shouldShowLifetimeAd() {
        return !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.LIFETIME_AD_SHOWN, false);
    }

    /**
     * Three of the stored format values show the ad only to users without access, a fourth defers
     * to isTrialAdEnabled, and any other value gives false.
     */
    public static boolean shouldShowFormatAd() {
        String sub = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.VIDEO_FORMAT, "");

        if (TextUtils.equals(sub, AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                || TextUtils.equals(sub, AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                || TextUtils.equals(sub, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return !SessionManager.getInstance().hasAccess();
        } else if (TextUtils.equals(sub, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return isTrialAdEnabled();
        }

        return false;
    }

    public static boolean shouldShowPrompt() {
        return !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.PROMPT_SHOWN, false);
    }

    public static boolean shouldShowHomeAd() {
        String cfg = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.HOME_AD_MODE, "");
        boolean appOnce = DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.HOME_AD_SHOWN, false);
        return TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cfg) && !appOnce;
    }

    /**
     * Reads the static data held by StatusDialog; a null value short-circuits to false, and the
     * bypass needs status 0 and K4 exactly "1".
     */
    public static boolean isParseLimitBypassed() {
        return StatusDialog.sharedData != null && StatusDialog.sharedData.getStatus() == 0 && TextUtils.equals(StatusDialog.sharedData.getK4(), "1");
    }

    /**
     * Formatting, URI parsing and a missing handler for ACTION_VIEW all end in the catch, so the
     * caller gets no signal that nothing opened.
     */
    public static void openMarket(Context context, String packageName) {
        try {
            String url = String.format(marketUrlTemplate, packageName, context.getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Destroyed or finishing activities are skipped so late callbacks don't touch a dead window;
     * clearKeepScreenOn undoes this flag with the same guard.
     */
    public static void keepScreenOn(Activity activity) {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Only the exact string "1" turns the banner on; the empty default or any other value turns it
     * off.
     */
    public static boolean shouldShowBanner() {
        String show = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.SHOW_SWITCH, "");
        return TextUtils.equals(show, "1");
    }

    /**
     * Moves the stored first-run state from 0 to 1 on a preload launch only, and clears the
     * in-memory firstRun so both agree; once the state is 1, later calls do nothing.
     */
    public static void recordLaunch(boolean preload) {
        if (getFirstRunState() == 0 && preload) {
            DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.FIRST_RUN_STATE, 1);
            firstRun = false;
        }
    }

    /**
     * Sets the drawable, then casts it to AnimationDrawable and starts it; a null view or a
     * drawable of another type throws inside the try and is dropped, leaving no animation. The
     * next three methods use the same pattern.
     */
    public static void startVerticalFilterAnimation(ImageView imageView) {
        try {
            imageView.setImageResource(R.drawable.g0vertical_filter);
            ((AnimationDrawable) imageView.getDrawable()).start();
        } catch (Exception e) {
            // 注释: ignored
        }
    }

    /**
     * Same pattern as startVerticalFilterAnimation with the fade drawable.
     */
    public static void playFadeAnimation(ImageView imageView) {
        try {
            imageView.setImageResource(R.drawable.x16fade_proxy);
            ((AnimationDrawable) imageView.getDrawable()).start();
        } catch (Exception e) {
            // 注释: ignored
        }
    }

    public static void startShouldDescAnimation(ImageView imageView) {
        try {
            imageView.setImageResource(R.drawable.t19should_desc);
            ((AnimationDrawable) imageView.getDrawable()).start();
        } catch (Exception e) {
            // 注释: ignored
        }
    }

    public static void startUnleashedRightAnimation(ImageView imageView) {
        try {
            imageView.setImageResource(R.drawable.q8unleashed_right);
            ((AnimationDrawable) imageView.getDrawable()).start();
        } catch (Exception e) {
            // 注释: ignored
        }
    }

    /**
     * Trial length in seconds, 1200 (20 minutes) until refreshTrialLimit finds a positive stored
     * limit; shared by every trial-time reader.
     */
    public static long quotaLimitSeconds = 1200L;
    /**
     * In-memory flag that starts true in each process and is cleared by recordLaunch.
     */
    public static boolean firstRun = true;

    // 试看
    public static void refreshTrialLimit() {
        // A stored limit of zero or less leaves the previous quota untouched, bonus included.
        // Otherwise the quota is reset to the limit before any bonus is added, so repeated calls
        // don't stack it: limit 900 with the mode on and bonus 300 always gives 1200.
        int limit = DefaultPrefs.getInt3(AppContext.getContext(), EncodedStringTable.TRIAL_LIMIT, 0);
        if (limit > 0) {
            quotaLimitSeconds = limit;
            if (isModeEnabled()) {
                quotaLimitSeconds += (getExtraQuota());
            }
        }
    }

    /**
     * Only the first entry of the purchase list is checked; it yields the first entry of l() when
     * n() is false, and an empty list or n() true gives "".
     */
    public static String getNonRenewingProductId() {
        List<r_2> accounts = BillingManager.getInstance().getPurchases();
        int size = accounts.size();
        if (size > 0) {
            r_2 info = accounts.get(0);
            String productId = info.l().get(0);
            boolean autoRenewing = info.n();
            if (!autoRenewing) {
                return productId;
            }
        }

        return "";
    }

    // 判断试看是否结束
    public static boolean isQuotaExceeded() {
        // Strictly greater than, so watch time equal to the limit is still inside the trial: 1200
        // watched with a 1200 limit gives false.
        refreshTrialLimit();
        long watchTime = DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.WATCH_TIME, 0);
        return watchTime > quotaLimitSeconds;
    }

    // 剩余试看时间
    public static String getRemainingTrialTime() {
        refreshTrialLimit();
        long watchTime = DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.WATCH_TIME, 0);
        // The difference goes to the formatter as is, so it turns negative once watch time passes
        // the limit.
        return TimeFormatter.formatDuration(quotaLimitSeconds - watchTime);
    }

    // 剩余试看总分钟数提示时不包含秒
    public static String getRemainingTrialMinutes() {
        refreshTrialLimit();
        long watchTime = DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.WATCH_TIME, 0);
        // Integer division drops the leftover seconds: 1199 seconds left gives "19". A negative
        // remainder can also show.
        return String.valueOf((quotaLimitSeconds - watchTime) / 60);
    }

    // 已试看时间百分比
    public static int getTrialProgressPercent() {
        // The ratio is rounded to at most two decimals before scaling: 300 of 1200 gives "0.25",
        // then 25. A zero or negative ratio returns 0, and a ratio above one goes past 100, for
        // example 1500 of 1200 gives 125. Any parse failure also returns 0.
        refreshTrialLimit();
        try {
            long watchTime = DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.WATCH_TIME, 0);
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            String number = decimalFormat.format((float) watchTime / quotaLimitSeconds);
            if (TextUtils.isEmpty(number) || Double.parseDouble(number) <= 0.00) {
                return 0;
            }
            number = String.valueOf(Float.parseFloat(number) * 100);
            return Float.valueOf(number).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Counterpart of keepScreenOn, with the same guard against destroyed or finishing activities.
     */
    public static void clearKeepScreenOn(Activity activity) {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * All four conditions must hold: the session has access, a first purchase exists, the decoded
     * switch equals "1", and the first entry of f() contains the decoded marker.
     */
    public static boolean hasOneTimePurchase() {
        r_2 info = BillingManager.getInstance().getFirstPurchase();

        if (SessionManager.getInstance().hasAccess() && info != null) {
            List<String> productIds = info.f();
            String productId = productIds.get(0);

            String switchValue = AppConfig.xorDecode(new byte[]{}, new byte[]{});

            if (TextUtils.equals("1", switchValue) && !TextUtils.isEmpty(productId) && productId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any non-empty stored report state blocks reporting; otherwise the answer is just
     * hasOneTimePurchase.
     */
    public static boolean canReportOneTimePurchase() {
        String cfg = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PURCHASE_REPORT_STATE, "");
        if (!TextUtils.isEmpty(cfg)) {
            return false;
        }

        boolean show = false;
        if (hasOneTimePurchase()) {
            show = true;
        }

        return show;
    }

    /**
     * Adds a date check to canReportOneTimePurchase: d() is parsed as JSON into ProductInfo, and
     * only a positive purchase time that DateUtils.isToday accepts gives true; a failed parse or
     * missing time gives false.
     */
    public static boolean canReportTodayPurchase() {
        String cfg = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PURCHASE_REPORT_STATE, "");
        if (!TextUtils.isEmpty(cfg)) {
            return false;
        }

        boolean go = false;
        if (hasOneTimePurchase()) {
            r_2 info = BillingManager.getInstance().getFirstPurchase();
            ProductInfo productInfo = JsonUtils.fromJson2(info.d(), ProductInfo.class);
            if (productInfo != null && productInfo.getPurchaseTime() > 0) {
                go = DateUtils.isToday(productInfo.getPurchaseTime());
            }

            if (go) {
                return true;
            }
        }
        return false;
    }

    /**
     * TextUtils.equals compares by value, so the product id must match one of the four stored keys
     * exactly.
     */
    public static boolean isPaidSku(String productId) {
        return TextUtils.equals(productId, PreferenceKeys.encodedP) ||
                TextUtils.equals(productId, PreferenceKeys.getPreferredKey()) ||
                TextUtils.equals(productId, PreferenceKeys.encodedS) ||
                TextUtils.equals(productId, PreferenceKeys.encodedT);
    }

    // 扩大 view 的可点击区域
    public static void expandTouchArea(final View view, final int dp) {
        // The work is posted to the parent so the hit rectangle is read after layout. Each side
        // grows by dp, applied to the rectangle as passed. A view holds one TouchDelegate, so
        // expanding two children of the same parent keeps only the last. A null or non-View parent
        // ends in the catch.
        if (view != null) {
            try {
                final View parent = (View) view.getParent();
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        Rect rect = new Rect();
                        view.getHitRect(rect);
                        rect.left -= dp;
                        rect.top -= dp;
                        rect.right += dp;
                        rect.bottom += dp;
                        parent.setTouchDelegate(new TouchDelegate(rect, view));
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * The threshold is 600 seconds (10 × 60). Once stored elapsed time reaches it, the counter is
     * reset to 0 and true is returned, so the next call starts a new countdown: elapsed 650 gives
     * -50, reset, true.
     */
    public static boolean isCountdownFinished() {
        int thread = 10;
        int threshold = 60 * thread;
        long watchDuration = threshold - DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.PARSE_ELAPSED, 0);
        if (watchDuration <= 0) {
            DefaultPrefs.putLong3(AppContext.getContext(), EncodedStringTable.PARSE_ELAPSED, 0);
        }
        return watchDuration <= 0;
    }

    /**
     * True only when stored elapsed time is exactly 570; it writes nothing, and after a reset by
     * isCountdownFinished it reads 0 and gives false.
     */
    public static boolean tryClaimReward() {
        long watchDuration = 570 - DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.PARSE_ELAPSED, 0);
        return watchDuration == 0;
    }

    /**
     * 0 until recordLaunch stores 1.
     */
    public static int getFirstRunState() {
        return DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.FIRST_RUN_STATE, 0);
    }

    /**
     * reso must be non-null because it is upper-cased before any check. Locale.ROOT keeps the
     * casing the same in every locale, and an unmatched value gives 0.
     */
    public static int getResolutionOptionId(String reso) {
        int optionId = 0;
        if (TextUtils.equals(reso.toUpperCase(Locale.ROOT), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            optionId = 188;
        } else if (TextUtils.equals(reso.toUpperCase(Locale.ROOT), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            optionId = 193;
        } else if (TextUtils.equals(reso.toUpperCase(Locale.ROOT), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            optionId = 192;
        } else if (TextUtils.equals(reso.toUpperCase(Locale.ROOT), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            optionId = 198;
        } else if (TextUtils.equals(reso.toUpperCase(Locale.ROOT), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            optionId = 201;
        } else if (TextUtils.equals(reso.toUpperCase(Locale.ROOT), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            optionId = 180;
        }

        return optionId;
    }

    // 返回 {类型, 产品id, 是否自动续订, sub}
    public static String[] getShareParams() {
        // Without access the result is {"0", "", "0", "0"}. With access, source is "2" only for a
        // logged-in user with the encodedT3 flag, and then that user's pid and sub are used. A pid
        // other than "" or "0", or no purchase, sets type to source. Otherwise the product id
        // comes from the first purchase and type stays "1": source "2" with pid "0" and a purchase
        // gives type "1" but keeps the user's sub.
        String[] params = new String[4];
        r_2 info = BillingManager.getInstance().getFirstPurchase();
        boolean hasAccess = SessionManager.getInstance().hasAccess();
        String type = "1";
        String autoRenewing = "0";
        String productId = "";
        String sub;
        if (hasAccess) {
            String source;
            if (SyncUtils.hasLoggedInUser() && DefaultPrefs.getBoolean2(AppContext.getContext(), EncodedStringTable.encodedT3, false)) {
                source = "2";
            } else {
                source = "1";
            }
            if (TextUtils.equals(source, "2")) {
                productId = SyncUtils.getCurrentUser().pid;
                sub = SyncUtils.getCurrentUser().sub;
            } else {
                sub = "0";
            }
            // Parsed as (non-empty pid and not "0") or no purchase, because && binds tighter than
            // ||.
            if (!TextUtils.isEmpty(productId) && !TextUtils.equals(productId, "0") || info == null) {
                type = source;
            } else {
                productId = info.f().get(0);
                if (info.n()) {
                    autoRenewing = "1";
                }
            }
        } else {
            type = "0";
            sub = "0";
        }
        params[0] = type;
        params[1] = productId;
        params[2] = autoRenewing;
        params[3] = sub;
        return params;
    }

    /**
     * Bonus seconds that refreshTrialLimit adds on top of the stored limit while isModeEnabled is
     * true.
     */
    public static int getExtraQuota() {
        return DefaultPrefs.getInt3(AppContext.getContext(), EncodedStringTable.TRIAL_BONUS, 0);
    }

    public static boolean isModeEnabled() {
        return DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.TRIAL_BONUS_ENABLED, 0) == 1;
    }

    /**
     * True for 24 hours (86,400,000 ms) after the stored time while the mode is on; a stored time
     * of 0 means no reward was recorded.
     */
    public static boolean isRewardActive() {
        long lastTime = DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.TRIAL_BONUS_TIME, 0);
        return isModeEnabled() && lastTime > 0 && System.currentTimeMillis() < (lastTime + 86400000L);
    }

    /**
     * Exactly one range applies to any count, and negative counts fall into the below-1000 range
     * and print as plain numbers.
     */
    public static String formatCount(int count) {
        String countText = "";
        // 注释: 千
        if (count >= 1000 && count < 1000000) {
            countText += String.format(Locale.ENGLISH, "", count / 1000.0) + "";
        }

        // 注释: 个
        if (count < 1000) {
            countText += count + "";
        }

        // 注释: 百万
        if (count >= 1000000 && count < 1000000000) {
            countText += String.format(Locale.ENGLISH, "", count / 1000000.0) + "";
        }

        // 注释: 十亿
        if (count >= 1000000000) {
            countText += String.format(Locale.ENGLISH, "", count / 1000000000.0) + "";
        }

        return countText;
    }

    /**
     * Each type from 3 to 5 accepts two source ids; anything else gives -1.
     */
    public static int getProviderIndex(String sourceApp) {
        int type;
        if (TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{})) || TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            type = 3;
        } else if (TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{})) || TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            type = 4;
        } else if (TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{})) || TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            type = 5;
        } else {
            type = -1;
        }
        return type;
    }

    /**
     * An unknown source gives an empty title.
     */
    public static String mapProviderName(String sourceApp) {
        String title = "";
        if (TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            title = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            title = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(sourceApp, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            title = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        return title;
    }

    public static boolean isAdPositionEnabled(String todayAdPos) {
        // Matching is by substring, so a position that appears inside a longer listed position
        // also counts, and ApiRequests.isAccepted must hold as well.
        String fow = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.AD_POSITIONS, "");
        return ApiRequests.isAccepted() && fow.contains(todayAdPos);
    }

    /**
     * False only for the one decoded code; every other value counts as valid.
     */
    public static boolean isValidCode(String gradeId) {
        return !TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), gradeId);
    }

    /**
     * Same once-only pattern as shouldShowParseAdDialog, keyed on the play-ad mode and its shown
     * flag.
     */
    public static boolean shouldShowPlayAd() {
        String cfg = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PLAY_AD_MODE, "");
        boolean onceApp = DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.PLAY_AD_SHOWN, false);
        return TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cfg) && !onceApp;
    }

    /**
     * Needs both the stored ad type and the stored mode to match their decoded constants, and the
     * user to lack access.
     */
    public static boolean isTrialAdEnabled() {
        String cfg = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.TRIAL_AD_MODE, "");
        String pref = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.TRIAL_AD_TYPE, "");
        return TextUtils.equals(pref, AppConfig.xorDecode(new byte[]{}, new byte[]{})) && TextUtils
                .equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cfg) && !SessionManager
                .getInstance()
                .hasAccess();
    }

    public static boolean isDisplayFlagOn() {
        String show = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.DISPLAY_FLAG, "");
        return TextUtils.equals(show, "1");
    }

    public static boolean isPlaybackSwitchOn() {
        return DefaultPrefs.getInt3(AppContext.getContext(), EncodedStringTable.PLAYBACK_SWITCH, 0) == 1;
    }

    /**
     * Needs a tab config whose S1 fails isValidCode and an exceeded quota; access or a session not
     * yet expired still makes it false.
     */
    public static boolean isTabTrialOver() {
        if (SessionManager.getInstance().tabConfig != null && !isValidCode(SessionManager.getInstance().tabConfig.getS1()) && isQuotaExceeded()) {
            if (SessionManager.getInstance().hasAccess() || SessionManager.getInstance().isNotExpired()) {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * A null tab config gives false. A valid S1 always plays, and an invalid one plays only while
     * the trial quota is not exceeded.
     */
    public static boolean isTabPlayable() {
        if (SessionManager.getInstance().tabConfig != null && isValidCode(SessionManager.getInstance().tabConfig.getS1())) {
            return true;
        }

        if (SessionManager.getInstance().tabConfig != null && !isValidCode(SessionManager.getInstance().tabConfig.getS1()) && !isQuotaExceeded()) {
            return true;
        }
        return false;
    }

    /**
     * The result is simply the negation of isValidCode.
     */
    public static boolean isEmptyCode(String gradeId) {
        if (isValidCode(gradeId)) {
            return false;
        }

        if (!isValidCode(gradeId)) {
            return true;
        }
        return false;
    }
    public static boolean reviewEnabled = false;

    // Offers pending until bought: each is set by a non-empty pref and cleared by BillingManager.handlePurchase.
    public static boolean isFlagSet() {
        return isOfferPending(EncodedStringTable.flagOfferKey, EncodedStringTable.flagOfferUsedKey);
    }

    public static boolean isUnlockPending() {
        return isOfferPending(EncodedStringTable.unlockOfferKey, EncodedStringTable.unlockOfferUsedKey);
    }

    public static boolean isTrialActive() {
        return isOfferPending(EncodedStringTable.trialOfferKey, EncodedStringTable.trialOfferUsedKey);
    }

    public static boolean isAdPending() {
        return isOfferPending(EncodedStringTable.adOfferKey, EncodedStringTable.adOfferUsedKey);
    }

    /**
     * Both keys are read from the same default preferences; each public wrapper above only chooses
     * its key pair.
     */
    private static boolean isOfferPending(String stateKey, String usedKey) {
        return !TextUtils.isEmpty(DefaultPrefs.getString3(App.getSharedContext(), stateKey, ""))
                && !DefaultPrefs.getBoolean2(App.getSharedContext(), usedKey, false);
    }

    public static boolean isSubscriptionActive() {
        return SessionManager.getInstance().isStoredEnabled();
    }

    public static boolean isNotPremium() {
        return lacksAccess();
    }

    public static boolean shouldPromptSubscribe() {
        return lacksAccess();
    }

    public static boolean isVerified() {
        // Reads the field on the session singleton directly, with no preference lookup.
        return SessionManager.getInstance().verified;
    }

    public static boolean isNotifyEnabled() {
        return AppSettingsHelper.isNotificationEnabled(AppContext.getContext());
    }

    public static boolean shouldShowTip() {
        // True while the stored tip counter is still 0.
        return DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.loginTipShownKey, 0) == 0;
    }

    public static boolean hasSessionCode() {
        return !TextUtils.isEmpty(DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_USER_SESSION, ""));
    }

    // the level value from the config is kept once stored
    public static boolean isLevelLocked() {
        return DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_LEVEL_VALUE, 0) > 0;
    }

    public static boolean isInviteEnabled() {
        return !TextUtils.isEmpty(DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.KEY_INVITE_CODE, ""));
    }

    public static boolean isVipPackage() {
        return isInviteEnabled();
    }

    public static boolean isVipChannel(String code) {
        return isValidCode(code);
    }

    public static boolean shouldShowAd(String code) {
        return isValidCode(code);
    }

    public static boolean isAdFree(String code) {
        return isEmptyCode(code);
    }

    public static int getReplayType(String replayKey) {
        return getProviderIndex(replayKey);
    }

    public static boolean canShowInterstitial() {
        // lacksAccess runs first, so users with access never reach InterstitialAdController.
        return lacksAccess() && InterstitialAdController.shouldShowInterstitial(AppContext.getContext());
    }

    public static boolean canShowAward() {
        // Only users without access whose session reports expiry qualify.
        return lacksAccess() && !SessionManager.getInstance().isNotExpired();
    }

    // the award (ad) offer and the free (trial) offer, each shown once when its launch flag is set
    public static boolean hasAwardAd() {
        return isAdPending();
    }

    public static boolean isAwardUnguided() {
        return !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.AWARD_GUIDE_SHOWN, false);
    }

    public static boolean isAwardOnLaunch() {
        return DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.AWARD_ON_LAUNCH, false);
    }

    public static boolean hasFreeAd() {
        return isTrialActive();
    }

    public static boolean isFreeUnguided() {
        return !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.FREE_GUIDE_SHOWN, false);
    }

    public static boolean isFreeOnLaunch() {
        return DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.FREE_ON_LAUNCH, false);
    }

    public static int getActiveSource() {
        // Defaults to 0 when no source has been stored.
        return DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.ACTIVE_SOURCE, 0);
    }

    public static String getUserId() {
        return SyncUtils.getCurrentUserId();
    }

    public static String getFirstPurchaseId() {
        // No purchase, or an empty l() list, gives "" instead of throwing.
        r_2 info = BillingManager.getInstance().getFirstPurchase();
        if (info == null || info.l().isEmpty()) {
            return "";
        }
        return info.l().get(0);
    }

    // {product id, purchase time} of the first purchase; null without one
    public static String[] getSubscriptionInfo() {
        r_2 info = BillingManager.getInstance().getFirstPurchase();
        if (info == null || info.l().isEmpty()) {
            return null;
        }
        return new String[]{info.l().get(0), String.valueOf(info.h())};
    }

    public static boolean isInList(String account) {
        // A null or empty account never matches; the blocked list is reread from preferences on
        // each call.
        return !TextUtils.isEmpty(account)
                && StrListPrefs.getStringList(App.getSharedContext(), EncodedStringTable.BLOCKED_ACCOUNTS).contains(account);
    }

    public static void setInviteIcon(ImageView imageView) {
        startVerticalFilterAnimation(imageView);
    }

    public static void setPremiumIcon(ImageView imageView) {
        startShouldDescAnimation(imageView);
    }

    public static void setupAgreementIcon(ImageView imageView) {
        startUnleashedRightAnimation(imageView);
    }

    /**
     * The icon index of a cast service. The icons come from the server's image files by index and
     * the tree holds no table of which index shows which service, so no service gets one (0).
     */
    public static int getNetworkCode(String serviceId) {
        return 0;
    }
}
