/*
 * Implements PrefsStore on top of one Android SharedPreferences file, with every read and write
 * synchronized on the instance. Writes go through edit() and apply(), and they are dropped once
 * clear has marked the store closed; reads keep working after that. Getters read the raw object
 * from getAll() and leave type conversion and defaults to JsonValues, so a key written under one
 * type can be read under another. The instance registers itself as the SharedPreferences change
 * listener only while it holds PrefsListeners. It forwards each change to a snapshot of those
 * listeners on the TaskExecutor.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.json.JsonMap;
import app.json.ValueArray;
import app.task.TaskExecutor;
import app.sdk.core.util.json.JsonValues;

@AnyThread
public final class PrefsStorage implements PrefsStore, SharedPreferences.OnSharedPreferenceChangeListener
{
    @NonNull
    public final SharedPreferences prefs;

    @NonNull
    public final TaskExecutor executor;

    /**
     * Kept free of duplicates by registerListener, and its order is the order in which listeners
     * are notified.
     */
    @NonNull
    public final List<PrefsListener> listeners = Collections.synchronizedList( new ArrayList<PrefsListener>() );

    /**
     * True while this object is registered with prefs; it is touched only inside synchronized
     * methods, so it needs no volatile.
     */
    public boolean registered = false;

    /**
     * Volatile because the dispatch Runnable reads it through isClosed on the executor thread
     * without taking the lock; nothing resets it, so a closed instance stays closed.
     */
    public volatile boolean closed = false;

    @WorkerThread
    @Contract( "_, _ -> new" )
    @NonNull
    public static PrefsStore createDefault( @NonNull final Context context,
                                            @NonNull final TaskExecutor executor )
    {
        // Uses the same file name Android uses for an app's default preferences, the package name
        // followed by _preferences.
        return new PrefsStorage(
                context.getSharedPreferences( context.getPackageName() + "_preferences", Context.MODE_PRIVATE ),
                executor );
    }

    @WorkerThread
    @Contract( "_, _, _ -> new" )
    @NonNull
    public static PrefsStore createNamed( @NonNull final Context context,
                                          @NonNull final TaskExecutor executor,
                                          @NonNull final String name )
    {
        return new PrefsStorage(
                context.getSharedPreferences( name, Context.MODE_PRIVATE ),
                executor );
    }

    @WorkerThread
    public PrefsStorage( @NonNull final SharedPreferences prefs,
                         @NonNull final TaskExecutor taskExecutor )
    {
        this.prefs = prefs;
        this.executor = taskExecutor;
    }

    @Override
    public synchronized void clear( final boolean clearStored )
    {
        // Runs even when already closed, so repeated calls are allowed; dropping listeners and
        // unregistering first means the optional clear below sends no notifications.
        listeners.clear();

        if( registered )
        {
            prefs.unregisterOnSharedPreferenceChangeListener( this );
            registered = false;
        }

        if( clearStored )
        {
            prefs.edit().clear().apply();
        }

        // Set last, after the optional wipe has been applied; from here every put, remove,
        // removeAll and listener change returns without effect.
        closed = true;
    }

    @Override
    public synchronized int length()
    {
        // Counts every entry in the file whatever its type; getAll builds a map on each call.
        return prefs.getAll().size();
    }

    @Override
    public synchronized boolean contains( @NonNull final String key )
    {
        return prefs.contains( key );
    }

    @Override
    public synchronized boolean equalsValue( @NonNull final String key,
                                             @NonNull final Object value )
    {
        // Picks the getter by the runtime type of value and passes a null default, so a missing
        // key compares value against null; JsonMap is checked through getValue and ValueArray
        // through getObject, and any other type, such as a Short, gives false.
        if( value instanceof String )
            return JsonValues.valueEquals( value, getString( key, null ) );
        if( value instanceof Boolean )
            return JsonValues.valueEquals( value, getBoolean( key, null ) );
        if( value instanceof Integer )
            return JsonValues.valueEquals( value, getInteger( key, null ) );
        if( value instanceof Long )
            return JsonValues.valueEquals( value, getLong( key, null ) );
        if( value instanceof Float )
            return JsonValues.valueEquals( value, getFloat( key, null ) );
        if( value instanceof Double )
            return JsonValues.valueEquals( value, getDouble( key, null ) );
        if( value instanceof ValueArray )
            return JsonValues.valueEquals( value, getObject( key, null ) );
        if( value instanceof JsonMap )
            return JsonValues.valueEquals( value, getValue( key, null ) );

        return false;
    }

    @Override
    public synchronized void putBoolean2( @NonNull final String key,
                                          final boolean value )
    {
        // Writes after clear are silently dropped; apply() updates the in-memory map at once and
        // writes to disk in the background.
        if( closed ) return;

        prefs
                .edit()
                .putBoolean( key, value )
                .apply();
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public synchronized Boolean getBoolean( @NonNull final String key,
                                           @Nullable final Boolean defaultValue )
    {
        // Reads the raw object instead of calling SharedPreferences.getBoolean, which throws
        // ClassCastException when the key holds another type; JsonValues converts it or falls back
        // to defaultValue.
        return JsonValues.toBoolean(
                prefs.getAll().get( key ),
                defaultValue );
    }

    @Override
    public synchronized void putInt2( @NonNull final String key,
                                      final int value )
    {
        if( closed ) return;

        prefs
                .edit()
                .putInt( key, value )
                .apply();
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public synchronized Integer getInteger( @NonNull final String key,
                                            @Nullable final Integer defaultValue )
    {
        // Same raw-read-and-convert pattern as getBoolean.
        return JsonValues.toIntOr(
                prefs.getAll().get( key ),
                defaultValue );
    }

    @Override
    public synchronized void putLong2( @NonNull final String key,
                                       final long value )
    {
        if( closed ) return;

        prefs
                .edit()
                .putLong( key, value )
                .apply();
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public synchronized Long getLong( @NonNull final String key,
                                      @Nullable final Long defaultValue )
    {
        return JsonValues.toLongOr(
                prefs.getAll().get( key ),
                defaultValue );
    }

    @Override
    public synchronized void putFloat2( @NonNull final String key,
                                        final float value )
    {
        if( closed ) return;

        prefs
                .edit()
                .putFloat( key, value )
                .apply();
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public Float getFloat( @NonNull final String key,
                           @Nullable final Float defaultValue )
    {
        // Unlike the other getters, only the read is locked here; conversion uses a null default
        // and defaultValue is applied afterwards, so whenever the conversion gives null the
        // caller's default is returned.
        final Float value;
        synchronized( this )
        {
            value = JsonValues.toFloatOr( prefs.getAll().get( key ), null );
        }

        return ( value != null ) ? value : defaultValue;
    }

    @Override
    public synchronized void putDouble( @NonNull final String key,
                                        final double value )
    {
        if( closed ) return;

        // Doubles are stored as their raw long bits
        final long longVersion = Double.doubleToRawLongBits( value );
        // Example: 1.0 is written as the long 4607182418800017408, so getLong on this key returns
        // that number rather than 1; read it back with getDouble.
        prefs
                .edit()
                .putLong( key, longVersion )
                .apply();
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public synchronized Double getDouble( @NonNull final String key,
                                          @Nullable final Double defaultValue )
    {
        // Reverses putDouble by reading a long and reinterpreting its bits, so a key written with
        // putLong2( key, 1 ) reads as 4.9E-324, not 1.0.
        final Long value = JsonValues.toLongOr( prefs.getAll().get( key ), null );
        return value != null ? Double.longBitsToDouble( value ) : defaultValue;
    }

    @Override
    public synchronized void putString2( @NonNull final String key,
                                         @NonNull final String value )
    {
        if( closed ) return;

        prefs
                .edit()
                .putString( key, value )
                .apply();
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public synchronized String getString( @NonNull final String key,
                                          @Nullable final String defaultValue )
    {
        return JsonValues.toStringOr(
                prefs.getAll().get( key ),
                defaultValue );
    }

    @Override
    public synchronized void putValue( @NonNull final String key,
                                       @NonNull final JsonMap value )
    {
        if( closed ) return;

        // The map is stored as the text from toString(), so getString on this key returns that
        // text and getValue parses it back.
        final String asString = value.toString();
        prefs
                .edit()
                .putString( key, asString )
                .apply();
    }

    @Contract( "_,true -> !null" )
    @Nullable
    @Override
    public synchronized JsonMap getValueOr( @NonNull final String key,
                                            final boolean defaultValue )
    {
        // The entry is read as a string first, then handed with the flag to JsonValues.toJsonMap;
        // per the contract, passing true always yields a map.
        return JsonValues.toJsonMap(
                JsonValues.toStringOr( prefs.getAll().get( key ), null ),
                defaultValue );
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public synchronized JsonMap getValue( @NonNull final String key,
                                          @Nullable final JsonMap defaultValue )
    {
        // Same string-then-parse path as getValueOr, but it falls back to the given map.
        return JsonValues.toJsonMapOr(
                JsonValues.toStringOr( prefs.getAll().get( key ), null ),
                defaultValue );
    }

    @Override
    public synchronized void putObject( @NonNull final String key,
                                        @NonNull final ValueArray value )
    {
        if( closed ) return;

        // Stored as text in the same way as putValue; it is read back with getObject or
        // getObjectOr.
        final String asString = value.toString();
        prefs
                .edit()
                .putString( key, asString )
                .apply();
    }

    @Contract( "_,true -> !null" )
    @Nullable
    @Override
    public synchronized ValueArray getObjectOr( @NonNull final String key,
                                                final boolean defaultValue )
    {
        return JsonValues.toJsonArray(
                JsonValues.toStringOr( prefs.getAll().get( key ), null ),
                defaultValue );
    }

    @Contract( "_,!null -> !null" )
    @Nullable
    @Override
    public synchronized ValueArray getObject( @NonNull final String key,
                                              @Nullable final ValueArray defaultValue )
    {
        return JsonValues.toJsonArrayOr(
                JsonValues.toStringOr( prefs.getAll().get( key ), null ),
                defaultValue );
    }

    @Override
    public synchronized void remove( @NonNull final String key )
    {
        if( closed ) return;

        prefs
                .edit()
                .remove( key )
                .apply();
    }

    @Override
    public synchronized void removeAll()
    {
        // Clears every key of the underlying file, including keys written through other objects
        // that share the same SharedPreferences.
        if( closed ) return;

        prefs
                .edit()
                .clear()
                .apply();
    }

    @Override
    public synchronized void registerListener( @NonNull final PrefsListener listener )
    {
        if( closed ) return;

        // Removing before adding keeps one entry per listener and moves a re-registered listener
        // to the end of the notification order.
        listeners.remove( listener );
        listeners.add( listener );

        // This object attaches to SharedPreferences only when the first listener arrives.
        if( !registered )
        {
            prefs.registerOnSharedPreferenceChangeListener( this );
            registered = true;
        }
    }

    @Override
    public synchronized void unregisterListener( @NonNull final PrefsListener listener )
    {
        if( closed ) return;

        listeners.remove( listener );

        // Detaches from SharedPreferences once the last listener is gone, so changes go unobserved
        // until the next registerListener.
        if( listeners.isEmpty() && registered )
        {
            prefs.unregisterOnSharedPreferenceChangeListener( this );
            registered = false;
        }
    }

    @Override
    public synchronized void onSharedPreferenceChanged( @NonNull final SharedPreferences sharedPreferences,
                                                        @NonNull final String key )
    {
        if( closed ) return;

        // Snapshot taken under the lock, so listeners added or removed later do not affect this
        // dispatch.
        final List<PrefsListener> listenersCopy = JsonValues.copyList( listeners );
        if( listenersCopy.isEmpty() ) return;

        // Listeners run on the executor rather than on the main thread, which SharedPreferences
        // uses for this callback.
        executor.execute( new Runnable()
        {
            @WorkerThread
            @Override
            public void run()
            {
                // Checked again because clear may run between scheduling and execution; the check
                // happens once, so a close during the loop still lets the remaining listeners run.
                if( isClosed( PrefsStorage.this ) ) return;

                for( final PrefsListener listener : listenersCopy )
                {
                    listener.onChanged( PrefsStorage.this, key );
                }
            }
        } );
    }

    /**
     * Reads the volatile flag without locking, so the Runnable can call it outside the instance
     * lock.
     */
    public static boolean isClosed( final PrefsStorage storage )
    {
        return storage.closed;
    }
}
