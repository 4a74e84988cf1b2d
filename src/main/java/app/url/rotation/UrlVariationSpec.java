package app.url.rotation;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * URLs that take effect from a start date. getStartDateValue is the integer form of getStartYmd
 * that rotation compares against dates.
 */
@AnyThread
public interface UrlVariationSpec
{
	/**
	 * Converts the object to a JsonMap object.
	 *
	 * @return The object represented as a JsonMap.
	 */
	@NonNull
	JsonMap toJson();

	/**
	 * The Uris of the variation.
	 *
	 * @return The Uris of the variation.
	 */
	@NonNull
	Uri[] getUrls();

	/**
	 * The YMD string of the start date of this variation.
	 *
	 * @return The YMD string of the start date of this variation.
	 */
	@NonNull
	String getStartYmd();

	/**
	 * The numeric start date of this variation.
	 *
	 * @return The numeric start date of this variation.
	 */
	int getStartDateValue();
}
