package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonType;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

import app.sdk.core.util.json.JsonValues;

/**
 * Immutable wrapper around one raw value. The type is never stored; it is worked out from the
 * value on each call, so it always matches what is held.
 */
@SuppressWarnings("unused")
@AnyThread
public final class JsonValueImpl
    implements JsonValue
{
    @NonNull
    public static final Object NULL_VALUE = JSONObject.NULL;

    // Sentinel that backs a value of invalid type.
    @NonNull
    public static final Object INVALID_VALUE = new Object();

    /**
     * Never null. An absent value is held as NULL_VALUE and a rejected one as INVALID_VALUE.
     */
    @NonNull
    public final Object value;

    public JsonValueImpl(@NonNull final Object value)
    {
        // The annotation is not enforced at runtime, so a null from unchecked callers is rejected
        // here.
        if (value == null) { throw new IllegalArgumentException("Argument cannot be null"); }
        this.value = value;
    }

    /**
     * Returns JsonValue of its type or invalid JsonValue to indicate failure.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue of(final @Nullable Object value)
    {
        final JsonType type = JsonType.getType(value);
        // A Java null and anything classed as Null both become the single NULL_VALUE sentinel, so
        // isNull and equals treat them alike.
        if ((value == null) || (type == JsonType.Null))
        {
            return new JsonValueImpl(NULL_VALUE);
        }

        if (type == JsonType.Invalid)
        {
            // The rejected object itself is not kept; unwrap returns the sentinel.
            return new JsonValueImpl(INVALID_VALUE);
        }
        return new JsonValueImpl(value);
    }

    /**
     * Returns a JsonValue based on a string. A map or array type object takes priority if possible.
     * Otherwise, returns a string type.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue parse(@NonNull final String value)
    {
        // Order matters: map first, then array, then plain string. For example, "{}" gives a map,
        // "[1]" gives an array and "abc" gives a string. Fallback is false so a failed parse
        // yields null instead of an empty map, which would end the chain early.
        final JsonMap jsonMap = JsonMapImpl.parseWithFallback(value, false);
        if (jsonMap != null) { return ofJsonMap(jsonMap); }

        final ValueArray jsonArray = WrappedJsonArray.parseWithFallback(value, false);
        if (jsonArray != null) { return ofJsonArray(jsonArray); }

        return ofString(value);
    }

    /**
     * Returns JsonValue of string type.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofString(@NonNull final String value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns JsonValue of int type.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofInt(final int value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns JsonValue of long type.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofLong(final long value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns JsonValue of double type.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofDouble(final double value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns JsonValue of float type.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofFloat(final float value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns JsonValue of boolean type.
     *
     * @param value The value.
     * @return A JsonValue instance.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofBoolean(final boolean value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns a JsonValue of type JsonMap.
     *
     * @param value The value.
     * @return A JsonValue of type JsonMap
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofJsonMap(@NonNull final JsonMap value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns a JsonValue of type JsonArray.
     *
     * @param value The value.
     * @return A JsonValue of type JsonArray.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static JsonValue ofJsonArray(@NonNull final ValueArray value)
    {
        return new JsonValueImpl(value);
    }

    /**
     * Returns a JsonValue of invalid type.
     *
     * @return A JsonValue of invalid type.
     */
    @NonNull
    @Contract(pure = true, value = "-> new")
    public static JsonValue ofInvalid()
    {
        return new JsonValueImpl(INVALID_VALUE);
    }

    /**
     * Returns a JsonValue of null type.
     *
     * @return A JsonValue of null type.
     */
    @NonNull
    @Contract(pure = true, value = "-> new")
    public static JsonValue ofNull()
    {
        return new JsonValueImpl(NULL_VALUE);
    }

    @Contract(pure = true)
    public boolean isValid()
    {
        return (getType() != JsonType.Invalid);
    }

    @Contract(pure = true)
    public boolean isNull()
    {
        return (getType() == JsonType.Null);
    }

    @NonNull
    @Contract(pure = true)
    public JsonType getType()
    {
        return JsonType.getType(value);
    }

    @Contract(pure = true)
    public int asInt()
    {
        // A value that cannot be coerced reads as 0, the same as a real 0. Use getType or isValid
        // to tell them apart.
        return JsonValues.toIntOr(value, 0);
    }

    @Contract(pure = true)
    public long asLong()
    {
        return JsonValues.toLongOr(value, 0L);
    }

    @Contract(pure = true)
    public float asFloat()
    {
        return JsonValues.toFloatOr(value, 0f);
    }

    @Contract(pure = true)
    public double asDouble()
    {
        return JsonValues.toDoubleOr(value, 0.0);
    }

    @Contract(pure = true)
    public boolean asBoolean()
    {
        return JsonValues.toBoolean(value, Boolean.FALSE);
    }

    @NonNull
    @Contract(pure = true)
    public String asString()
    {
        return JsonValues.toStringOr(value, "");
    }

    @NonNull
    @Contract(pure = true)
    public JsonMap asJsonMap()
    {
        // True asks for an empty map instead of null, which keeps the @NonNull return.
        return JsonValues.toJsonMap(value, true);
    }

    @NonNull
    @Contract(pure = true)
    public ValueArray asJsonArray()
    {
        return JsonValues.toJsonArray(value, true);
    }

    @NonNull
    @Contract(pure = true)
    public Object unwrap()
    {
        return value;
    }

    @Contract(pure = true, value = "null -> false")
    @Override
    public boolean equals(@Nullable final Object obj)
    {
        if (this == obj) { return true; }
        if (obj == null || (JsonValueImpl.class != obj.getClass())) { return false; }
        final JsonValueImpl objValue = (JsonValueImpl)obj;
        final JsonType type = getType();
        // Values of different types are never equal, even if valueEquals would match their raw
        // objects.
        if (type != objValue.getType()) { return false; }
        if ((type != JsonType.Invalid) && (type != JsonType.Null))
        {
            return JsonValues.valueEquals(value, objValue.value);
        }
        else
        {
            // All Invalid values equal each other, and so do all Null values, whatever object
            // backs them.
            return true;
        }
    }

    @Contract(pure = true)
    @Override
    public int hashCode()
    {
        final JsonType type = getType();
        // Invalid values hash from fixed text, so every invalid instance hashes alike, as equals
        // requires. The type name is appended to the value's text.
        final String friendlyValue = ((type == JsonType.Invalid) ? "invalid" : value.toString());
        return (friendlyValue + type.toString()).hashCode();
    }

    @NonNull
    @Override
    public String toString()
    {
        final JsonType type = getType();
        // NULL_VALUE prints through its own toString. Only Invalid gets the fixed text.
        return (type == JsonType.Invalid ? "invalid" : value.toString());
    }
}
