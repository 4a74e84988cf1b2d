package app.url;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.url.rotation.RotationSpec;

/**
 * Hands out request URLs and tracks URL rotation as three values: a date index, a variation index
 * and a flag for whether rotation happened since the last commit point. loadRotationUrl restores
 * all three together, and incrementRotationUrlIndex moves on to the next variation. The override
 * setters accept null. Every method may be called from any thread, so implementations must guard
 * this shared state themselves.
 */
@AnyThread
public interface UrlProvider
{
	/**
	 * Gets the action for the request.
	 *
	 * @return The current action for the HTTP request.
	 */
	@NonNull
	String getAction();

	/**
	 * Gets the key used for a request.
	 *
	 * @return The key used for requests.
	 */
	@NonNull
	String getKey();

	/**
	 * Returns the date index that may currently be rotated.
	 *
	 * @return Date index that may currently be rotated.
	 */
	int getRotationUrlDate();

	/**
	 * Gets the index of the variation used for Url rotation.
	 *
	 * @return The index of the variation used for Url rotation.
	 */
	int getRotationUrlIndex();

	/**
	 * Gets the URL for the base request.
	 *
	 * @return The URL for the base request.
	 */
	@NonNull
	Uri getUrl();

	/**
	 * Gets the URL for this request.
	 *
	 * @param urlInitOverride Override a specific Init call if necessary.
	 * @return The URL for this request.
	 */
	@NonNull
	Uri getUrl( @NonNull final String urlInitOverride );

	/**
	 * Increments the rotation index so that the next one is used when
	 * requested.
	 */
	void incrementRotationUrlIndex();

	/**
	 * Returns a boolean to specify that the rotation Url has rotated since the
	 * last commit point.
	 *
	 * @return True if it's been rotated since the last commit point.
	 */
	boolean isRotationUrlRotated();

	/**
	 * Reloads the rotation Urls with the provided data.
	 *
	 * @param date_token The date_token.
	 * @param index The index of the request.
	 * @param rotated Did the initial request rotate the url.
	 */
	void loadRotationUrl( final int date_token, final int index, final boolean rotated );

	/**
	 * Resets the provider.
	 */
	void reset();

	/**
	 * Sets the Url to this specific Init eventName.
	 *
	 * @param eventName The eventName to use.
	 * @param url The Url to use.
	 */
	void setInitEventNameOverrideUrl( @NonNull final String eventName,
	                                  @Nullable final Uri url );

	/**
	 * Sets the Url for all Init events to use.
	 *
	 * @param url The Url to use.
	 */
	void setInitOverrideUrl( @Nullable final Uri url );

	/**
	 * Sets the rotation Url to this specific value for testing.
	 *
	 * @param initUrlRotationSpec The Url to use for testing.
	 */
	void setTestingOverrideRotationUrl( @Nullable final RotationSpec initUrlRotationSpec );

	/**
	 * Sets the Url to this specific value for testing.
	 *
	 * @param initUrlTesting The Url to use for testing.
	 */
	void setTestingOverrideUrl( @Nullable final Uri initUrlTesting );

}
