/*
 * Holds one job definition: a name, a sleep flag, payload type keys and plain keys. A config can
 * be built empty, built from values, or read from a JsonMap, and toJson writes it back. Reading
 * and writing use the same four field names, so a config round-trips through JSON. The payload
 * types and keys are read through list getters that build a new list on each call.
 */
package app.job2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.tracker.payload.internal.PayloadType;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.sdk.core.util.json.JsonValues;

/**
 * An immutable representation of a JobSpec.
 */
@AnyThread
public final class JobConfig
	implements JobSpec
{
	@NonNull
	public static JobSpec newEmpty()
	{
		return new JobConfig();
	}

	@NonNull
	public static JobSpec create( @NonNull final String name,
	                              final boolean sleep,
	                              @NonNull final String[] payloads,
	                              @NonNull final String[] keys )
	{
		return new JobConfig( name, sleep, payloads, keys );
	}

	@NonNull
	@Contract( "_ -> new" )
	public static JobSpec fromJson( @NonNull final JsonMap json )
	{
		// A missing name falls back to an empty string, and a missing sleep flag falls back to
		// false.
		final String name = json.getString( "name", "" );
		final boolean sleep = json.optBoolean( "sleep", Boolean.FALSE );
		final String[] payloads = JsonValues.jsonArrayToStringArray( json.getJsonArray( "payloads", true ) );
		final String[] keys = JsonValues.jsonArrayToStringArray( json.getJsonArray( "keys", true ) );
		return new JobConfig( name, sleep, payloads, keys );
	}

	@NonNull
	public final String name;
	public final boolean sleep;
	@NonNull
	public final String[] payloads;
	@NonNull
	public final String[] keys;

	/**
	 * This empty config fails isValid, because its name is empty.
	 */
	public JobConfig()
	{
		name = "";
		sleep = false;
		payloads = new String[0];
		keys = new String[0];
	}

	public JobConfig( @NonNull final String name,
	                  boolean sleep,
	                  @NonNull final String[] payloads,
	                  @NonNull final String[] keys )
	{
		this.name = name;
		this.sleep = sleep;
		this.payloads = payloads;
		this.keys = keys;
	}

	@SuppressWarnings( { "NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode" } )
	@Contract( pure = true, value = "null -> false" )
	@Override
	public synchronized boolean equals( @Nullable final Object object )
	{
		if ( this == object ) { return true; }
		if ( object == null || getClass() != object.getClass() ) { return false; }

		final JobConfig other = ( JobConfig ) object;

		return sleep == other.sleep &&
		       name.equals( other.name ) &&
		       Arrays.equals( payloads, other.payloads ) &&
		       Arrays.equals( keys, other.keys );
	}

	@Override
	@Contract( pure = true )
	public synchronized int hashCode()
	{
		// The hash is taken from the serialized JSON text rather than from the fields directly,
		// and that text carries the same four fields that equals compares.
		return toJson().toString().hashCode();
	}

	@Override
	@NonNull
	public JsonMap toJson()
	{
		final JsonMap json = JsonMapImpl.create();
		json.putString( "name", name );
		json.putBoolean( "sleep", sleep );
		json.putJsonArray( "payloads", JsonValues.stringArrayToJsonArray( payloads ) );
		json.putJsonArray( "keys", JsonValues.stringArrayToJsonArray( keys ) );
		return json;
	}

	@Override
	@NonNull
	public String getName()
	{
		return name;
	}

	@Override
	public boolean isValid()
	{
		// A config needs a non-empty name plus at least one payload or one key. For example, name
		// "a" with no payloads and one key is valid, but an empty name is never valid.
		return name.length() > 0 && ( payloads.length > 0 || keys.length > 0 );
	}

	@NonNull
	@Override
	public List<PayloadType> getPayloadTypes()
	{
		final List<PayloadType> rc = new ArrayList<>();

		for ( final String payload : payloads ) {
			// Payload strings that fromKeyNullable does not map to a type are dropped, so the list
			// can be shorter than the payloads array, while the order is kept.
			final PayloadType payloadType = PayloadType.fromKeyNullable( payload );
			if ( payloadType == null ) { continue; }
			rc.add( payloadType );
		}

		return rc;
	}

	@Override
	public boolean isSleep()
	{
		return sleep;
	}

	@NonNull
	@Override
	public List<String> getKeys()
	{
		// A fresh list is built on every call, so changing it does not affect this config's keys.
		return new ArrayList<>( Arrays.asList( keys ) );
	}
}
