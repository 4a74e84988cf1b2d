/*
 * Keeps the process-wide session and membership state in one lazily created instance. Plain fields
 * hold in-memory state such as trialActive and the pending codes. Other values live in
 * DefaultPrefs under EncodedStringTable keys, so they outlast the process. Verification runs on
 * two tracks. A local check compares stored pending values with tokens decoded at construction. A
 * server check runs asynchronously through ApiRequests, and on success it persists flags and
 * notifies the UI by broadcast or by RxBus. Access checks combine these stored flags with the
 * login state from SyncUtils.
 */
package app.config;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.BrandInfo;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ConfigResponse;
import com.draviria.telesim.data.bean.ResolutionResponse;
import com.draviria.telesim.ui.activity.MainActivity;

import java.util.List;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.AppContext;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.ToastUtils;
import app.util.calendar.CalendarEvent;

import media.player.PlayerFacade;

public class SessionManager {
    /**
     * Set lazily by getInstance. Read it through that method so that the instance exists first.
     */
    public static SessionManager instance;
    public static String sharedText = "";
    public static String currentTag = "";
    public float scale;
    public List<String> urlList;
    public boolean blocked = false;
    public boolean needBlockRetryNoInternet = true;
    public long updateTimeMS = 900;
    public int maxVersionCode = 0;
    public boolean isTryPlayFlag = true;
    public ChannelListResponse2.ChannelItem tabConfig;
    public ConfigResponse.DataBean.Tab9Bean tab9Bean;
    public boolean isNetError = false;
    public int prevCount = 0;
    public boolean isPremium = false;
    public boolean trialActive = false;
    public String loginFlag = "0";
    public String mCurrentPlayMtype = "1";
    public boolean isNeedUpdate = false;
    public boolean mHasLogined = false;
    public String userId = "";
    public int errNum = 0;
    public int netErrNum = 0;
    public boolean isFreeMode = false;
    public String mNeedPlayMtype = "0";
    public int maxRetryCount = 3;
    /**
     * Each token is decoded once when the instance is built. tokenA is compared with pendingKeyA
     * in verifyAndSave, tokenB with lastResolution in verifyCode, and tokenC with the server's
     * resolution in sendVerifyRequest.
     */
    public String tokenA = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public String tokenB = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public String tokenC = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public PlayerFacade requestHelper;
    public CalendarEvent cacheStore;
    public String lastResolution;
    public String pendingKeyA;
    public String pendingCode;
    public BrandInfo sdkConfig;
    public boolean cacheFlag = true;
    public boolean adEnabled = false;
    public boolean isGuestUser = false;
    public String authReason = "2";
    public boolean verified = false;
    public String playType = "";
    public BrandInfo userInfo;
    public boolean running = false;
    public boolean retryEnabled = false;
    public boolean checked = false;
    public int retryCount = 0;
    public boolean pending = false;
    public boolean finished = false;
    public int errorCount = 0;
    public boolean showAds = true;
    public int minVersion = 0;
    public int counter = 0;
    public int timeoutSeconds = 0;
    public String stateCode = "";
    public CalendarEvent pendingEvent;
    public boolean isBuying = false;
    public long inviteExpire = 0;
    public ChannelListResponse2.ChannelItem currentChannel;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The server answer arrives later in the callback, so it never affects the boolean returned by
     * verifyAndSave. A mode of 1 selects one success event and any other value selects the other.
     * On error, the message is shown and the encodedUpperS0 event is posted.
     */
    private void sendVerifyRequest(String str, final Activity activity, final int mode) {
        ApiRequests.submitSingleE(str, new ResultCallback() {
            @Override
            public void onError(int i, String str) {
                ToastUtils.show(str);
                RxBus.getDefault().post(EncodedStringTable.encodedUpperS0);
            }

            @Override
            public void onSuccess(int i, String str) {
                // If the body does not parse, or it has no data, the callback does nothing at all:
                // no toast, no event and no stored change.
                ResolutionResponse resolutionResponse = JsonUtils.fromJson2(str, ResolutionResponse.class);
                if (resolutionResponse != null && resolutionResponse.data != null) {
                    // An empty resolution, or one that differs from tokenC, shows the message at
                    // index 1678 and posts the same failure event as onError. Nothing is persisted
                    // in that case.
                    if (TextUtils.isEmpty(resolutionResponse.data.resolution) || !TextUtils.equals(resolutionResponse.data.resolution, tokenC)) {
                        ToastUtils.show(AppConfig.getInstance().getValueByIndex(1678));
                        RxBus.getDefault().post(EncodedStringTable.encodedUpperS0);
                        return;
                    }
                    // The match is persisted and trialActive is set before any notification is
                    // sent, so listeners that react to the refresh already see the new state. The
                    // "4" stored under encodedX0 differs from the "2" that the local path in
                    // verifyAndSave writes.
                    DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedZ0, tokenC);
                    DefaultPrefs.putString3(activity, EncodedStringTable.encodedX0, "4");
                    DefaultPrefs.putBoolean3(AppContext.getContext(), EncodedStringTable.encodedK0, true);
                    getInstance().setTrialActive(true);
                    DefaultPrefs.putBoolean3(AppContext.getContext(), EncodedStringTable.encodedUpperC0, true);
                    // below 292 the UI is refreshed by broadcast, otherwise through the event bus
                    if (Integer.parseInt(PreferenceKeys.encodedL) < 292) {
                        // This branch returns early, so on the broadcast path the RxBus event, the
                        // stored int and the type1 flag below are never written.
                        Intent intent = new Intent();
                        intent.setAction(MainActivity.Refresh_UI);
                        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 2);
                        activity.sendBroadcast(intent);
                        return;
                    }
                    // For example, mode 1 posts encodedUpperQ0 and mode 2 posts encodedUpperR0.
                    // encodedUpperQ0 is then also used as the key of an int preference.
                    RxBus.getDefault().post(mode == 1 ? EncodedStringTable.encodedUpperQ0 : EncodedStringTable.encodedUpperR0);
                    DefaultPrefs.putInt3(AppContext.getContext(), EncodedStringTable.encodedUpperQ0, 1);
                    // Only a type1 of exactly "1" writes the flag. Any other value leaves any
                    // earlier stored value in place.
                    if (TextUtils.equals(resolutionResponse.data.type1, "1")) {
                        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedG2, "1");
                    }
                }
            }
        });
    }

    /**
     * Returns "1" when nothing is stored. isTypeMatched compares the result with mNeedPlayMtype,
     * whose initial value is "0", so the two differ until one of them changes.
     */
    private String getStoredType() {
        return DefaultPrefs.getString3(AppContext.getContext(), EncodedStringTable.encodedS0, "1");
    }

    /**
     * isTryPlayFlag is computed from the S1 value of the config being replaced, not the new one.
     * Calling with A and then B sets true on the first call, because tabConfig is still null, and
     * on the second call sets the result of isValidCode on A's S1.
     */
    public void setTabConfig(ChannelListResponse2.ChannelItem channelItem) {
        if (this.tabConfig != null) {
            this.isTryPlayFlag = MembershipUtils.isValidCode(this.tabConfig.getS1());
        } else {
            this.isTryPlayFlag = true;
        }
        this.tabConfig = channelItem;
    }

    public boolean isTrialActive() {
        return this.trialActive;
    }

    /**
     * The stored expiry is treated as seconds and scaled to milliseconds before it is compared
     * with the clock. A stored value of now/1000 + 60 is about 60000 ms ahead and gives true. The
     * default 0 gives a negative difference and false.
     */
    public boolean isNotExpired() {
        return (getExpireTime() * 1000) - System.currentTimeMillis() > 0;
    }

    public long getExpireTime() {
        return DefaultPrefs.getLong2(AppContext.getContext(), EncodedStringTable.encodedS, 0L);
    }

    public ConfigResponse.DataBean.Tab9Bean getTab9Bean() {
        return this.tab9Bean;
    }

    public String getStoredCode() {
        // Returns "0" when no code has been stored.
        return DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.encodedUpperO0, "0");
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    public boolean isStoredEnabled() {
        return DefaultPrefs.getBoolean2(AppContext.getContext(), EncodedStringTable.encodedR, false);
    }

    public boolean isTypeMatched() {
        return TextUtils.equals(getStoredType(), this.mNeedPlayMtype);
    }

    public boolean verifyWithActivity(String str, Activity activity) {
        // Fixes mode 1, so a successful server check posts encodedUpperQ0.
        return verifyAndSave(str, activity, 1);
    }

    /**
     * The server request is sent only when an activity is given, but the local check always runs.
     * The method returns true only on a local match of pendingKeyA with tokenA and pendingCode
     * with str. It returns at once and does not wait for the server result.
     */
    public boolean verifyAndSave(String str, Activity activity, int i) {
        if (activity != null) {
            sendVerifyRequest(str, activity, i);
        }
        if (TextUtils.equals(this.pendingKeyA, this.tokenA) && TextUtils.equals(this.pendingCode, str)) {
            DefaultPrefs.putBoolean3(AppContext.getContext(), EncodedStringTable.encodedK0, true);
            getInstance().setTrialActive(true);
            DefaultPrefs.putBoolean3(AppContext.getContext(), EncodedStringTable.encodedUpperC0, true);
            DefaultPrefs.putString3(activity, EncodedStringTable.encodedX0, "2");
            return true;
        }
        return false;
    }

    public boolean verifyCode(String str) {
        // Only a local check is made, against lastResolution and pendingCode. Unlike
        // verifyAndSave, a match sets trialActive and the encodedUpperC0 flag but writes neither
        // encodedK0 nor encodedX0.
        if (TextUtils.equals(this.lastResolution, this.tokenB) && TextUtils.equals(this.pendingCode, str)) {
            getInstance().setTrialActive(true);
            DefaultPrefs.putBoolean3(AppContext.getContext(), EncodedStringTable.encodedUpperC0, true);
            return true;
        }
        return false;
    }

    public boolean needsVerification() {
        // Returns true if hasAccess is true, or if the stored type differs from mNeedPlayMtype.
        return getInstance().hasAccess() || !isTypeMatched();
    }

    /**
     * Without a logged-in user, only the encodedR flag counts. With one, either encodedR or
     * encodedT3 is enough. For example, with R false and T3 true, the result is false when logged
     * out and true when logged in.
     */
    public boolean hasAccess() {
        boolean z = false;
        boolean z2 = DefaultPrefs.getBoolean2(AppContext.getContext(), EncodedStringTable.encodedR, false);
        boolean z3 = DefaultPrefs.getBoolean2(AppContext.getContext(), EncodedStringTable.encodedT3, false);
        if (!SyncUtils.hasLoggedInUser()) {
            return z2;
        }
        if (z2 || z3) {
            z = true;
        }
        return z;
    }

    public boolean isFreeUser() {
        // A missing value reads as an empty string, which is not "0", so an unset preference gives
        // false.
        return TextUtils.equals("0", DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.encodedE1, ""));
    }

    public void setTrialEnabled(boolean z) {
        // The flag written here is the encodedT3 one that hasAccess honours only for logged-in
        // users. recordLaunch is called with the value whether it is true or false.
        DefaultPrefs.putBoolean3(AppContext.getContext(), EncodedStringTable.encodedT3, z);
        if (z) {
            reset();
        }
        MembershipUtils.recordLaunch(z);
    }

    public void setPremium(boolean z) {
        this.isPremium = z;
    }

    public void setTrialActive(boolean z) {
        this.trialActive = z;
    }

    public void setExpireTime(long j) {
        DefaultPrefs.putLong3(AppContext.getContext(), EncodedStringTable.encodedS, j);
    }

    public void reset() {
    }

    public boolean isEnabled() {
        return true;
    }

    public void setStoredEnabled(boolean z) {
        // This writes the encodedR flag that both isStoredEnabled and hasAccess read. As in
        // setTrialEnabled, reset runs only for true, and recordLaunch gets the value either way.
        DefaultPrefs.putBoolean3(AppContext.getContext(), EncodedStringTable.encodedR, z);
        if (z) {
            reset();
        }
        MembershipUtils.recordLaunch(z);
    }

    public void setTab9Bean(ConfigResponse.DataBean.Tab9Bean tab9Bean2) {
        // The in-memory bean is always replaced, even by null. The preferences are written only
        // when morder is non-empty, and torder is written along with it without a check of its
        // own.
        this.tab9Bean = tab9Bean2;
        if (tab9Bean2 != null && !TextUtils.isEmpty(tab9Bean2.morder)) {
            DefaultPrefs.putString3(AppContext.getContext(), EncodedStringTable.encodedUpperF0, tab9Bean2.morder);
            DefaultPrefs.putString3(AppContext.getContext(), EncodedStringTable.encodedUpperG0, tab9Bean2.torder);
        }
    }

    public void setInviteExpire(long expire) {
        this.inviteExpire = expire;
    }

    public void setStoredCode(String str) {
        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedUpperO0, str);
    }
}
