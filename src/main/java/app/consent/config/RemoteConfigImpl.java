/*
 * Gathers the thirteen sections of the remote config into one object, each behind its own
 * interface. fromJson hands each named JSON section to that section's fromJson, the no-argument
 * constructor fills every section from its createDefault, and toJson writes each section back
 * under the key fromJson reads it from. All fields are final and public, and the getters return
 * them as stored, so no section is replaced after construction. Adding a section means changing
 * the interface, both constructors, fromJson and toJson together.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * Remote config implementation.
 */
@AnyThread
public final class RemoteConfigImpl implements RemoteConfig {

    @NonNull
    public final AttributionConfig attribution;
    @NonNull
    public final PrefetchConfig deeplinks;
    @NonNull
    public final GeneralConfig general;
    @NonNull
    public final HuaweiReferrerConfig huaweiReferrer;
    /**
     * Named config but typed InitTokenConfig; it is read and written under the JSON key "config".
     */
    @NonNull
    public final InitTokenConfig config;
    @NonNull
    public final InstallConfig install;
    @NonNull
    public final InstallReferrerConfig installReferrer;
    @NonNull
    public final InstantAppsConfig instantApps;
    @NonNull
    public final NetworkingConfig networking;
    @NonNull
    public final PrivacyConfig privacy;
    @NonNull
    public final PushConfig pushNotifications;
    @NonNull
    public final SessionConfig sessions;
    /**
     * The Samsung referrer section uses the generic RetryConfig type, so its JSON carries the
     * retry keys enabled, retries, retry_wait and timeout.
     */
    @NonNull
    public final RetryConfig samsungReferrer;

    /**
     * Creates a new default remote config.
     *
     * @return A default remote config instance.
     */
    @NonNull
    @Contract("-> new")
    public static RemoteConfig createDefault() {
        return new RemoteConfigImpl();
    }

    /**
     * Creates a new remote config from a json object.
     *
     * @param json A remote config json object.
     * @return A remote config instance.
     */
    @NonNull
    @Contract("_ -> new")
    public static RemoteConfig fromJson(@NonNull JsonMap json) {
        // Each getJsonMap call passes true and hands its result straight to a fromJson whose
        // parameter is @NonNull, with no null check here; PrefetchConfigImpl passes false for its
        // optional sub-map and checks for null. Defaults for keys inside a section come from that
        // section's own DEFAULT_ constants.
        AttributionConfig attribution = AttributionConfigImpl.fromJson(json.getJsonMap("attribution",true));
        PrefetchConfig deeplinks = PrefetchConfigImpl.fromJson(json.getJsonMap("deeplinks", true));
        GeneralConfig general = GeneralConfigImpl.fromJson(json.getJsonMap("general", true));
        HuaweiReferrerConfig huaweiReferrer = HuaweiReferrerConfigImpl.fromJson(json.getJsonMap("huawei_referrer", true));
        // The init token section is read from "config", the same key toJson writes.
        InitTokenConfig config = InitTokenConfigImpl.fromJson(json.getJsonMap("config", true));
        InstallConfig install = InstallConfigImpl.fromJson(json.getJsonMap("install", true));
        InstallReferrerConfig installReferrer = InstallReferrerConfigImpl.fromJson(json.getJsonMap("install_referrer", true));
        InstantAppsConfig instantApps = InstantAppsConfigImpl.fromJson(json.getJsonMap("instant_apps", true));
        NetworkingConfig networking = NetworkingConfigImpl.fromJson(json.getJsonMap("networking", true));
        PrivacyConfig privacy = PrivacyConfigImpl.fromJson(json.getJsonMap("privacy", true));
        PushConfig pushNotifications = PushConfigImpl.fromJson(json.getJsonMap("push_notifications", true));
        SessionConfig sessions = SessionConfigImpl.fromJson(json.getJsonMap("sessions", true));
        RetryConfig samsungReferrer = RetryConfigImpl.fromJson(json.getJsonMap("samsung_referrer", true));
        // Arguments follow the constructor's parameter order one for one.
        return new RemoteConfigImpl(attribution, deeplinks,
                general, huaweiReferrer, config, install, installReferrer, instantApps,
                networking, privacy, pushNotifications, sessions, samsungReferrer);
    }

    /**
     * Used by createDefault; for example attribution comes out enabled with a 3.0-second wait and
     * sessions with a 30-second minimum and a 600-second window.
     */
    public RemoteConfigImpl() {
        this.attribution = AttributionConfigImpl.createDefault();
        this.deeplinks = PrefetchConfigImpl.createDefault();
        this.general = GeneralConfigImpl.createDefault();
        this.huaweiReferrer = HuaweiReferrerConfigImpl.createDefault();
        this.config = InitTokenConfigImpl.createDefault();
        this.install = InstallConfigImpl.createDefault();
        this.installReferrer = InstallReferrerConfigImpl.createDefault();
        this.instantApps = InstantAppsConfigImpl.createDefault();
        this.networking = NetworkingConfigImpl.createDefault();
        this.privacy = PrivacyConfigImpl.createDefault();
        this.pushNotifications = PushConfigImpl.createDefault();
        this.sessions = SessionConfigImpl.createDefault();
        this.samsungReferrer = RetryConfigImpl.createDefault();
    }

    /**
     * Stores each section as passed; nothing is copied and no null check is made beyond the
     * annotations.
     */
    public RemoteConfigImpl(@NonNull AttributionConfig attribution,
                             @NonNull PrefetchConfig deeplinks,
                             @NonNull GeneralConfig general,
                             @NonNull HuaweiReferrerConfig huaweiReferrer,
                             @NonNull InitTokenConfig config,
                             @NonNull InstallConfig install,
                             @NonNull InstallReferrerConfig installReferrer,
                             @NonNull InstantAppsConfig instantApps,
                             @NonNull NetworkingConfig networking,
                             @NonNull PrivacyConfig privacy,
                             @NonNull PushConfig pushNotifications,
                             @NonNull SessionConfig sessions,
                             @NonNull RetryConfig samsungReferrer) {
        this.attribution = attribution;
        this.deeplinks = deeplinks;
        this.general = general;
        this.huaweiReferrer = huaweiReferrer;
        this.config = config;
        this.install = install;
        this.installReferrer = installReferrer;
        this.instantApps = instantApps;
        this.networking = networking;
        this.privacy = privacy;
        this.pushNotifications = pushNotifications;
        this.sessions = sessions;
        this.samsungReferrer = samsungReferrer;
    }

    /**
     * Each getter hands back the stored section object itself, so callers share it with this
     * instance.
     */
    @Contract(pure = true)
    @Override
    public @NonNull AttributionConfig getAttribution() {
        return attribution;
    }

    @Contract(pure = true)
    @Override
    public @NonNull PrefetchConfig getDeeplinks() {
        return deeplinks;
    }

    @Contract(pure = true)
    @Override
    public @NonNull GeneralConfig getGeneral() {
        return general;
    }

    @Contract(pure = true)
    @Override
    public @NonNull HuaweiReferrerConfig getHuaweiReferrer() {
        return huaweiReferrer;
    }

    @Contract(pure = true)
    @Override
    public @NonNull InitTokenConfig getConfig() {
        return config;
    }

    @Contract(pure = true)
    @Override
    public @NonNull InstallConfig getInstall() {
        return install;
    }

    @Contract(pure = true)
    @Override
    public @NonNull InstallReferrerConfig getInstallReferrer() {
        return installReferrer;
    }

    @Contract(pure = true)
    @Override
    public @NonNull InstantAppsConfig getInstantApps() {
        return instantApps;
    }

    @Contract(pure = true)
    @Override
    public @NonNull NetworkingConfig getNetworking() {
        return networking;
    }

    @Contract(pure = true)
    @Override
    public @NonNull PrivacyConfig getPrivacy() {
        return privacy;
    }

    @Contract(pure = true)
    @Override
    public @NonNull PushConfig getPushNotifications() {
        return pushNotifications;
    }

    @Contract(pure = true)
    @Override
    public @NonNull SessionConfig getSessions() {
        return sessions;
    }

    @Contract(pure = true)
    @Override
    public @NonNull RetryConfig getSamsungReferrer() {
        return samsungReferrer;
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        // Writes every section, defaults included, so the output always has all thirteen keys,
        // each holding the JsonMap returned by that section's toJson.
        JsonMap json = JsonMapImpl.create();
        json.putJsonMap("attribution", attribution.toJson());
        json.putJsonMap("deeplinks", deeplinks.toJson());
        json.putJsonMap("general", general.toJson());
        json.putJsonMap("huawei_referrer", huaweiReferrer.toJson());
        json.putJsonMap("config", config.toJson());
        json.putJsonMap("install", install.toJson());
        json.putJsonMap("install_referrer", installReferrer.toJson());
        json.putJsonMap("instant_apps", instantApps.toJson());
        json.putJsonMap("networking", networking.toJson());
        json.putJsonMap("privacy", privacy.toJson());
        json.putJsonMap("push_notifications", pushNotifications.toJson());
        json.putJsonMap("sessions", sessions.toJson());
        json.putJsonMap("samsung_referrer", samsungReferrer.toJson());
        return json;
    }
}
