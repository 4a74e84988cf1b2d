/*
 * Wraps one org.json JSONObject as a JsonMap. Reads go through getRaw (opt, then
 * JsonValues.unwrap), and writes go through putRaw (JsonValues.wrap, then put), which turns any
 * failure into a false return instead of an exception. Methods that take another JsonMap wrap that
 * map's JSONObject in a temporary JsonMapImpl so its entries are read through the same getRaw
 * path. Static factories either share a caller's JSONObject (wrap) or build a new one (create,
 * parseOrEmpty, parseWithFallback), and copy is built by serializing and reparsing.
 */
package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

import app.sdk.core.util.json.JsonValues;

/**
 * Every instance method except equals is synchronized on this instance, so calls on one map run
 * one at a time; equals takes the lock only while it copies its own entries.
 */
@SuppressWarnings("WeakerAccess of private methods")
@AnyThread
public final class JsonMapImpl
    implements JsonMap
{
    /**
     * The backing object is held and handed out as-is by toJSONObject, so changes made through any
     * holder of it show up in this map.
     */
    @NonNull
    public final JSONObject json;

    /**
     * Keeps the given object itself, not a copy.
     */
    public JsonMapImpl(@NonNull final JSONObject json)
    {
        this.json = json;
    }
    /**
     * Returns a new JsonMapImpl object.
     *
     * @return A new JsonMapImpl object.
     */
    @NonNull
    @Contract(" -> new")
    public static JsonMap create()
    {
        return new JsonMapImpl(new JSONObject());
    }

    /**
     * Returns a new JsonMap object wrapping the incoming JSONObject.
     *
     * @return A new JsonMap object wrapping the incoming JSONObject.
     */
    @NonNull
    @Contract("_ -> new")
    public static JsonMap wrap(@NonNull final JSONObject host)
    {
        // The result writes through to host, because the constructor keeps the reference.
        return new JsonMapImpl(host);
    }

    /**
     * Returns a new empty JsonMap object if there is a parsing error.
     *
     * @param json Raw JSON string.
     *
     * @return A new JsonMap.
     */
    @NonNull
    @Contract("_ -> new")
    public static JsonMap parseOrEmpty(@NonNull final String json)
    {
        // Never returns null, because fallbackEmpty is true.
        return parseWithFallback(json, true);
    }

    /**
     * Returns a new JsonMap object if the raw json string is a valid map, or null otherwise.
     * You may optionally request to return an empty map instead of null if there is a parsing error.
     *
     * @param json Raw JSON string.
     * @param fallbackEmpty Determines if an empty map is returned if there is a parsing error.
     *
     * @return A new JsonMap or null if fallbackEmpty is false and there is a parsing error.
     */
    @Nullable
    @Contract("_, true -> new")
    public static JsonMap parseWithFallback(@NonNull final String json, final boolean fallbackEmpty)
    {
        // Any exception from the JSONObject parse is swallowed, including text that is a JSON
        // array such as "[1,2]"; JsonValueImpl.parse relies on the null result here to try an
        // array next.
        try
        {
            return new JsonMapImpl(new JSONObject(json));
        }
        catch (final Exception ignore) { }

        if (fallbackEmpty)
        {
            return new JsonMapImpl(new JSONObject());
        }

        // Reached only when parsing failed and fallbackEmpty is false.
        return null;
    }

    @Nullable
    private Object getRaw(@NonNull final String name)
    {
        // opt gives null only for a missing key; a stored JSON null comes back as JSONObject.NULL
        // and still goes through unwrap, so callers can tell missing from null.
        final Object value = json.opt(name);
        if (value == null) { return null; }
        return JsonValues.unwrap(value);
    }

    /**
     * Any exception from wrap or from put, such as org.json rejecting a NaN or infinite number, is
     * caught and reported as false.
     */
    private boolean putRaw(@NonNull final String key, @NonNull final Object value)
    {
        try
        {
            json.put(key, JsonValues.wrap(value));
            return true;
        }
        catch (final Exception ignore) { }
        return false;
    }

    @NonNull
    @Override
    public synchronized JsonValue toValue()
    {
        // Wraps this live map, not a copy, so later writes show through the returned value.
        return JsonValueImpl.ofJsonMap(this);
    }

    @Contract(pure = true)
    @Override
    public synchronized boolean contains(@NonNull final String name)
    {
        // True also for a key mapped to JSONObject.NULL, unlike isNullOrMissing.
        return json.has(name);
    }

    @Contract(pure = true)
    @Override
    public synchronized boolean valueEquals(@NonNull final String name, @NonNull final Object value)
    {
        // A missing key gives null here; with a JsonValue argument, it becomes
        // JsonValueImpl.of(null), which is a Null-type value.
        final Object thisValue = getRaw(name);
        // A JsonValue argument is compared against this entry wrapped the same way.
        final Object comparable = ((value instanceof JsonValue) ? JsonValueImpl.of(thisValue) : thisValue);
        return JsonValues.valueEquals(value, comparable);
    }

    @Nullable
    @Contract(pure = true, value = "_, true -> !null")
    @Override
    public synchronized JsonValue getValue(@NonNull final String name, final boolean alwaysReturn)
    {
        final Object value = getRaw(name);
        // With alwaysReturn true, a missing key yields a Null-type JsonValue from of(null) rather
        // than null.
        if ((value == null) && !alwaysReturn)
        {
            return null;
        }
        return JsonValueImpl.of(value);
    }

    @Nullable
    @Contract(pure = true, value = "_, true -> !null")
    @Override
    public synchronized JsonMap getJsonMap(@NonNull final String name, final boolean alwaysReturn)
    {
        return JsonValues.toJsonMap(getRaw(name), alwaysReturn);
    }

    @Nullable
    @Contract(pure = true, value = "_, true -> !null")
    @Override
    public synchronized ValueArray getJsonArray(@NonNull final String name, final boolean alwaysReturn)
    {
        return JsonValues.toJsonArray(getRaw(name), alwaysReturn);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized Float optFloat(@NonNull final String name, @Nullable final Float fallback)
    {
        // This getter and the ones around it pass null for a missing key, so the choice between
        // the converted value and the fallback is made in JsonValues.
        return JsonValues.toFloatOr(getRaw(name), fallback);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized Double optDouble(@NonNull final String name, @Nullable final Double fallback)
    {
        return JsonValues.toDoubleOr(getRaw(name), fallback);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized Long optLong(@NonNull final String name, @Nullable final Long fallback)
    {
        return JsonValues.toLongOr(getRaw(name), fallback);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized Integer optInt(@NonNull final String name, @Nullable final Integer fallback)
    {
        return JsonValues.toIntOr(getRaw(name), fallback);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized Boolean optBoolean(@NonNull final String name, @Nullable final Boolean fallback)
    {
        return JsonValues.toBoolean(getRaw(name), fallback);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized String getString(@NonNull final String name, @Nullable final String fallback)
    {
        return JsonValues.toStringOr(getRaw(name), fallback);
    }

    @Nullable
    @Contract(pure = true)
    @Override
    public synchronized String getString(@NonNull final String name)
    {
        // Calling the synchronized overload while holding the same lock is allowed, since Java
        // monitors are reentrant.
        return getString(name, null);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized JsonMap optJsonMap(@NonNull final String name, @Nullable final JsonMap fallback)
    {
        return JsonValues.toJsonMapOr(getRaw(name), fallback);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    @Override
    public synchronized ValueArray optJsonArray(@NonNull final String name, @Nullable final ValueArray fallback)
    {
        return JsonValues.toJsonArrayOr(getRaw(name), fallback);
    }

    @Contract(pure = true)
    @Override
    public synchronized boolean isNullOrMissing(@NonNull final String name)
    {
        final Object value = getRaw(name);
        // Identity test against JSONObject.NULL, the object putNull stores.
        return ((value == null) || (value == JsonValueImpl.NULL_VALUE));
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public synchronized JsonMap difference(@NonNull final JsonMap argMap)
    {
        // Collects the argument's entries that are missing here or hold a different value; keys
        // only in this map are ignored. Example: this {a:1,b:2}, arg {a:1,b:3,c:4} gives
        // {b:3,c:4}.
        final JsonMapImpl diff = new JsonMapImpl(new JSONObject());
        final JsonMapImpl other = new JsonMapImpl(argMap.toJSONObject());
        final Iterator<String> keys = other.json.keys();
        while (keys.hasNext())
        {
            final String key = keys.next();
            final Object otherValue = other.getRaw(key);
            if ((otherValue != null) && !valueEquals(key, otherValue))
            {
                // A failed putRaw leaves that key out of the result without any signal.
                diff.putRaw(key, otherValue);
            }
        }
        return diff;
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public synchronized JsonMap copy()
    {
        // The serialize-and-reparse round trip gives nested maps and arrays that are independent
        // of this object; if reparsing failed, an empty map is returned.
        return parseOrEmpty(json.toString());
    }

    @Contract(pure = true, value = "null -> false")
    @Override
    public boolean equals(@Nullable final Object obj)
    {
        if (this == obj) { return true; }
        if (obj == null || (JsonMapImpl.class != obj.getClass())) { return false; }
        final JsonMapImpl objMap = (JsonMapImpl)obj;
        // The entries are copied under this map's lock and compared after it is released, so two
        // threads comparing two maps in opposite directions never wait on each other's lock.
        final List<String> names = new ArrayList<>();
        final List<Object> values = new ArrayList<>();
        synchronized (this)
        {
            final Iterator<String> keys = json.keys();
            while (keys.hasNext())
            {
                final String key = keys.next();
                names.add(key);
                values.add(getRaw(key));
            }
        }
        // Counts are compared first, so the loop only has to check that each of this map's entries
        // is present and equal in objMap. With equal counts, that also proves that the key sets
        // match.
        if (names.size() != objMap.length()) { return false; }
        if (names.isEmpty()) { return true; }
        for (int i = 0; i < names.size(); i++)
        {
            final Object thisValue = values.get(i);
            if ((thisValue == null) || !objMap.valueEquals(names.get(i), thisValue))
            {
                return false;
            }
        }
        return true;
    }

    @Contract(pure = true)
    @Override
    public synchronized int hashCode()
    {
        // Derived from the key names only, summed so insertion order does not change the hash.
        int hash = 0;
        final Iterator<String> keys = json.keys();
        while (keys.hasNext())
        {
            // Equal maps share the same key set and so get the same hash; maps that differ only in
            // values collide.
            hash += keys.next().hashCode();
        }
        return hash;
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public synchronized List<String> keys()
    {
        // Returns a snapshot list, so changing it does not touch the map.
        final List<String> names = new ArrayList<>();
        final Iterator<String> keys = json.keys();
        while (keys.hasNext())
        {
            names.add(keys.next());
        }
        return names;
    }

    @Contract(pure = true)
    @Override
    public synchronized int length()
    {
        // Counts keys mapped to JSONObject.NULL as well.
        return json.length();
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public synchronized String toString()
    {
        final String string = json.toString();
        return (string == null) ? "{}" : string;
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public synchronized String toPrettyString()
    {
        try
        {
            // Indents nested levels by 2 spaces; toString(int) declares JSONException, which is
            // why "{}" is returned on failure.
            return json.toString(2);
        } catch (final Exception ignore) { }
        return "{}";
    }

    @Contract(pure = true)
    @Override
    public synchronized boolean isSubsetOf(@NonNull final JsonMap argMap)
    {
        // True when every entry of argMap is present here with an equal value. Example: this
        // {a:1,b:2} with arg {a:1} gives true; arg {a:1,c:3} gives false; an empty arg gives true.
        final JsonMapImpl other = new JsonMapImpl(argMap.toJSONObject());
        final Iterator<String> keys = other.json.keys();
        while (keys.hasNext())
        {
            final String key = keys.next();
            final Object otherValue = other.getRaw(key);
            if ((otherValue == null) || !valueEquals(key, otherValue))
            {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public synchronized JSONObject toJSONObject()
    {
        // Returns the backing object itself, so writes through it bypass this instance's lock.
        return json;
    }

    @Override
    public synchronized boolean putNull(@NonNull final String name)
    {
        // Storing JSONObject.NULL keeps the key present: contains returns true and isNullOrMissing
        // also returns true.
        return putRaw(name, JsonValueImpl.NULL_VALUE);
    }

    @Override
    public synchronized void putAll(@NonNull final JsonMap argMap)
    {
        // Argument entries replace same-named entries here; a putRaw failure on one key is
        // ignored, and the remaining keys are still copied.
        final JsonMapImpl other = new JsonMapImpl(argMap.toJSONObject());
        final Iterator<String> keys = other.json.keys();
        while (keys.hasNext())
        {
            final String key = keys.next();
            final Object otherValue = other.getRaw(key);
            if (otherValue == null) { continue; }
            putRaw(key, otherValue);
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public synchronized boolean putInt(@NonNull final String name, final int value)
    {
        // The primitive is boxed to Integer before wrapping; the other primitive puts box the same
        // way.
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putLong(@NonNull final String name, final long value)
    {
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putFloat(@NonNull final String name, final float value)
    {
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putDouble(@NonNull final String name, final double value)
    {
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putBoolean(@NonNull final String name, final boolean value)
    {
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putString(@NonNull final String name, @NonNull final String value)
    {
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putJsonMap(@NonNull final String name, @NonNull final JsonMap value)
    {
        // The JsonMap object is handed to JsonValues.wrap like any other value.
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putJsonArray(@NonNull final String name, @NonNull final ValueArray value)
    {
        return putRaw(name, value);
    }

    @Override
    public synchronized boolean putValue(@NonNull final String name, @NonNull final JsonValue value)
    {
        // Stores the raw object behind the JsonValue; a Null-type value therefore passes
        // JSONObject.NULL.
        return putRaw(name, value.unwrap());
    }

    @Override
    public synchronized boolean remove(@NonNull final String name)
    {
        // True only if a mapping existed; a key mapped to JSONObject.NULL counts, since remove
        // returns that non-null object.
        return json.remove(name) != null;
    }

    @Override
    public synchronized void removeAll()
    {
        // Empties the shared backing object in place, so other holders of the JSONObject also see
        // it empty.
        final Iterator<String> keys = json.keys();
        while (keys.hasNext())
        {
            keys.next();
            keys.remove();
        }
    }
}
