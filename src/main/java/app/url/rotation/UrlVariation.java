/*
 * Stores one dated set of URLs: a start date string and its URLs, converted to and from JSON. The
 * start date is also exposed as an int, which RotationSet compares against a requested date.
 */
package app.url.rotation;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.sdk.core.util.json.JsonValues;

@AnyThread
public final class UrlVariation
	implements UrlVariationSpec
{
	@NonNull
	@Contract( "_ -> new" )
	public static UrlVariationSpec fromJson( @NonNull final JsonMap json )
	{
		// A missing start_ymd becomes an empty string.
		final String startYmd = json.getString( "start_ymd", "" );
		final Uri[] urls = JsonValues.jsonArrayToUriArray( json.getJsonArray( "urls", true ) );
		return new UrlVariation( startYmd, urls );
	}

	@SuppressWarnings( "MismatchedReadAndWriteOfArray" )
	@NonNull
	public final Uri[] urls;
	@NonNull
	public final String startYmd;

	public UrlVariation()
	{
		startYmd = "";
		urls = new Uri[0];
	}

	public UrlVariation( @NonNull final String startYmd,
	                     @NonNull final Uri[] urls )
	{
		this.startYmd = startYmd;
		this.urls = urls;
	}

	@Override
	@NonNull
	public JsonMap toJson()
	{
		final JsonMap json = JsonMapImpl.create();
		json.putString( "start_ymd", startYmd );
		json.putJsonArray( "urls", JsonValues.uriArrayToJsonArray( urls ) );
		return json;
	}

	@Override
	@NonNull
	@Contract( pure = true )
	public Uri[] getUrls()
	{
		return urls;
	}

	@Override
	@NonNull
	@Contract( pure = true )
	public String getStartYmd()
	{
		return startYmd;
	}

	@Override
	@Contract( pure = true )
	public int getStartDateValue()
	{
		// The start string is parsed as an int with 0 as the fallback value. If parsing falls back
		// to 0, this variation matches any non-negative date in RotationSet.getVariationForDate.
		return JsonValues.parseInt( startYmd, 0 );
	}
}
