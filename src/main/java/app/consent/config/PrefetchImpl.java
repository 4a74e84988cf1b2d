/*
 * Holds the outcome of a deferred deeplink prefetch: a match flag, an optional detail string and
 * an optional deeplink map. PrefetchConfigImpl parses it from its "deferred_prefetch" section and
 * writes it back through toJson. fromJson reads "match", "detail" and "deeplink", and toJson
 * writes "detail" and "deeplink" only when they are non-null.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * Deferred prefetch implementation.
 */
@AnyThread
public final class PrefetchImpl implements DeferredPrefetch {

    /**
     * The default match state.
     */
    private final static boolean DEFAULT_MATCH = false;

    /**
     * The default detail.
     */
    private final static String DEFAULT_DETAIL = null;

    public final boolean match;

    @Nullable
    public final String detail;

    /**
     * Held as the JsonMap passed in or parsed, not a copy.
     */
    @Nullable
    public final JsonMap deeplink;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static DeferredPrefetch createDefault() {
        return new PrefetchImpl();
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _ -> new")
    public static DeferredPrefetch create(boolean match, @Nullable String detail, @Nullable JsonMap deeplink) {
        return new PrefetchImpl(match, detail, deeplink);
    }

    @NonNull
    @Contract("_ -> new")
    public static DeferredPrefetch fromJson(@NonNull JsonMap json) {
        boolean match = json.optBoolean("match", DEFAULT_MATCH);
        // DEFAULT_DETAIL is null, so detail stays nullable all the way from parsing to toJson.
        String detail = json.getString("detail", DEFAULT_DETAIL);
        // Passes false, as PrefetchConfigImpl does for its optional section, since deeplink may be
        // null.
        JsonMap deeplink = json.getJsonMap("deeplink", false);
        return new PrefetchImpl(match, detail, deeplink);
    }

    public PrefetchImpl() {
        this.match = DEFAULT_MATCH;
        this.detail = DEFAULT_DETAIL;
        // Unlike the parsing path, the default instance gets an empty map rather than null, so
        // createDefault().toJson() includes an empty "deeplink" entry.
        this.deeplink = JsonMapImpl.create();
    }

    public PrefetchImpl(boolean match, @Nullable String detail, @Nullable JsonMap deeplink) {
        this.match = match;
        this.detail = detail;
        this.deeplink = deeplink;
    }

    @Contract(pure = true)
    @Override
    public boolean isMatch() {
        return this.match;
    }

    @Contract(pure = true)
    @Override
    public @Nullable JsonMap getDeeplink() {
        return this.deeplink;
    }

    @Contract(pure = true)
    @Override
    public @Nullable String getDetail() {
        return this.detail;
    }

    @NonNull
    @Override
    public JsonMap toJson() {
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("match", match);
        // Null optional fields are left out of the map instead of being written as null values.
        if (detail != null) {
            json.putString("detail", detail);
        }
        if (deeplink != null) {
            json.putJsonMap("deeplink", deeplink);
        }
        return json;
    }
}
