package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Huawei referrer configuration, the "huawei_referrer" section of the remote config.
 */
@AnyThread
public interface HuaweiReferrerConfig {

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
