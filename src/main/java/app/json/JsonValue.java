/*
 * Holds one JSON value of any kind behind JsonElement: a scalar, an ObjectValue or ArrayValue
 * wrapper, or one of two sentinels. JSONObject.NULL stands for null, and a shared marker object
 * stands for values ValueType rejects. The type is not stored; ValueType.of recomputes it on each
 * getType call, and isNull, isValid, toString, equals and hashCode all build on it. Most factories
 * wrap their argument as is, but fromObject first maps null and unsupported values to the
 * sentinels. parse tries the object, array and string forms in turn.
 */
package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import util.CollectionUtils;

@AnyThread
public final class JsonValue implements JsonElement {
    @NonNull
    public final Object value;

    @NonNull
    public static final Object nullSentinel = JSONObject.NULL;

    /**
     * Used only as a marker; equals treats every Invalid element alike, so this object's identity
     * never decides a comparison.
     */
    @NonNull
    public static final Object invalidSentinel = new Object();

    public JsonValue(@NonNull Object value) {
        // The runtime check backs the NonNull annotation for callers that ignore it; toString and
        // hashCode call value.toString() and rely on value never being null.
        if (value == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }

        this.value = value;
    }

    @NonNull
    public static JsonElement fromObject(@Nullable Object value) {
        // Check if type is not supported by [JSONObject].
        final ValueType type = ValueType.of(value);
        // A value that ValueType classes as Invalid is replaced by invalidSentinel, so its
        // original content is not kept.
        if (value == null || type == ValueType.Null) {
            return new JsonValue(nullSentinel);
        } else if (type == ValueType.Invalid) {
            return new JsonValue(invalidSentinel);
        }

        return new JsonValue(value);
    }

    @NonNull
    static public JsonElement fromObjectValue(@NonNull ObjectValue value) {
        return new JsonValue(value);
    }

    @NonNull
    static public JsonElement fromArray(@NonNull ArrayValue value) {
        return new JsonValue(value);
    }

    /**
     * Parses the payload as an object, then as an array, else wraps it as a string.
     */
    @NonNull
    public static JsonElement parse(@NonNull String json) {
        // Example: {"a":1} parses as an object; [1,2] fails as an object and parses as an array;
        // hello fails both and becomes a string element holding the text as is.
        final ObjectValue object = JsonObjectWrapper.parse(json, false);
        if (object != null) {
            return fromObjectValue(object);
        }

        final ArrayValue array = JsonArrayWrapper.parse(json, false);
        if (array != null) {
            return fromArray(array);
        }

        return fromString(json);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final JsonValue other = (JsonValue) obj;
        final ValueType type = getType();
        if (type != other.getType()) {
            return false;
        }

        // All Null elements equal each other, as do all Invalid ones, whatever object each wraps.
        if (type == ValueType.Invalid || type == ValueType.Null) {
            return true;
        }

        return CollectionUtils.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        ValueType type = getType();
        // Appending the type name gives values with the same text but different types different
        // hash input. Every Invalid value hashes the same, matching equals.
        String valueHash = (type == ValueType.Invalid ? "invalid" : value.toString())
                + type.toString();
        return valueHash.hashCode();
    }

    @NonNull
    static public JsonElement fromBoolean(boolean value) {
        return new JsonValue(value);
    }

    @NonNull
    static public JsonElement fromLong(long value) {
        return new JsonValue(value);
    }

    @NonNull
    static public JsonElement fromInt(int value) {
        return new JsonValue(value);
    }

    @NonNull
    static public JsonElement fromDouble(double value) {
        return new JsonValue(value);
    }

    @NonNull
    static public JsonElement fromString(@NonNull String string) {
        return new JsonValue(string);
    }

    @NonNull
    static public JsonElement nullValue() {
        return new JsonValue(nullSentinel);
    }

    @Override
    @NonNull
    public ValueType getType() {
        return ValueType.of(value);
    }

    @Override
    @NonNull
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isNull() {
        return getType() == ValueType.Null;
    }

    @Override
    public boolean isValid() {
        return getType() != ValueType.Invalid;
    }

    @Override
    @NonNull
    public ObjectValue asJsonObject() {
        return CollectionUtils.asObject(value, true);
    }

    @Override
    @NonNull
    public ArrayValue  asJsonArray() {
        return CollectionUtils.asArray(value, true);
    }

    @Override
    @NonNull
    public String toString() {
        return getType() == ValueType.Invalid ? "invalid" : value.toString();
    }

    @Override
    @NonNull
    public String asString() {
        return CollectionUtils.asString(value, "");
    }
}
