package app.tracker;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.tracker.attribution.AttributionListener;
import app.sdk.tracker.attribution.InstallAttributionApi;
import app.consent.ConsentListener;
import app.deeplink.DeeplinkListener;

import com.kochava.tracker.log.LogLevel;

/**
 * The main interface used to interact with the SDK.
 */
@AnyThread
public interface Tracker
{
    /**
     * Starts the SDK using the provided app GUID.
     *
     * @param context the context whose application context is used to start the SDK.
     * @param appGuid the app GUID.
     */
    void startWithAppGuid(@NonNull final Context context, @NonNull final String appGuid);
    
    /**
     * Starts the SDK using the provided partner name.
     *
     * @param context     the context whose application context is used to start the SDK.
     * @param partnerName the partner name.
     */
    void startWithPartnerName(@NonNull final Context context, @NonNull final String partnerName);
    
    /**
     * Shuts down the SDK, optionally deleting all SDK data.
     *
     * @param context    the context used to facilitate SDK shutdown.
     * @param deleteData whether to delete all SDK data.
     */
    void shutdown(@NonNull final Context context, boolean deleteData);
    
    /**
     * Sets the logging level of the SDK.
     *
     * @param level a {@link LogLevel} value.
     */
    void setLogLevel(@NonNull final LogLevel level);
    
    /**
     * Sets whether the SDK is sleeping.
     *
     * @param sleep value.
     */
    void setSleep(final boolean sleep);
    
    /**
     * Sets whether advertising identifier tracking is limited.
     *
     * @param value whether to limit advertising identifier tracking.
     */
    void setLimitAdTracking(final boolean value);
    
    /**
     * Returns the attribution associated with the device's install.
     *
     * @return a {@link InstallAttributionApi} object.
     */
    @NonNull
    InstallAttributionApi getInstallAttribution();
    
    /**
     * Requests the install attribution, which is passed to the listener.
     *
     * @param attributionListener a {@link AttributionListener} object.
     */
    void retrieveInstallAttribution(@NonNull final AttributionListener attributionListener);
    
    /**
     * Returns the device id.
     *
     * @return the device id.
     */
    @NonNull
    String getDeviceId();
    
    /**
     * Sets the listener notified when initialization completes.
     *
     * @param initListener the listener, or null to remove it.
     */
    void setInitCompletedHandler(@Nullable final ConsentListener initListener);
    
    /**
     * Registers an identity link.
     *
     * @param name  The name of the identity link.
     * @param value The value for the identity link.
     */
    void registerIdentityLink(@NonNull String name, @NonNull String value);
    
    /**
     * Processes the deeplink with the default timeout.
     *
     * @param url              a deeplink URL.
     * @param deeplinkListener a {@link DeeplinkListener} object.
     */
    void processDeeplink(
        @Nullable final String url,
        @NonNull DeeplinkListener deeplinkListener
    );
    
    /**
     * Processes the deeplink with the given timeout.
     *
     * @param url              a deeplink URL.
     * @param timeoutSeconds   time to wait for the deeplink.
     * @param deeplinkListener a {@link DeeplinkListener} object
     */
    void processDeeplink(
        @Nullable final String url,
        final double timeoutSeconds,
        @NonNull DeeplinkListener deeplinkListener
    );
    
    /**
     * Executes an advanced instruction with an optional value.
     *
     * @param instructionName the name of the instruction.
     * @param instructionJson the value of the instruction.
     */
    void executeAdvancedInstruction(
        @NonNull final String instructionName,
        @Nullable final String instructionJson
    );
    
    /**
     * Enables instant apps using the supplied app guid.
     *
     * @param appGuid the app guid.
     */
    void enableInstantApps(@NonNull final String appGuid);
    
    /**
     * Adds a value to the deferred deeplink prefetch.
     *
     * @param name  the name of the value.
     * @param value the value.
     */
    void augmentDeferredDeeplinkPrefetch(@NonNull String name, @NonNull String value);
    
    /**
     * Sets whether intelligent consent is granted.
     *
     * @param intelligentConsent whether consent is granted.
     */
    void setIntelligentConsent(final boolean intelligentConsent);
    
    /**
     * Registers a privacy profile with the given keys.
     *
     * @param name name of the privacy profile
     * @param keys the keys covered by the privacy profile
     */
    void registerPrivacyProfile(@NonNull final String name, @NonNull final String[] keys);
    
    /**
     * Sets the privacy state of a previously registered privacy profile.
     *
     * @param propertyIdentifier name of the privacy profile to set value for
     * @param value              whether the privacy profile is enabled
     */
    void setPrivacyProfileEnabled(@NonNull String propertyIdentifier, boolean value);
    
    /**
     * Checks whether the SDK is currently started.
     *
     * @return a boolean value of whether the SDK is currently started.
     */
    boolean isStarted();
    
    /**
     * Registers a custom device identifier.
     *
     * @param name  the name of the identifier.
     * @param value the value of the identifier.
     */
    void registerCustomDeviceIdentifier(@NonNull String name, @NonNull String value);
}
