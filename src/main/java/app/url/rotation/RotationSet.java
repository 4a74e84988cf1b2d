/*
 * Models one URL rotation as a type id and a list of dated URL variations, read from and written
 * to JSON. A lookup picks the variation in effect for a given numeric date. Parsing skips array
 * elements that are not JSON objects, and serializing skips null variations, so the count can
 * shrink across a round trip.
 */
package app.url.rotation;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.json.ValueArray;
import app.json.WrappedJsonArray;

@AnyThread
public final class RotationSet
	implements RotationSpec
{
	@NonNull
	@Contract( pure = true, value = " -> new" )
	public static RotationSpec newEmpty()
	{
		return new RotationSet();
	}

	@NonNull
	@Contract( "_ -> new" )
	public static RotationSpec fromJson( @NonNull final JsonMap json )
	{
		// A missing type_id becomes an empty string.
		final String typeId = json.getString( "type_id", "" );
		final UrlVariationSpec[] variations = fromJsonArray( json.getJsonArray( "variations", true ) );
		return new RotationSet( typeId, variations );
	}

	@NonNull
	public final String typeId;
	@SuppressWarnings( "MismatchedReadAndWriteOfArray" )
	@NonNull
	public final UrlVariationSpec[] variations;

	public RotationSet()
	{
		typeId = "";
		variations = new UrlVariationSpec[0];
	}

	public RotationSet( @NonNull final String typeId,
	                    @NonNull final UrlVariationSpec[] variations )
	{
		this.typeId = typeId;
		this.variations = variations;
	}

	@Override
	@NonNull
	public JsonMap toJson()
	{
		final JsonMap json = JsonMapImpl.create();
		json.putString( "type_id", typeId );
		json.putJsonArray( "variations", toJsonArray( variations ) );
		return json;
	}

	@NonNull
	public static ValueArray toJsonArray( @NonNull final UrlVariationSpec[] variations )
	{
		final ValueArray json = WrappedJsonArray.createEmpty();

		for ( final UrlVariationSpec obj : variations ) {
			// Null slots are skipped rather than written into the array.
			if ( obj == null ) { continue; }
			json.addJsonList( obj.toJson(), true );
		}

		return json;
	}

	@Override
	@NonNull
	@Contract( pure = true )
	public String getTypeId()
	{
		return typeId;
	}

	@Override
	@NonNull
	@Contract( pure = true )
	public UrlVariationSpec[] getVariations()
	{
		return variations;
	}

	@NonNull
	public static UrlVariationSpec[] fromJsonArray( @NonNull final ValueArray json )
	{
		final List<UrlVariationSpec> rc = new ArrayList<>();

		for ( int i = 0; i < json.length(); i++ ) {
			final JsonMap o = json.getJsonList( i, false );
			// Elements that getJsonList does not return as a map are skipped, so the result can be
			// shorter than the JSON array.
			if ( o == null ) { continue; }
			rc.add( UrlVariation.fromJson( o ) );
		}

		return rc.toArray( new UrlVariationSpec[0] );
	}

	@NonNull
	public static List<RotationSpec> listFromJson( @NonNull final ValueArray json )
	{
		final List<RotationSpec> rc = new ArrayList<>();

		for ( int i = 0; i < json.length(); i++ ) {
			final JsonMap o = json.getJsonList( i, false );
			if ( o == null ) { continue; }
			// Each object element becomes its own RotationSpec, and non-object elements are
			// skipped the same way as in fromJsonArray.
			rc.add( fromJson( o ) );
		}

		return rc;
	}

	@Nullable
	@Override
	public UrlVariationSpec getVariationForDate( final int date )
	{
		// Latest variation whose start date is not after the given date
		for ( int i = variations.length - 1; i >= 0; i-- ) {
			final UrlVariationSpec variation = variations[i];
			// Searching from the end assumes the variations are sorted by ascending start date.
			// With starts 100 and 200, date 150 skips 200 and returns the 100 variation, date 250
			// returns the 200 one, and date 50 falls through to null.
			if ( date >= variation.getStartDateValue() ) { return variation; }
		}

		return null;
	}
}
