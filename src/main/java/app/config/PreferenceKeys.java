/*
 * Collects the string keys and ids that other code uses for preferences, ad units, products, links
 * and events. Most are plain literals, but the encodedX fields are computed by AppConfig.xorDecode
 * when the class is first initialized. The placeholder fields are empty literals. The one method,
 * getPreferredKey, reads a stored boolean through DefaultPrefs and returns one of two of the
 * decoded fields.
 */
package app.config;

import app.util.AppContext;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;

public class PreferenceKeys {
    /**
     * These fields are static final but not compile-time constants, so each read happens at run
     * time and the first read triggers class initialization. Any exception thrown by xorDecode
     * during that step surfaces as an ExceptionInInitializerError, and the class then stays
     * unusable.
     */
    public static final String encodedA = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedB = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedC = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedE = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedF = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedG = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedH = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedI = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedJ = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedK = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedL = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedM = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedN = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedO = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedP = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedQ = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedR = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedS = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedT = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedU = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedV = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedW = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedX = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedY = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedZ = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedAa = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String encodedBb = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * The placeholders are compile-time constants, as are the literal keys below, so javac copies
     * their values into every class that reads them. Changing one therefore means recompiling
     * those readers too.
     */
    public static final String placeholderC = "";
    public static final String placeholderD = "";
    public static final String placeholderE = "";
    public static final String placeholderF = "";
    public static final String placeholderG = "";
    public static final String placeholderH = "";
    public static final String placeholderI = "";
    public static final String placeholderJ = "";
    /**
     * These keys use the same literal names as the SessionManager fields mCurrentPlayMtype and
     * mNeedPlayMtype. Nothing in this class links the two.
     */
    public static final String midKey = "mid";
    public static final String mtypeKey = "mtype";
    // Keys and ids that the code names here and the tree lacks: each value is its own name, an opaque key.
    public static final String APP_ID = "APP_ID";
    public static final String DEFAULT_APP_KEY = "DEFAULT_APP_KEY";
    public static final String EVENT_SHOW_GUIDE_REMOVE = "EVENT_SHOW_GUIDE_REMOVE";
    public static final String N_INTERSTITIAL_AD_DISMISSED = "N_INTERSTITIAL_AD_DISMISSED";
    public static final String N_INTERSTITIAL_AD_LOADED = "N_INTERSTITIAL_AD_LOADED";
    public static final String N_SECONDARY_INTERSTITIAL_AD_DISMISSED = "N_SECONDARY_INTERSTITIAL_AD_DISMISSED";
    public static final String POLICY_URL = "POLICY_URL";
    public static final String REWARDED_AD_UNIT_ID = "REWARDED_AD_UNIT_ID";
    public static final String TERMS_URL = "TERMS_URL";
    public static final String TIMEOUT = "TIMEOUT";
    public static final String TRACKER_APP_GUID = "TRACKER_APP_GUID";
    public static final String VERSION = "VERSION";
    public static final String adOfferPlanId = "adOfferPlanId";
    public static final String ad_Id = "ad_Id";
    public static final String agreementPageKey = "agreementPageKey";
    public static final String altMonthProductId = "altMonthProductId";
    public static final String altWeekProductId = "altWeekProductId";
    public static final String buildChannel = "buildChannel";
    public static final String defaultChannel = "defaultChannel";
    public static final String defaultMonthProductId = "defaultMonthProductId";
    public static final String dialogEvent = "dialogEvent";
    public static final String eventPrefix = "eventPrefix";
    public static final String firstNoticeUrl = "firstNoticeUrl";
    public static final String firstPolicyUrl = "firstPolicyUrl";
    public static final String interstitialEvent = "interstitialEvent";
    public static final String inviteProductId = "inviteProductId";
    public static final String mrecId = "mrecId";
    public static final String primaryInterstitialId = "primaryInterstitialId";
    public static final String privacyPolicyUrl = "privacyPolicyUrl";
    public static final String quarterProductId = "quarterProductId";
    public static final String secondNoticeUrl = "secondNoticeUrl";
    public static final String secondPolicyUrl = "secondPolicyUrl";
    public static final String secondaryInterstitialId = "secondaryInterstitialId";
    public static final String subProductId = "subProductId";
    public static final String targetPackage = "targetPackage";
    public static final String termsOfUseUrl = "termsOfUseUrl";
    public static final String topBannerId = "topBannerId";
    public static final String topicPrefix = "topicPrefix";
    public static final String vipProductId = "vipProductId";
    public static final String weekProductId = "weekProductId";
    public static final String yearProductId = "yearProductId";

    /**
     * The stored flag is read again on every call, so a change to it takes effect on the next
     * call. The flag's key comes from EncodedStringTable, while both possible results come from
     * this class. If the flag is unset, the false default applies and the method returns encodedQ.
     */
    public static String getPreferredKey() {
        if (DefaultPrefs.getBoolean2(AppContext.getContext(), EncodedStringTable.encodedO, false)) {
            return encodedR;
        }
        return encodedQ;
    }
}
