/*
 * Bundles what a job needs (start and end times, context, ids, sdk name, version and signature,
 * user agent, debug flag, task executor, privacy manager and an optional identity) into one object
 * built once through create or the constructor. Every field is final and public, and each getter
 * returns its field as stored. Only hasLinkId and getPreferredId compute anything, and they work
 * from linkId, debug and appGuid. Since no field is reassigned after construction, a job reading
 * this from any thread sees the same values, though objects it points to, such as the privacy
 * manager, keep their own mutable state.
 */
package app.tracker.state;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import app.identity.IdentityApi;
import app.task.TaskExecutor;

/**
 * Holds the parameters shared with jobs. It is immutable.
 */
@AnyThread
public final class JobParamsImpl implements JobParams
{
	/**
	 * Defines the start time.
	 *
	 * Immutable
	 */
	public final long startTime;
	
	/**
	 * Defines the end time.
	 *
	 * Immutable
	 */
	public final long endTime;
	
	/**
	 * Defines the context.
	 *
	 * Immutable
	 */
	@NonNull
	public final Context context;
	
	/**
	 * Defines the app guid.
	 *
	 * Immutable
	 */
	@Nullable
	public final String appGuid;
	
	/**
	 * Defines the link id.
	 *
	 * Immutable
	 */
	@Nullable
	public final String linkId;
	
	/**
	 * Defines the fallback id.
	 *
	 * Immutable
	 */
	@Nullable
	public final String fallbackId;
	
	/**
	 * Defines the task executor.
	 *
	 * Immutable
	 */
	@NonNull
	public final TaskExecutor storage;
	
	/**
	 * Defines the sdk version.
	 *
	 * Immutable
	 */
	@NonNull
	public final String sdkVersion;
	
	/**
	 * Defines the sdk name.
	 *
	 * Immutable
	 */
	@NonNull
	public final String sdkName;
	
	/**
	 * Defines the user agent.
	 *
	 * Immutable
	 */
	@NonNull
	public final String userAgent;
	
	/**
	 * Defines whether debugging is enabled.
	 *
	 * Immutable
	 */
	public final boolean debug;
	
	/**
	 * Defines the SDK signature.
	 *
	 * Immutable
	 */
	@NonNull
	public final String sdkSignature;
	
	/**
	 * Defines the privacy manager.
	 *
	 * Immutable
	 */
	@NonNull
	public final PrivacyManager privacyManager;
	
	/**
	 * Defines the identity, if any.
	 *
	 * Immutable
	 */
	@Nullable
	public final IdentityApi identity;
	
	/**
	 * Creates the job parameters.
	 */
	public JobParamsImpl(final long startTimeIn,
						 final long endTimeIn,
						 @NonNull final Context contextIn,
						 @Nullable final String appGuidIn,
						 @Nullable final String linkIdIn,
						 @Nullable final String fallbackIdIn,
						 @NonNull final TaskExecutor storageIn,
						 @NonNull final String versionSdkStringIn,
						 @NonNull final String sdkStringIn,
						 @NonNull final String userAgentIn,
						 final boolean debugIn,
						 @NonNull final String sdkSignatureIn,
						 @NonNull final PrivacyManager privacyManagerIn,
						 @Nullable final IdentityApi identityIn)
	{
		// Arguments are stored as given, with no null checks or defaults, so the @NonNull ones
		// rely on the caller. Watch the naming: versionSdkStringIn becomes sdkVersion and
		// sdkStringIn becomes sdkName, so swapping those two at a call site compiles but mixes
		// them up.
		startTime = startTimeIn;
		endTime = endTimeIn;
		context = contextIn;
		appGuid = appGuidIn;
		linkId = linkIdIn;
		fallbackId = fallbackIdIn;
		storage = storageIn;
		sdkVersion = versionSdkStringIn;
		sdkName = sdkStringIn;
		userAgent = userAgentIn;
		debug = debugIn;
		sdkSignature = sdkSignatureIn;
		privacyManager = privacyManagerIn;
		identity = identityIn;
	}
	
	/**
	 * Creates a new instance.
	 */
	@NonNull
	@Contract(pure = true, value = "_, _, _, _, _, _, _, _, _, _, _, _, _, _ -> new")
	public static JobParams create(final long startTimeIn,
								   final long endTimeIn,
								   @NonNull final Context contextIn,
								   @Nullable final String appGuidIn,
								   @Nullable final String linkIdIn,
								   @Nullable final String fallbackIdIn,
								   @NonNull final TaskExecutor storageIn,
								   @NonNull final String versionSdkStringIn,
								   @NonNull final String sdkStringIn,
								   @NonNull final String userAgentIn,
								   final boolean debugIn,
								   @NonNull final String sdkSignatureIn,
								   @NonNull final PrivacyManager privacyManagerIn,
								   @Nullable final IdentityApi identityIn)
	{
		// Takes the same fourteen arguments, in the same order, as the constructor. It returns a
		// fresh instance typed as the JobParams interface, so callers are not bound to this class.
		return new JobParamsImpl(startTimeIn,
			endTimeIn,
			contextIn,
			appGuidIn,
			linkIdIn,
			fallbackIdIn,
			storageIn,
			versionSdkStringIn,
			sdkStringIn,
			userAgentIn,
			debugIn,
			sdkSignatureIn,
			privacyManagerIn,
			identityIn);
	}
	
	@Contract(pure = true)
	@Override
	public final long getStartTime()
	{
		return startTime;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public final TaskExecutor getStorage()
	{
		return storage;
	}
	
	@Nullable
	@Override
	public final IdentityApi getIdentity()
	{
		// Set once at construction and not read from privacyManager. PrivacyManager.setIdentity
		// can change that manager's identity later, so the two values may differ.
		return identity;
	}
	
	@Contract(pure = true)
	@Override
	public final long getEndTime()
	{
		return endTime;
	}
	
	@Nullable
	@Contract(pure = true)
	@Override
	public final String getFallbackId()
	{
		return fallbackId;
	}
	
	@Override
	public final boolean hasLinkId()
	{
		// Only null makes this false; an empty string counts as set.
		return linkId != null;
	}
	
	@Nullable
	@Contract(pure = true)
	@Override
	public final String getLinkId()
	{
		return linkId;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public final Context getContext()
	{
		return context;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public final String getSdkVersion()
	{
		return sdkVersion;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public final PrivacyManager getPrivacyManager()
	{
		return privacyManager;
	}
	
	@Override
	public final boolean isDebug()
	{
		return debug;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public final String getSdkName()
	{
		return sdkName;
	}
	
	@Nullable
	@Contract(pure = true)
	@Override
	public final String getAppGuid()
	{
		return appGuid;
	}
	
	@Nullable
	@Contract(pure = true)
	@Override
	public final String getPreferredId()
	{
		// The link id wins only when it is non-null and debug is on. For example, debug true with
		// linkId "L" and appGuid "G" gives "L", while debug false gives "G" whatever linkId is.
		// With no app guid, the result can be null.
		if (hasLinkId() && debug) {
			return linkId;
		} else {
			return appGuid;
		}
	}
	
	@NonNull
	@Override
	public String getSdkSignature()
	{
		return sdkSignature;
	}
	
	@NonNull
	@Contract(pure = true)
	@Override
	public final String getUserAgent()
	{
		return userAgent;
	}
}
