package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.tracker.privacy.internal.ConsentState;

import app.job2.JobSpec;
import app.queue.EventQueueApi;
import app.identity.IdentityApi;

import java.util.List;
import java.util.Map;

/**
 * Holds privacy state and notifies listeners when it changes.
 */
@AnyThread
public interface PrivacyManager
{
	/**
	 * Allows a listener to be added to be notified about a sdk enabled decisions.
	 *
	 * @param sdkEnabledListenerIn The listener.
	 */
	void addSdkEnabledListener(@NonNull SdkEnabledListener sdkEnabledListenerIn);
	
	/**
	 * Allows a listener to be added to be notified about a consent state.
	 *
	 * @param consentStateListenerIn The listener.
	 */
	void addConsentStateListener(@NonNull ConsentStateListener consentStateListenerIn);
	
	/**
	 * Allows a listener to be added to be notified about a consent decisions.
	 *
	 * @param consentListenerIn The listener.
	 */
	void addConsentListener(@NonNull ConsentListener consentListenerIn);
	
	/**
	 * Allows a listener to be added to be notified about consent flags and cookies.
	 *
	 * @param identityListenerIn The listener.
	 */
	void addIdentityListener(@NonNull IdentityListener identityListenerIn);
	
	/**
	 * Returns true if the sdk enabled state has been set.
	 *
	 * @return True if set, false otherwise.
	 */
	boolean hasSdkEnabled();
	
	/**
	 * Returns true if the sdk is enabled.
	 *
	 * @return True if enabled, false if disabled or not set.
	 */
	boolean isSdkEnabled();
	
	/**
	 * Returns true if the consent given state has been set.
	 *
	 * @return True if set, false otherwise.
	 */
	boolean hasConsentGiven();
	
	/**
	 * Returns true if consent is given.
	 *
	 * @return True if given, false if not given or not set.
	 */
	boolean isConsentGiven();
	
	/**
	 * Returns true if marked as initialized.
	 */
	boolean isInitialized();
	
	/**
	 * Returns true if the sdk is paused.
	 */
	boolean isPaused();
	
	/**
	 * Removes a sdk enabled listener.
	 *
	 * @param sdkEnabledListenerIn The listener.
	 */
	void removeSdkEnabledListener(@NonNull SdkEnabledListener sdkEnabledListenerIn);
	
	/**
	 * Removes a {@link ConsentState} listener.
	 *
	 * @param consentStateListenerIn The listener.
	 */
	void removeConsentStateListener(@NonNull ConsentStateListener consentStateListenerIn);
	
	/**
	 * Removes a listener.
	 *
	 * @param consentListenerIn The listener.
	 */
	void removeConsentListener(@NonNull ConsentListener consentListenerIn);
	
	/**
	 * Removes a listener.
	 *
	 * @param identityListenerIn The listener.
	 */
	void removeIdentityListener(@NonNull IdentityListener identityListenerIn);
	
	/**
	 * Sets whether the sdkEnabled.  Setting to the same value does nothing.
	 *
	 * @param sdkEnabledIn The value.
	 */
	void setSdkEnabled(boolean sdkEnabledIn);
	
	/**
	 * Sets whether the consent is given.  Setting to the same value does nothing.
	 *
	 * @param consentGivenIn The consent.
	 */
	void setConsentGiven(boolean consentGivenIn);
	
	/**
	 * Returns the current consent flags.<br>
	 * This is not the backing instance object, so it is thread safe to read the values once this value is returned.
	 *
	 * @return The current consent flags.  This is a copy.
	 */
	@NonNull
	Map<String, Boolean> getConsentFlags();
	
	/**
	 * Returns the current consent state.
	 */
	@NonNull
	ConsentState getConsentState();
	
	/**
	 * Sets the consent state.  Setting to the same value does nothing.
	 *
	 * @param consentStateIn The consent state.
	 */
	void setConsentState(@NonNull ConsentState consentStateIn);
	
	/**
	 * Sets a consent flag.  Setting to the same value does nothing.
	 *
	 * @param consentFlagIn the consent flag
	 * @param flagIn        The value.
	 */
	void setConsentFlag(@NonNull String consentFlagIn,
						boolean flagIn);
	
	/**
	 * Returns the current identity.
	 */
	@Nullable
	IdentityApi getIdentity();
	
	/**
	 * Sets identity.
	 */
	void setIdentity(@Nullable IdentityApi consentIn);
	
	/**
	 * Returns a copy of the current cookies.
	 */
	@NonNull
	List<JobSpec> getCookies();
	
	/**
	 * Adds a cookie, replacing any cookie with the same name.
	 *
	 * @param cookieIn the cookie to add.
	 */
	void addCookie(@NonNull JobSpec cookieIn);
	
	/**
	 * Pauses the sdk.
	 *
	 * @param flag The paused status. True will pause the sdk, false will resume.
	 */
	void setPaused(boolean flag);
	
	/**
	 * Marks itself as initialized.
	 */
	void markInitialized();
	
	/**
	 * Gets the event queue for StoreA.
	 *
	 * @return The event queue.
	 */
	@NonNull
	EventQueueApi getStoreA();
	
	/**
	 * Gets the event queue for StoreB.
	 *
	 * @return The event queue.
	 */
	@NonNull
	EventQueueApi getStoreB();
	
	/**
	 * Gets the event queue for StoreC.
	 *
	 * @return The event queue.
	 */
	@NonNull
	EventQueueApi getStoreC();
	
	/**
	 * Sets whether ad tracking is limited.
	 *
	 * @param limitAdTrackingIn The value.
	 */
	void setLimitAdTracking(boolean limitAdTrackingIn);
	
	/**
	 * Returns true if ad tracking is limited.
	 */
	boolean isLimitAdTracking();
	
	/**
	 * Sets the listener told once the sdk has completed its init, or null for none.
	 *
	 * @param initCompletedHandlerIn The listener.
	 */
	void setInitCompletedHandler(@Nullable app.consent.ConsentListener initCompletedHandlerIn);
	
	/**
	 * Returns the listener told once the sdk has completed its init, if any.
	 */
	@Nullable
	app.consent.ConsentListener getInitCompletedHandler();
	
	/**
	 * Resets the privacy manager.
	 */
	void reset();
}
