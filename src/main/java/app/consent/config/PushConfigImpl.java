/*
 * Holds push notification settings: an enabled flag, false by default, and a resend ID string.
 * fromJson reads "enabled" and "resend_id" and toJson writes the same two keys. Both fields are
 * final and set once in a constructor.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * Push configuration implementation.
 */
@AnyThread
public final class PushConfigImpl implements PushConfig {

    private static final boolean DEFAULT_ENABLED = false;
    private static final String DEFAULT_RESEND_ID = "";

    public final boolean enabled;
    @NonNull
    public final String resendId;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static PushConfig createDefault() {
        return new PushConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static PushConfig fromJson(@NonNull JsonMap json) {
        boolean enabled = json.optBoolean("enabled", DEFAULT_ENABLED);
        // getString gets DEFAULT_RESEND_ID as its fallback; the @NonNull on resendId depends on
        // this call not yielding null.
        String resendId = json.getString("resend_id", DEFAULT_RESEND_ID);
        return new PushConfigImpl(enabled, resendId);
    }

    public PushConfigImpl() {
        this.enabled = DEFAULT_ENABLED;
        this.resendId = DEFAULT_RESEND_ID;
    }

    public PushConfigImpl(boolean enabled, @NonNull String resendId) {
        this.enabled = enabled;
        this.resendId = resendId;
    }

    @Contract(pure = true)
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public String getResendId() {
        return resendId;
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("enabled", enabled);
        // Written without a null check, unlike PrefetchImpl's detail, because resendId is
        // @NonNull.
        json.putString("resend_id", resendId);
        return json;
    }
}
