package app.sdk.core.util.json;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.json.JsonValue;
import app.json.ValueArray;
import app.json.WrappedJsonArray;

/**
 * Conversions between raw JSON values (as org.json stores them) and the app.json wrappers, and
 * lenient reads of a raw value as one type with a fallback.
 */
@AnyThread
public final class JsonValues
{
    private JsonValues() {}

    /**
     * A raw value read from org.json, with a JSONObject or JSONArray wrapped as JsonMap or
     * ValueArray. JSONObject.NULL and every other value come back as they are.
     */
    @Nullable
    @Contract(pure = true, value = "null -> null")
    public static Object unwrap(@Nullable final Object value)
    {
        if (value instanceof JSONObject) { return JsonMapImpl.wrap((JSONObject) value); }
        if (value instanceof JSONArray) { return WrappedJsonArray.wrap((JSONArray) value); }
        return value;
    }

    /**
     * The form org.json stores: a JsonMap or ValueArray as its backing object, a JsonValue as its
     * raw value.
     */
    @Nullable
    @Contract(pure = true, value = "null -> null")
    public static Object wrap(@Nullable final Object value)
    {
        if (value instanceof JsonMap) { return ((JsonMap) value).toJSONObject(); }
        if (value instanceof ValueArray) { return ((ValueArray) value).getJsonArray(); }
        if (value instanceof JsonValue) { return wrap(((JsonValue) value).unwrap()); }
        return value;
    }

    /**
     * Numbers are equal by value whatever their boxed type (an Integer 1 equals a Long 1). Maps,
     * arrays and wrapped values use their own equals.
     */
    @Contract(pure = true)
    public static boolean valueEquals(@Nullable final Object a, @Nullable final Object b)
    {
        if (a == b) { return true; }
        if (a == null || b == null) { return false; }
        if (a instanceof Number && b instanceof Number)
        {
            if (isIntegral(a) && isIntegral(b))
            {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) == 0;
        }
        return a.equals(b);
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static String toStringOr(@Nullable final Object value, @Nullable final String fallback)
    {
        if (value instanceof String) { return (String) value; }
        if (value instanceof Number || value instanceof Boolean) { return String.valueOf(value); }
        return fallback;
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static Boolean toBoolean(@Nullable final Object value, @Nullable final Boolean fallback)
    {
        if (value instanceof Boolean) { return (Boolean) value; }
        if (value instanceof String)
        {
            // Only the two literal words count, in any case. "1" or "yes" give the fallback.
            final String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text)) { return Boolean.TRUE; }
            if ("false".equalsIgnoreCase(text)) { return Boolean.FALSE; }
        }
        return fallback;
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static Integer toIntOr(@Nullable final Object value, @Nullable final Integer fallback)
    {
        final Double number = toNumber(value);
        // Values outside the int range are not cut down to fit.
        if (number == null || number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) { return fallback; }
        if (value instanceof Number && isIntegral(value)) { return ((Number) value).intValue(); }
        return number.intValue();
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static Long toLongOr(@Nullable final Object value, @Nullable final Long fallback)
    {
        // Integral types are read directly, so large longs keep every digit.
        if (value instanceof Number && isIntegral(value)) { return ((Number) value).longValue(); }
        if (value instanceof String)
        {
            try
            {
                return Long.parseLong(((String) value).trim());
            }
            catch (final NumberFormatException ignore) { }
        }
        final Double number = toNumber(value);
        if (number == null || number < Long.MIN_VALUE || number > Long.MAX_VALUE) { return fallback; }
        return number.longValue();
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static Float toFloatOr(@Nullable final Object value, @Nullable final Float fallback)
    {
        final Double number = toNumber(value);
        return (number == null) ? fallback : Float.valueOf(number.floatValue());
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static Double toDoubleOr(@Nullable final Object value, @Nullable final Double fallback)
    {
        final Double number = toNumber(value);
        return (number == null) ? fallback : number;
    }

    /**
     * A map from a JsonMap, a JSONObject or JSON text. Anything else gives an empty map when
     * createIfMissing is set, else null.
     */
    @Nullable
    @Contract(pure = true, value = "_,true -> !null")
    public static JsonMap toJsonMap(@Nullable final Object value, final boolean createIfMissing)
    {
        final JsonMap map = toJsonMapOr(value, null);
        if (map == null && createIfMissing) { return JsonMapImpl.create(); }
        return map;
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static JsonMap toJsonMapOr(@Nullable final Object value, @Nullable final JsonMap fallback)
    {
        if (value instanceof JsonMap) { return (JsonMap) value; }
        if (value instanceof JSONObject) { return JsonMapImpl.wrap((JSONObject) value); }
        if (value instanceof String)
        {
            final JsonMap parsed = JsonMapImpl.parseWithFallback((String) value, false);
            if (parsed != null) { return parsed; }
        }
        return fallback;
    }

    /**
     * An array from a ValueArray, a JSONArray or JSON text. Anything else gives an empty array
     * when createIfMissing is set, else null.
     */
    @Nullable
    @Contract(pure = true, value = "_,true -> !null")
    public static ValueArray toJsonArray(@Nullable final Object value, final boolean createIfMissing)
    {
        final ValueArray array = toJsonArrayOr(value, null);
        if (array == null && createIfMissing) { return WrappedJsonArray.createEmpty(); }
        return array;
    }

    @Nullable
    @Contract(pure = true, value = "_,!null -> !null")
    public static ValueArray toJsonArrayOr(@Nullable final Object value, @Nullable final ValueArray fallback)
    {
        if (value instanceof ValueArray) { return (ValueArray) value; }
        if (value instanceof JSONArray) { return WrappedJsonArray.wrap((JSONArray) value); }
        if (value instanceof String)
        {
            final ValueArray parsed = WrappedJsonArray.parseWithFallback((String) value, false);
            if (parsed != null) { return parsed; }
        }
        return fallback;
    }

    /**
     * A new list with the same items, taken through the list's own toArray, so a synchronized list
     * is copied under its lock.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static <T> List<T> copyList(@NonNull final List<T> list)
    {
        return new ArrayList<>(list);
    }

    /**
     * The string entries of the array, in order. Entries that are not strings are left out.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static String[] jsonArrayToStringArray(@NonNull final ValueArray array)
    {
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
        {
            final String string = array.optString(i, null);
            if (string != null) { strings.add(string); }
        }
        return strings.toArray(new String[0]);
    }

    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static ValueArray stringArrayToJsonArray(@NonNull final String[] strings)
    {
        final ValueArray array = WrappedJsonArray.createEmpty();
        for (final String string : strings)
        {
            array.addString(string, true);
        }
        return array;
    }

    /**
     * The non-empty string entries of the array, parsed as URIs, in order.
     */
    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static Uri[] jsonArrayToUriArray(@NonNull final ValueArray array)
    {
        final List<Uri> uris = new ArrayList<>();
        for (final String string : jsonArrayToStringArray(array))
        {
            if (string.isEmpty()) { continue; }
            uris.add(Uri.parse(string));
        }
        return uris.toArray(new Uri[0]);
    }

    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static ValueArray uriArrayToJsonArray(@NonNull final Uri[] uris)
    {
        final ValueArray array = WrappedJsonArray.createEmpty();
        for (final Uri uri : uris)
        {
            array.addString(uri.toString(), true);
        }
        return array;
    }

    @Contract(pure = true)
    public static int parseInt(@Nullable final String text, final int fallback)
    {
        final Integer value = toIntOr(text, null);
        return (value == null) ? fallback : value;
    }

    private static boolean isIntegral(@NonNull final Object value)
    {
        return value instanceof Integer || value instanceof Long
                || value instanceof Short || value instanceof Byte;
    }

    /**
     * A number, or text holding one, as a double. Null when it is neither.
     */
    @Nullable
    private static Double toNumber(@Nullable final Object value)
    {
        if (value instanceof Number) { return ((Number) value).doubleValue(); }
        if (value instanceof String)
        {
            try
            {
                return Double.parseDouble(((String) value).trim());
            }
            catch (final NumberFormatException ignore) { }
        }
        return null;
    }
}
