/*
 * Implements ValueArray over an org.json JSONArray held in the array field. Reads fetch an element
 * through valueAt, which unwraps it with JsonValues, then convert it with JsonValues helpers or
 * JsonValueImpl.of. Every append goes through addValue, which may refuse a duplicate found by
 * contains and otherwise stores the value wrapped by JsonValues.wrap. Instance methods that touch
 * the array synchronize on this object, though the field is public and getJsonArray hands out the
 * held array itself.
 */
package app.json;

import android.os.Build;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;
import org.json.JSONArray;

import app.sdk.core.util.json.JsonValues;

@AnyThread
@SuppressWarnings("NullAway")
public final class WrappedJsonArray implements ValueArray
{
	/**
	 * removeAll always replaces this array, and remove does so before KitKat, so a JSONArray taken
	 * earlier from getJsonArray can stop matching this object's contents.
	 */
	@NonNull
	public JSONArray array;

	public WrappedJsonArray(@NonNull final JSONArray array)
	{
		this.array = array;
	}

	@NonNull
	@Contract(" -> new")
	public static ValueArray createEmpty()
	{
		return new WrappedJsonArray(new JSONArray());
	}

	@NonNull
	@Contract(pure = true, value = "_ -> new")
	public static ValueArray wrap(@NonNull final JSONArray jsonArray)
	{
		return new WrappedJsonArray(jsonArray);
	}

	@NonNull
	@Contract("_ -> new")
	public static ValueArray parse(@NonNull String jsonString)
	{
		// Never returns null: text that is not a JSON array, such as "{}" or "abc", yields an
		// empty array.
		return WrappedJsonArray.parseWithFallback(jsonString, true);
	}

	@Nullable
	@Contract("_, true -> new")
	public static ValueArray parseWithFallback(@NonNull final String jsonString, final boolean useEmptyOnFailure)
	{
		try
		{
			return new WrappedJsonArray(new JSONArray(jsonString));

		} catch (final Exception ignore) {}

		// Any parse exception is swallowed above; this flag then chooses between an empty array
		// and null.
		if (useEmptyOnFailure)
		{
			return new WrappedJsonArray(new JSONArray());

		} else
		{
			return null;
		}
	}

	@Nullable
	private Object valueAt(final int i)
	{
		// opt returns null for an index outside the array, so readers treat such an index as a
		// missing element rather than throwing.
		@Nullable final Object object = array.opt(i);

		if (object == null)
		{
			return null;
		}

		return JsonValues.unwrap(object);
	}

	@Override
	@Contract(pure = true, value = "null -> false")
	public boolean equals(@Nullable final Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		// Requires the exact class, so another ValueArray implementation with the same elements is
		// not equal to this one.
		if (obj == null || WrappedJsonArray.class != obj.getClass())
		{
			return false;
		}

		@NonNull final WrappedJsonArray other = (WrappedJsonArray) obj;
		@NonNull final Object[] values;

		// This array is copied under its own lock and compared afterward through the other array's
		// synchronized methods, so the two monitors are never held together.
		synchronized (this)
		{
			values = new Object[length()];

			for (int i = 0; i < values.length; i++)
			{
				values[i] = valueAt(i);
			}
		}

		if (values.length != other.length())
		{
			return false;
		}

		if (values.length == 0)
		{
			return true;
		}

		@Nullable Object thisValue;

		for (int i = 0; i < values.length; i++)
		{
			thisValue = values[i];

			// An element that reads as null makes the result false, even when the other array also
			// reads null at that index.
			if (thisValue == null || !other.equalsAt(thisValue, i))
			{
				return false;
			}
		}

		return true;
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public synchronized int hashCode()
	{
		// Hashes the serialized text, so each call serializes the whole array.
		return toString().hashCode();
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public synchronized boolean equalsAt(@NonNull final Object value, final int index)
	{
		@Nullable Object newValue = valueAt(index);

		// When the argument is a JsonValue, the raw element is wrapped with JsonValueImpl.of
		// first, so both sides passed to valueEquals are wrappers.
		if (value instanceof JsonValue)
		{
			newValue = JsonValueImpl.of(newValue);
		}

		return JsonValues.valueEquals(value, newValue);
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public synchronized boolean contains(@NonNull final Object value)
	{
		// Linear scan using the same wrapping rule as equalsAt; addValue runs it for every append
		// that disallows duplicates, so such appends cost time in proportion to length.
		for (int i = 0; i < length(); i++)
		{
			@Nullable Object newValue = valueAt(i);

			if (value instanceof JsonValue)
			{
				newValue = JsonValueImpl.of(newValue);
			}

			if (JsonValues.valueEquals(value, newValue))
			{
				return true;
			}
		}

		return false;
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_, true -> !null")
	public synchronized JsonValue getJsonMap(final int index, final boolean allowClone)
	{
		@Nullable final Object o = valueAt(index);

		// A missing element gives null only when allowClone is false; with true, even an index
		// past the end goes to JsonValueImpl.of, in line with the non-null contract.
		if (o == null && !allowClone)
		{
			return null;
		}

		return JsonValueImpl.of(o);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_, true -> !null")
	public synchronized ValueArray getValueArray(final int index, final boolean allowClone)
	{
		return JsonValues.toJsonArray(valueAt(index), allowClone);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_, true -> !null")
	public synchronized JsonMap getJsonList(final int index, final boolean allowClone)
	{
		return JsonValues.toJsonMap(valueAt(index), allowClone);
	}

	@Override
	@AnyThread
	public synchronized boolean isNull(final int index)
	{
		@Nullable final Object object = valueAt(index);

		// True for an absent element and for the JsonValueImpl.NULL_VALUE marker, which is
		// compared by identity.
		return (object == null || object == JsonValueImpl.NULL_VALUE);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized Boolean optBoolean(final int index, @Nullable final Boolean defaultVal)
	{
		return JsonValues.toBoolean(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized Integer optInteger(final int index, @Nullable final Integer defaultVal)
	{
		return JsonValues.toIntOr(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized Long optLong(final int index, @Nullable final Long defaultVal)
	{
		return JsonValues.toLongOr(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized Float optFloat(final int index, @Nullable final Float defaultVal)
	{
		return JsonValues.toFloatOr(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized Double optDouble(final int index, @Nullable final Double defaultVal)
	{
		return JsonValues.toDoubleOr(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized String optString(final int index, @Nullable final String defaultVal)
	{
		return JsonValues.toStringOr(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized ValueArray optValueArray(final int index, @Nullable final ValueArray defaultVal)
	{
		return JsonValues.toJsonArrayOr(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	public synchronized JsonMap optJsonList(final int index, @Nullable final JsonMap defaultVal)
	{
		return JsonValues.toJsonMapOr(valueAt(index), defaultVal);
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public synchronized int length()
	{
		return array.length();
	}

	@Override
	@AnyThread
	public synchronized boolean remove(final int index)
	{
		// An index at or past the end is refused; for example, remove(3) on a 3-element array
		// returns false.
		if (array.length() <= index)
		{
			return false;
		}

		// JSONArray.remove exists from API 19; on older releases a copy without the element is
		// built and swapped into the field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			array.remove(index);

		} else
		{
			@NonNull final JSONArray newArray = new JSONArray();

			for (int i = 0; i < array.length(); i++)
			{
				if (i != index)
				{
					newArray.put(array.opt(i));
				}
			}

			array = newArray;
		}
		return true;
	}

	@Override
	@AnyThread
	public synchronized void removeAll()
	{
		array = new JSONArray();
	}

	@Override
	@AnyThread
	@NonNull
	@Contract(pure = true)
	public synchronized String toFormattedString()
	{
		try
		{
			// Indents nested levels by two spaces; a serialization failure yields "[]".
			return array.toString(2);

		} catch (final Exception ignore) {}

		return "[]";
	}

	@Override
	@AnyThread
	@NonNull
	@Contract(pure = true)
	public synchronized String toString()
	{
		@Nullable final String result = array.toString();

		// A null result from toString becomes "[]".
		return result == null ? "[]" : result;
	}

	@Override
	@AnyThread
	@NonNull
	@Contract(pure = true)
	public synchronized ValueArray copy()
	{
		// Round-trips through text, so the copy shares no nested objects with this array; parse
		// never returns null.
		return WrappedJsonArray.parse(array.toString());
	}

	@Override
	@AnyThread
	@NonNull
	@Contract(pure = true)
	public synchronized JSONArray getJsonArray()
	{
		// Returns the held array itself rather than a copy, so changes made through it show up
		// here until the field is replaced.
		return array;
	}

	@Override
	@AnyThread
	@NonNull
	public synchronized JsonValue toJsonMap()
	{
		return JsonValueImpl.ofJsonArray(this);
	}

	@Override
	@AnyThread
	public synchronized boolean addBoolean(final boolean value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addInt(final int value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addLong(final long value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addFloat(final float value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addDouble(final double value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addString(@NonNull final String value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addJsonMap(@NonNull final JsonValue value, final boolean allowDuplicate)
	{
		// Stores the JsonValue's unwrapped content rather than the wrapper; the other add methods
		// pass their argument on unchanged.
		return addValue(value.unwrap(), allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addValueArray(@NonNull final ValueArray value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addJsonList(@NonNull final JsonMap value, final boolean allowDuplicate)
	{
		return addValue(value, allowDuplicate);
	}

	@Override
	@AnyThread
	public synchronized boolean addNull(final boolean allowDuplicate)
	{
		return addValue(JsonValueImpl.NULL_VALUE, allowDuplicate);
	}

	@AnyThread
	private boolean addValue(@NonNull final Object value, final boolean allowDuplicate)
	{
		// contains re-enters the monitor that the calling add method already holds, so the check
		// and the append form one step; a refused value leaves the length unchanged.
		if (!allowDuplicate && contains(value))
		{
			return false;
		}

		// Values are stored through JsonValues.wrap, and valueAt applies JsonValues.unwrap when
		// reading them back.
		array.put(JsonValues.wrap(value));
		return true;
	}
}
