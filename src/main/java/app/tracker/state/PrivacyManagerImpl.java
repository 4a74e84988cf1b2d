/*
 * Keeps the sdk's privacy state and tells registered listeners when parts of it change. That state
 * covers the unset/true/false enabled and consent-given values, a consent state, named consent
 * flags, cookies, pause and ad-tracking switches, an identity and an init latch. Setters run under
 * this object's monitor and store the new value. For enabled, consent given, consent state,
 * consent flags and cookies, a setter then calls a private notify method that posts one Runnable
 * through the executor to call each listener. The listener lists are synchronized lists changed
 * outside the monitor, and the three event queues are final and built once in the constructor.
 */
package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.tracker.privacy.internal.ConsentState;

import org.jetbrains.annotations.Contract;

import app.job2.JobSpec;
import app.queue.EventQueue;
import app.queue.EventQueueApi;
import app.task.TaskExecutor;
import app.identity.IdentityApi;
import app.sdk.core.util.json.JsonValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Holds privacy state and notifies listeners when it changes.
 */
@AnyThread
public final class PrivacyManagerImpl implements PrivacyManager
{
	/**
	 * Defines the sdk enabled listeners.
	 */
	@NonNull
	public final List<SdkEnabledListener> sdkEnabledListeners = Collections.synchronizedList(new ArrayList<SdkEnabledListener>());
	
	/**
	 * Defines the consent listeners.
	 */
	@NonNull
	public final List<ConsentListener> consentListeners = Collections.synchronizedList(new ArrayList<ConsentListener>());
	
	/**
	 * Defines the identity listeners.
	 */
	@NonNull
	public final List<IdentityListener> identityListeners = Collections.synchronizedList(new ArrayList<IdentityListener>());
	
	/**
	 * Defines the consent state listeners.
	 */
	@NonNull
	public final List<ConsentStateListener> consentStateListeners = Collections.synchronizedList(new ArrayList<ConsentStateListener>());
	
	/**
	 * Defines whether the sdk is enabled. Null if not yet set.
	 *
	 * Mutable
	 */
	@Nullable
	public Boolean sdkEnabled;
	
	/**
	 * Defines whether consent has been given. Null if not yet set.
	 *
	 * Mutable
	 */
	@Nullable
	public Boolean consentGiven;
	
	/**
	 * Defines the first event queue.
	 */
	@NonNull
	public final EventQueueApi storeA;
	
	/**
	 * Defines the second event queue.
	 */
	@NonNull
	public final EventQueueApi storeB;
	
	/**
	 * Defines the third event queue.
	 */
	@NonNull
	public final EventQueueApi storeC;
	
	/**
	 * Defines the cookies, at most one per name.
	 */
	@NonNull
	public final List<JobSpec> cookies = new ArrayList<>();
	
	/**
	 * Defines the consent flags.
	 */
	@NonNull
	public final Map<String, Boolean> consentFlags = new HashMap<>();
	
	/**
	 * Defines whether initialization has occurred to completion.
	 */
	@NonNull
	public CountDownLatch initLatch = new CountDownLatch(1);
	
	/**
	 * Defines the identity, if any.
	 */
	@Nullable
	public IdentityApi identity = null;
	
	/**
	 * Defines whether the sdk has been paused.
	 */
	public boolean paused = false;
	
	/**
	 * Defines whether ad tracking is limited.
	 */
	public boolean limitAdTracking = false;
	
	/**
	 * Defines the listener told once init has completed, if any.
	 */
	@Nullable
	public app.consent.ConsentListener initCompletedHandler = null;
	
	/**
	 * Defines the consent state.
	 */
	@NonNull
	public ConsentState consentState = ConsentState.NOT_ANSWERED;
	
	/**
	 * Defines the task executor on which listeners are notified.
	 *
	 * Immutable
	 */
	@NonNull
	public final TaskExecutor executor;
	
	/**
	 * Creates the privacy manager.
	 */
	public PrivacyManagerImpl(@NonNull final TaskExecutor executorIn,
							  final int max_queued_activities_ram,
							  final int max_queued_activities_disk)
	{
		// Each of the three queues is created with the same executor and the full RAM and disk
		// limits, rather than a share of them. sdkEnabled and consentGiven start null, meaning
		// unset.
		executor = executorIn;
		sdkEnabled = null;
		consentGiven = null;
		storeA = EventQueue.create(executor, max_queued_activities_ram, max_queued_activities_disk);
		storeB = EventQueue.create(executor, max_queued_activities_ram, max_queued_activities_disk);
		storeC = EventQueue.create(executor, max_queued_activities_ram, max_queued_activities_disk);
	}
	
	/**
	 * Creates a new instance.
	 */
	@NonNull
	@Contract(pure = true, value = "_, _, _ -> new")
	public static PrivacyManager create(@NonNull final TaskExecutor executorIn,
										final int max_queued_activities_ram,
										final int max_queued_activities_disk)
	{
		return new PrivacyManagerImpl(executorIn, max_queued_activities_ram, max_queued_activities_disk);
	}
	
	@Override
	public void removeSdkEnabledListener(@NonNull final SdkEnabledListener sdkEnabledListenerIn)
	{
		sdkEnabledListeners.remove(sdkEnabledListenerIn);
	}
	
	@Override
	public synchronized void setPaused(final boolean flagIn)
	{
		paused = flagIn;
	}
	
	@Contract(pure = true)
	@Override
	public synchronized boolean isSdkEnabled()
	{
		// Null means never set and reads as false; hasSdkEnabled tells unset apart from an
		// explicit false.
		if (sdkEnabled == null) {
			return false;
		}
		return sdkEnabled;
	}
	
	@Override
	public void addConsentStateListener(@NonNull final ConsentStateListener consentStateListenerIn)
	{
		// Removing first keeps each listener in the list at most once, and re-adding a registered
		// listener moves it to the end so it is called last. The other add*Listener methods use
		// the same remove-then-add pattern.
		consentStateListeners.remove(consentStateListenerIn);
		consentStateListeners.add(consentStateListenerIn);
	}
	
	@Override
	public synchronized void setSdkEnabled(final boolean enabledIn)
	{
		// An unset value never counts as equal, so the first call always stores and notifies, even
		// with false. For example, from null, setSdkEnabled(false) notifies false, and a second
		// setSdkEnabled(false) returns here without notifying.
		if (sdkEnabled != null && sdkEnabled == enabledIn) {
			return;
		}
		sdkEnabled = enabledIn;
		//noinspection ConstantConditions
		notifySdkEnabled(sdkEnabled);
	}
	
	@Override
	public void addConsentListener(@NonNull final ConsentListener consentListenerIn)
	{
		consentListeners.remove(consentListenerIn);
		consentListeners.add(consentListenerIn);
	}
	
	@Override
	public synchronized void addCookie(@NonNull final JobSpec cookieIn)
	{
		// Only one cookie per name
		for (final JobSpec cookie : cookies) {
			// Names are compared with equals and only the first match is removed, which keeps at
			// most one cookie per name as long as every insertion goes through this method.
			if (cookie.getName().equals(cookieIn.getName())) {
				cookies.remove(cookie);
				// Leaving the loop right after remove is required, because stepping the for-each
				// iterator again over the just-modified ArrayList would throw
				// ConcurrentModificationException.
				break;
			}
		}
		
		cookies.add(cookieIn);
		
		// Identity listeners are told on every call, including when the new cookie replaces one
		// with the same name or is equal to it.
		notifyCookieAdded(cookieIn);
	}
	
	@NonNull
	@Override
	public synchronized Map<String, Boolean> getConsentFlags()
	{
		// Returns a new map, so callers can read or change it without touching consentFlags or
		// holding this lock.
		return new HashMap<>(consentFlags);
	}
	
	@Contract(pure = true)
	@Override
	public synchronized boolean hasSdkEnabled()
	{
		return sdkEnabled != null;
	}
	
	@Override
	public void removeConsentListener(@NonNull final ConsentListener consentListenerIn)
	{
		consentListeners.remove(consentListenerIn);
	}
	
	@Override
	public synchronized boolean isInitialized()
	{
		// The latch starts at one, so a single markInitialized makes this true; extra countDown
		// calls leave the count at zero.
		return initLatch.getCount() == 0;
	}
	
	@Nullable
	@Override
	public synchronized IdentityApi getIdentity()
	{
		return identity;
	}
	
	@Override
	public void addIdentityListener(@NonNull final IdentityListener identityListenerIn)
	{
		identityListeners.remove(identityListenerIn);
		identityListeners.add(identityListenerIn);
	}
	
	@Override
	public synchronized void markInitialized()
	{
		initLatch.countDown();
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public synchronized EventQueueApi getStoreB()
	{
		return storeB;
	}
	
	@Override
	public synchronized void setConsentGiven(final boolean consentGivenIn)
	{
		// Same rule as setSdkEnabled: from unset, either value notifies the consent listeners;
		// after that, only a real change does.
		if (consentGiven != null && consentGiven == consentGivenIn) {
			return;
		}
		consentGiven = consentGivenIn;
		
		notifyConsentChanged(consentGivenIn);
	}
	
	@Override
	public synchronized void setConsentState(@NonNull final ConsentState consentStateIn)
	{
		// Enum values are compared by identity. The field starts as NOT_ANSWERED, so setting
		// NOT_ANSWERED first notifies nobody.
		if (consentState == consentStateIn) {
			return;
		}
		consentState = consentStateIn;
		
		notifyConsentState(consentStateIn);
	}
	
	@Override
	public synchronized void setConsentFlag(@NonNull final String consentFlagIn,
											final boolean flagIn)
	{
		final Boolean currentFlag = consentFlags.get(consentFlagIn);
		// A flag missing from the map counts as changed, so the first write of any key notifies
		// even with false. For example, absent "x" set to false stores and notifies, a repeat
		// false returns here, and then true notifies again.
		if (currentFlag != null && currentFlag == flagIn) {
			return;
		}
		
		consentFlags.put(consentFlagIn, flagIn);
		
		notifyIdentityChanged(consentFlagIn, flagIn);
	}
	
	@Override
	public synchronized void setIdentity(@Nullable final IdentityApi identityIn)
	{
		// Stores the identity without comparing it to the old value and without notifying anyone.
		identity = identityIn;
	}
	
	@NonNull
	@Override
	public synchronized ConsentState getConsentState()
	{
		return consentState;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public synchronized EventQueueApi getStoreA()
	{
		return storeA;
	}
	
	@Override
	public synchronized void reset()
	{
		// All four listener lists are emptied and fields are assigned directly rather than through
		// the setters, so reset notifies nobody. Each field goes back to its construction-time
		// value; the executor and the three queue objects are kept and only their contents are
		// reset.
		sdkEnabledListeners.clear();
		consentListeners.clear();
		identityListeners.clear();
		consentStateListeners.clear();
		storeA.reset();
		storeB.reset();
		storeC.reset();
		cookies.clear();
		consentFlags.clear();
		sdkEnabled = null;
		consentGiven = null;
		// A CountDownLatch count cannot be raised again, so a new latch with count one is what
		// makes isInitialized false after a reset.
		initLatch = new CountDownLatch(1);
		identity = null;
		paused = false;
		limitAdTracking = false;
		initCompletedHandler = null;
		consentState = ConsentState.NOT_ANSWERED;
	}
	
	@Override
	public synchronized void setLimitAdTracking(final boolean limitAdTrackingIn)
	{
		limitAdTracking = limitAdTrackingIn;
	}
	
	@Contract(pure = true)
	@Override
	public synchronized boolean isLimitAdTracking()
	{
		return limitAdTracking;
	}
	
	@Override
	public synchronized void setInitCompletedHandler(@Nullable final app.consent.ConsentListener initCompletedHandlerIn)
	{
		initCompletedHandler = initCompletedHandlerIn;
	}
	
	@Nullable
	@Override
	public synchronized app.consent.ConsentListener getInitCompletedHandler()
	{
		return initCompletedHandler;
	}
	
	@Contract(pure = true)
	@Override
	public synchronized boolean isConsentGiven()
	{
		if (consentGiven == null) {
			return false;
		}
		return consentGiven;
	}
	
	@Contract(pure = true)
	@Override
	public synchronized boolean hasConsentGiven()
	{
		return consentGiven != null;
	}
	
	@Override
	public void removeConsentStateListener(@NonNull final ConsentStateListener consentStateListenerIn)
	{
		consentStateListeners.remove(consentStateListenerIn);
	}
	
	@Override
	public void removeIdentityListener(@NonNull final IdentityListener identityListenerIn)
	{
		identityListeners.remove(identityListenerIn);
	}
	
	@Override
	public void addSdkEnabledListener(@NonNull final SdkEnabledListener sdkEnabledListenerIn)
	{
		sdkEnabledListeners.remove(sdkEnabledListenerIn);
		sdkEnabledListeners.add(sdkEnabledListenerIn);
	}
	
	@NonNull
	@Override
	public synchronized List<JobSpec> getCookies()
	{
		// Returns a new list, so the caller can iterate it while addCookie changes the backing
		// list.
		return new ArrayList<>(cookies);
	}
	
	@Override
	public synchronized boolean isPaused()
	{
		return paused;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public synchronized EventQueueApi getStoreC()
	{
		return storeC;
	}
	
	private void notifySdkEnabled(final boolean enabledIn)
	{
		// Listeners are taken from JsonValues.copyList before posting, and no task is posted when
		// there are none. The Runnable captures enabledIn, so listeners get this call's value even
		// if another setter runs before the task does.
		final List<SdkEnabledListener> listeners = JsonValues.copyList(sdkEnabledListeners);
		if (listeners.isEmpty()) {
			return;
		}
		
		// This runs while the calling setter still holds this object's lock. The other four notify
		// methods follow the same steps with their own list and callback.
		executor.runOnWorkerThread(new Runnable()
		{
			@Override
			public void run()
			{
				for (final SdkEnabledListener listener : listeners) {
					listener.onSdkEnabledChanged(enabledIn);
				}
			}
		});
	}
	
	private void notifyConsentChanged(final boolean consentGivenIn)
	{
		final List<ConsentListener> listeners = JsonValues.copyList(consentListeners);
		if (listeners.isEmpty()) {
			return;
		}
		
		executor.runOnWorkerThread(new Runnable()
		{
			@Override
			public void run()
			{
				for (final ConsentListener listener : listeners) {
					listener.onConsentGivenChanged(consentGivenIn);
				}
			}
		});
	}
	
	private void notifyIdentityChanged(@NonNull final String consentFlagIn,
									   final boolean flagIn)
	{
		final List<IdentityListener> listeners = JsonValues.copyList(identityListeners);
		if (listeners.isEmpty()) {
			return;
		}
		
		executor.runOnWorkerThread(new Runnable()
		{
			@Override
			public void run()
			{
				for (final IdentityListener listener : listeners) {
					listener.onIdentityChanged(consentFlagIn, flagIn);
				}
			}
		});
	}
	
	private void notifyCookieAdded(@NonNull final JobSpec cookieIn)
	{
		// Cookie notices go to identityListeners, so each IdentityListener hears both
		// onIdentityChanged for consent flags and onCookieAdded.
		final List<IdentityListener> listeners = JsonValues.copyList(identityListeners);
		if (listeners.isEmpty()) {
			return;
		}
		
		executor.runOnWorkerThread(new Runnable()
		{
			@Override
			public void run()
			{
				for (final IdentityListener listener : listeners) {
					listener.onCookieAdded(cookieIn);
				}
			}
		});
	}
	
	private void notifyConsentState(final ConsentState consentStateIn)
	{
		final List<ConsentStateListener> listeners = JsonValues.copyList(consentStateListeners);
		if (listeners.isEmpty()) {
			return;
		}
		
		executor.runOnWorkerThread(new Runnable()
		{
			@Override
			public void run()
			{
				for (final ConsentStateListener listener : listeners) {
					listener.onConsentStateChanged(consentStateIn);
				}
			}
		});
	}
}
