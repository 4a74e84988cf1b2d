package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.identity.IdentityApi;

/**
 * This is for getting info and setting info regarding the tracker.
 */
@AnyThread
public interface TrackerInfoApi
{
	/**
	 * Resets the entire state.
	 */
	void reset();
	
	/**
	 * Returns the extra info of the tracker.
	 * May be null if not yet set
	 */
	@Nullable
	String getExtra();
	
	/**
	 * Returns the name of the tracker.
	 * May be null if not yet set
	 */
	@Nullable
	String getName();
	
	/**
	 * Returns the platform of the tracker.
	 * May be null if not yet set
	 */
	@Nullable
	String getPlatform();
	
	/**
	 * Sets the name of the tracker.
	 */
	void setName(@Nullable final String name);
	
	/**
	 * Sets the platform of the tracker.
	 */
	void setPlatform(@Nullable final String platform);
	
	/**
	 * Sets the extra info of the tracker.
	 */
	void setExtra(@Nullable final String extra);
	
	/**
	 * Gets the version with additional data.
	 */
	@NonNull
	String getVersion();
	
	/**
	 * Gets the description with additional data.
	 */
	@NonNull
	String getDescription();
	
	/**
	 * Builds an identity from the current data.
	 */
	@NonNull
	IdentityApi buildIdentity();
}
