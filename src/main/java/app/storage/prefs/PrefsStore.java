/*
 * Defines a key-value preference store with typed getters and setters, JSON map and array values,
 * removal and change listeners. Each getter takes a default. Per the contracts, a non-null default
 * guarantees a non-null result, and getValueOr and getObjectOr guarantee one when their flag is
 * true. clear is documented to end the store's use and drop listeners, with an optional wipe of
 * stored data.
 */
package app.storage.prefs;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.ValueArray;

@AnyThread
public interface PrefsStore
{
    /**
     * Will close and clear all listeners.
     *
     * @param clearStored If true will fully clear the prefs storage. Otherwise leaves it as is.
     */
    void clear( boolean clearStored );

    /**
     * Marked pure; it reports the number of stored entries without changing them.
     */
    @Contract( pure = true )
    int length();

    boolean contains( @NonNull String key );

    /**
     * Compares the stored entry for key with value; marked pure, so calling it changes nothing.
     */
    @Contract( pure = true )
    boolean equalsValue( @NonNull String key,
                         @NonNull Object value );

    void putBoolean2( @NonNull String key,
                      boolean value );

    @Contract( "_,!null -> !null" )
    @Nullable
    Boolean getBoolean( @NonNull String key,
                        @Nullable Boolean defaultValue );

    void putInt2( @NonNull String key,
                  int value );

    @Contract( "_,!null -> !null" )
    @Nullable
    Integer getInteger( @NonNull String key,
                        @Nullable Integer defaultValue );

    void putLong2( @NonNull String key,
                   long value );

    @Contract( "_,!null -> !null" )
    @Nullable
    Long getLong( @NonNull String key,
                  @Nullable Long defaultValue );

    void putFloat2( @NonNull String key,
                    float value );

    @Contract( "_,!null -> !null" )
    @Nullable
    Float getFloat( @NonNull String key,
                    @Nullable Float defaultValue );

    void putDouble( @NonNull String key,
                    double value );

    @Contract( "_,!null -> !null" )
    @Nullable
    Double getDouble( @NonNull String key,
                      @Nullable Double defaultValue );

    void putString2( @NonNull String key,
                     @NonNull String value );

    @Contract( "_,!null -> !null" )
    @Nullable
    String getString( @NonNull String key,
                      @Nullable String defaultValue );

    /**
     * Pairs with getValue and getValueOr for reading the map back.
     */
    void putValue( @NonNull String key,
                   @NonNull JsonMap value );

    @Contract( "_,true -> !null" )
    @Nullable
    JsonMap getValueOr( @NonNull String key,
                        boolean defaultValue );

    @Contract( "_,!null -> !null" )
    @Nullable
    JsonMap getValue( @NonNull String key,
                      @Nullable JsonMap defaultValue );

    /**
     * Pairs with getObject and getObjectOr for reading the array back.
     */
    void putObject( @NonNull String key,
                    @NonNull ValueArray value );

    @Contract( "_,true -> !null" )
    @Nullable
    ValueArray getObjectOr( @NonNull String key,
                            boolean defaultValue );

    @Contract( "_,!null -> !null" )
    @Nullable
    ValueArray getObject( @NonNull String key,
                          @Nullable ValueArray defaultValue );

    void remove( @NonNull String key );

    /**
     * Removes every key but, unlike clear, is not documented to close the store or drop listeners.
     */
    void removeAll();

    /**
     * Registered listeners are told of changes by key through PrefsListener.onChanged.
     */
    void registerListener( @NonNull PrefsListener listener );

    void unregisterListener( @NonNull PrefsListener listener );
}
