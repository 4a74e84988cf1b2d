package app.url.rotation;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.JsonMap;

/**
 * Date-keyed URL rotation. Each variation applies from its start date until a later one starts,
 * and null means none has started yet.
 */
@AnyThread
public interface RotationSpec
{
	/**
	 * Converts the object to a JsonMap object.
	 *
	 * @return The object represented as a JsonMap.
	 */
	@NonNull
	JsonMap toJson();

	/**
	 * The type id for the rotation.
	 *
	 * @return The type id for the rotation.
	 */
	@NonNull
	String getTypeId();

	/**
	 * The variations for the rotation.
	 *
	 * @return The variations for the rotation.
	 */
	@NonNull
	UrlVariationSpec[] getVariations();

	/**
	 * The variation to use for a date.
	 *
	 * @param date Date to check.
	 * @return The variation to use, or null if none match.
	 */
	@Nullable
	UrlVariationSpec getVariationForDate( final int date );
}
