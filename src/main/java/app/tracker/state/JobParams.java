package app.tracker.state;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.identity.IdentityApi;
import app.task.TaskExecutor;

/**
 * Holds the parameters shared with jobs. It is immutable.
 */
@AnyThread
public interface JobParams
{
	/**
	 * Returns the start time.
	 */
	long getStartTime();
	
	/**
	 * Returns the task executor.
	 */
	@NonNull
	TaskExecutor getStorage();
	
	/**
	 * Returns the identity, if any.
	 */
	@Nullable
	IdentityApi getIdentity();
	
	/**
	 * Returns the end time.
	 */
	long getEndTime();
	
	/**
	 * Returns the fallback id.
	 */
	@Nullable
	String getFallbackId();
	
	/**
	 * Returns true if the link id is set.
	 */
	boolean hasLinkId();
	
	/**
	 * Returns the link id.
	 */
	@Nullable
	String getLinkId();
	
	/**
	 * Returns the context.
	 */
	@NonNull
	Context getContext();
	
	/**
	 * Returns the sdk version.
	 */
	@NonNull
	String getSdkVersion();
	
	/**
	 * Returns the privacy manager.
	 */
	@NonNull
	PrivacyManager getPrivacyManager();
	
	/**
	 * Returns whether debugging is enabled.
	 */
	boolean isDebug();
	
	/**
	 * Returns the sdk name.
	 */
	@NonNull
	String getSdkName();
	
	/**
	 * Returns the app guid.
	 */
	@Nullable
	String getAppGuid();
	
	/**
	 * Returns the preferred id.<br>
	 * If the app is not in debug mode it will return the app id.<br>
	 * If the app is in debug mode and the link id is not null it will return the link id.<br>
	 * If the app is in debug mode and the link id is null it will return the app id.
	 */
	@Nullable
	String getPreferredId();
	
	/**
	 * Returns the SDK signature.
	 */
	@NonNull
	String getSdkSignature();
	
	/**
	 * Returns the user agent.
	 */
	@NonNull
	String getUserAgent();
	
}
