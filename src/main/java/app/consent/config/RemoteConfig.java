package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Remote config.
 */
@AnyThread
public interface RemoteConfig {

    /**
     * Attribution config.
     *
     * @return An attribution config instance.
     */
    @NonNull
    AttributionConfig getAttribution();

    /**
     * Deeplinks config.
     *
     * @return A deeplinks config instance.
     */
    @NonNull
    PrefetchConfig getDeeplinks();

    /**
     * General config.
     *
     * @return A general config instance.
     */
    @NonNull
    GeneralConfig getGeneral();

    /**
     * Huawei Referrer config.
     *
     * @return A Huawei referrer config instance.
     */
    @NonNull
    HuaweiReferrerConfig getHuaweiReferrer();

    /**
     * Init token config.
     *
     * @return An init token config instance.
     */
    @NonNull
    InitTokenConfig getConfig();

    /**
     * Install config.
     *
     * @return An install config instance.
     */
    @NonNull
    InstallConfig getInstall();

    /**
     * Install Referrer config.
     *
     * @return A Install referrer config.
     */
    @NonNull
    InstallReferrerConfig getInstallReferrer();

    /**
     * Instant Apps config.
     *
     * @return An Instant Apps config instance.
     */
    @NonNull
    InstantAppsConfig getInstantApps();

    /**
     * Networking config.
     *
     * @return A Networking config instance.
     */
    @NonNull
    NetworkingConfig getNetworking();

    /**
     * Privacy config.
     *
     * @return A Privacy config instance.
     */
    @NonNull
    PrivacyConfig getPrivacy();

    /**
     * Push config.
     *
     * @return A Push config instance.
     */
    @NonNull
    PushConfig getPushNotifications();

    /**
     * Session config.
     *
     * @return A Session config instance.
     */
    @NonNull
    SessionConfig getSessions();

    /**
     * Samsung Referrer config.
     *
     * @return A Samsung referrer config instance.
     */
    @NonNull
    RetryConfig getSamsungReferrer();

    /**
     * Represents the remote config as a json object.
     *
     * @return The remote config json object.
     */
    @NonNull
    JsonMap toJson();
}
