/*
 * Interface for an ordered array of JSON values with index-based reads and typed conversions,
 * value comparison, removal, serialization, copying and typed appends. Reads come in two forms:
 * get methods that take an allowClone flag and opt methods that take a fallback value.
 */
package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;
import org.json.JSONArray;

/**
 * Represents a single array of JSON values.
 */
@AnyThread
public interface ValueArray
{
	@NonNull
	JsonValue toJsonMap();

	@Contract(pure = true)
	boolean equalsAt(@NonNull Object value, int index);

	@Contract(pure = true)
	boolean contains(@NonNull Object value);

	/**
	 * Per its contract, passing true for allowClone guarantees a non-null result; the next two get
	 * methods follow the same rule.
	 */
	@Nullable
	@Contract(pure = true, value = "_,true -> !null")
	JsonValue getJsonMap(int index, boolean allowClone);

	@Nullable
	@Contract(pure = true, value = "_,true -> !null")
	ValueArray getValueArray(int index, boolean allowClone);

	@Nullable
	@Contract(pure = true, value = "_,true -> !null")
	JsonMap getJsonList(int index, boolean allowClone);

	boolean isNull(int index);

	/**
	 * Per its contract, a non-null defaultVal guarantees a non-null result; every opt method below
	 * follows the same rule.
	 */
	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	Boolean optBoolean(int index, @Nullable Boolean defaultVal);

	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	Integer optInteger(int index, @Nullable Integer defaultVal);

	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	Long optLong(int index, @Nullable Long defaultVal);

	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	Float optFloat(int index, @Nullable Float defaultVal);

	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	Double optDouble(int index, @Nullable Double defaultVal);

	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	String optString(int index, @Nullable String defaultVal);

	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	ValueArray optValueArray(int index, @Nullable ValueArray defaultVal);

	@Nullable
	@Contract(pure = true, value = "_,!null -> !null")
	JsonMap optJsonList(int index, @Nullable JsonMap defaultVal);

	@Contract(pure = true)
	int length();

	boolean remove(int index);

	void removeAll();

	@NonNull
	@Contract(pure = true)
	String toFormattedString();

	@Override
	@NonNull
	@Contract(pure = true)
	String toString();

	/**
	 * Declared pure and non-null, so it yields a copy without changing this array.
	 */
	@NonNull
	@Contract(pure = true)
	ValueArray copy();

	@NonNull
	@Contract(pure = true)
	JSONArray getJsonArray();

	/**
	 * Each add method takes an allowDuplicate flag and reports its outcome as a boolean.
	 */
	boolean addBoolean(boolean value, boolean allowDuplicate);

	boolean addInt(int value, boolean allowDuplicate);

	boolean addLong(long value, boolean allowDuplicate);

	boolean addFloat(float value, boolean allowDuplicate);

	boolean addDouble(double value, boolean allowDuplicate);

	boolean addString(@NonNull String value, boolean allowDuplicate);

	boolean addJsonMap(@NonNull JsonValue value, boolean allowDuplicate);

	boolean addValueArray(@NonNull ValueArray value, boolean allowDuplicate);

	boolean addJsonList(@NonNull JsonMap value, boolean allowDuplicate);

	boolean addNull(boolean allowDuplicate);
}
