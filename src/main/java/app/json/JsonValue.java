package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonType;

/**
 * An abstraction of a JSON value intended to coerce its contents. This class is a wrapper that
 * prevents a caller from working with the raw value, but instances of it can still exist. This
 * allows retention of the original state of the value even when it is not permissible data to do
 * so, such as when it is an Invalid or Null type.
 */
@SuppressWarnings("unused")
@AnyThread
public interface JsonValue
{
    /**
     * Whether this value is valid.
     *
     * @return Whether this value is valid.
     */
    boolean isValid();

    /**
     * Whether this value is null.
     *
     * @return Whether this value is null.
     */
    boolean isNull();

    /**
     * The type of the value.
     *
     * @return The type of the value.
     */
    @NonNull
    JsonType getType();

    /**
     * The value as an int primitive. May return 0 if invalid or null.
     *
     * @return The value as an int primitive.
     */
    int asInt();

    /**
     * The value as a long primitive. May return 0 if invalid or null.
     *
     * @return The value as a long primitive.
     */
    long asLong();

    /**
     * The value as a float primitive. May return 0 if invalid or null.
     *
     * @return The value as a float primitive.
     */
    float asFloat();

    /**
     * The value as a double primitive. May return 0 if invalid or null.
     *
     * @return The value as a double primitive.
     */
    double asDouble();

    /**
     * The value as a boolean primitive. May return false if invalid or null.
     *
     * @return The value as a boolean primitive.
     */
    boolean asBoolean();

    /**
     * The value as a string object. May return "" if invalid or null.
     *
     * @return The value as a string object.
     */
    @NonNull
    String asString();

    /**
     * The value as a JsonMap object. May return an empty map if invalid or null.
     *
     * @return The value as a JsonMap object.
     */
    @NonNull
    JsonMap asJsonMap();

    /**
     * The value as a JsonArray object. May return an empty array if invalid or null.
     *
     * @return The value as a JsonArray object.
     */
    @NonNull
    ValueArray asJsonArray();

    /**
     * Returns the raw value that backs this object. This is potentially unsafe as other methods
     * exist to get a type coerced value or probe the type.
     *
     * @return The raw value that backs this object.
     */
    @NonNull
    Object unwrap();

    /**
     * Declared again so implementations must supply it. JsonValueImpl prints "invalid" for an
     * Invalid value and otherwise the backing object's own text, so the result is not always valid
     * JSON.
     */
    @NonNull
    @Override
    String toString();
}
