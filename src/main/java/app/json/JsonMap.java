package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * A map of key value pairs backed by a JSON object.
 */
@SuppressWarnings("unused")
@AnyThread
public interface JsonMap
{
    /**
     * In JsonMapImpl the returned value holds this same map, so later puts show through it.
     */
    @NonNull
    JsonValue toValue();

    /**
     * Check if contains mapped value.
     *
     * @param name
     *            The key.
     * @return Whether a key already exists.
     */
    @Contract(pure = true)
    boolean contains(@NonNull String name);

    /**
     * Check if the value mapped to the key equals the given value.
     *
     * @param name The key.
     * @param value  The value.
     * @return If the two values are deep equal.
     */
    @Contract(pure = true)
    boolean valueEquals(@NonNull String name, @NonNull Object value);

    /**
     * Returns the JsonValue mapped to the key.
     *
     * @param name The key.
     * @param alwaysReturn If false and the key does not exist, null will be returned.
     * @return A JsonValue, or null if the key does not exist and alwaysReturn is false.
     */
    @Nullable
    @Contract(pure = true, value = "_,true -> !null")
    JsonValue getValue(@NonNull String name, boolean alwaysReturn);

    /**
     * Returns a map mapped to the key. If alwaysReturn is false it will return null
     * on error otherwise a new empty map will be provided.
     *
     * @param name The key.
     * @param alwaysReturn If false and there is an error, null will be returned.
     * @return The map mapped to the key, or null on error if alwaysReturn is false.
     */
    @Nullable
    @Contract(pure = true, value = "_,true -> !null")
    JsonMap getJsonMap(@NonNull String name, boolean alwaysReturn);

    /**
     * Returns a array mapped to the key. If alwaysReturn is false it will return null
     * on error otherwise a new empty array will be provided.
     *
     * @param name The key.
     * @param alwaysReturn If false and there is an error, null will be returned.
     * @return The array mapped to the key, or null on error if alwaysReturn is false.
     */
    @Nullable
    @Contract(pure = true, value = "_,true -> !null")
    ValueArray getJsonArray(@NonNull final String name, boolean alwaysReturn);

    /**
     * Returns an optional float value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    Float optFloat(@NonNull String name, @Nullable Float fallback);

    /**
     * Returns an optional double value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    Double optDouble(@NonNull String name, @Nullable Double fallback);

    /**
     * Returns an optional long value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    Long optLong(@NonNull String name, @Nullable Long fallback);

    /**
     * Returns an optional int value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    Integer optInt(@NonNull String name, @Nullable Integer fallback);

    /**
     * Returns an optional boolean value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    Boolean optBoolean(@NonNull String name, @Nullable Boolean fallback);

    /**
     * Returns an optional string value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    String getString(@NonNull String name, @Nullable String fallback);

    /**
     * Returns an optional string value, or null if the key does not exist.
     *
     * @param name The key.
     * @return Mapped to the key, or null.
     */
    @Nullable
    @Contract(pure = true)
    String getString(@NonNull String name);

    /**
     * Returns an optional map value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    JsonMap optJsonMap(@NonNull String name, @Nullable JsonMap fallback);

    /**
     * Returns an optional array value.
     *
     * @param name The key.
     * @param fallback Value to return in the case of a raised exception.
     * @return Mapped to the key, or fallback if the key does not exist.
     */
    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    ValueArray optJsonArray(@NonNull String name, @Nullable ValueArray fallback);

    /**
     * This will return true if there is no mapping for a key, or its mapped value is a null.
     *
     * @param name The key.
     * @return True if there is no mapping for the key, or its mapped value is a null.
     */
    boolean isNullOrMissing(@NonNull String name);

    /**
     * Returns the entries of the argument map that are missing from or differ from this map.
     * Comparison is done by value.
     *
     * @param argMap The map to be compared to this JsonMap.
     * @return The entries of the argument map not equal in this map.
     */
    @NonNull
    @Contract(pure = true)
    JsonMap difference(@NonNull JsonMap argMap);

    /**
     * Returns a copy of this map.
     *
     * @return A copy of this map.
     */
    @NonNull
    @Contract(pure = true)
    JsonMap copy();

    /**
     * Returns the keys of this map.
     *
     * @return The keys of this map.
     */
    List<String> keys();

    /**
     * Returns the number of entries in this map.
     *
     * @return The number of entries in this map.
     */
    @Contract(pure = true)
    int length();

    /**
     * Returns a formatted json string.
     *
     * @return A formatted json string.
     */
    @NonNull
    @Contract(pure = true)
    String toPrettyString();

    /**
     * Determines if the given argument map is a subset of this map.
     *
     * @param argMap The map to test as a subset.
     * @return Whether the given argument map is a subset of this map.
     */
    @Contract(pure = true)
    boolean isSubsetOf(@NonNull JsonMap argMap);

    /**
     * In JsonMapImpl this is the live backing object. Changes to it change the map and are not
     * guarded by the map's lock.
     */
    @NonNull
    @Contract(pure = true)
    JSONObject toJSONObject();

    /**
     * JsonMapImpl returns "{}" if serializing fails, and derives its hashCode from this text.
     */
    @Contract(pure = true)
    @Override
    @NonNull
    String toString();

    /**
     * Keeps the key present with a JSON null: contains then returns true and isNullOrMissing also
     * returns true. Returns false if the entry could not be stored.
     */
    boolean putNull(@NonNull String name);

    /**
     * Copies all entries of the given map into this map.
     * @param map another map.
     */
    void putAll(@NonNull JsonMap map);

    /**
     * Each put replaces any value already under the key. It returns false and leaves the map
     * unchanged when the backing JSONObject rejects the entry, for example a NaN or infinite float
     * or double.
     */
    boolean putInt(@NonNull String name, int value);

    boolean putLong(@NonNull String name, long value);

    boolean putFloat(@NonNull String name, float value);

    boolean putDouble(@NonNull String name, double value);

    boolean putBoolean(@NonNull String name, boolean value);

    boolean putString(@NonNull String name, @NonNull String value);

    boolean putJsonMap(@NonNull String name, @NonNull JsonMap value);

    boolean putJsonArray(@NonNull String name, @NonNull ValueArray value);

    /**
     * Stores the JsonValue's unwrapped backing object, not the wrapper.
     */
    boolean putValue(@NonNull String name, @NonNull JsonValue value);

    /**
     * True only if the key was present, including when it held a JSON null.
     */
    boolean remove(@NonNull String name);

    /**
     * Empties the map in place. The same backing JSONObject stays in use, so every holder of it
     * sees it emptied.
     */
    void removeAll();
}
