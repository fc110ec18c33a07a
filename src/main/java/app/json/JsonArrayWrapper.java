/*
 * Backs ArrayValue with a mutable org.json JSONArray, guarded by the wrapper's own monitor. Every
 * ArrayValue method here is synchronized, while the public helpers optValue and addValue take no
 * lock and are called from inside those methods. Reads go through optValue, which converts a
 * stored element with CollectionUtils, and the typed getters then coerce that result. Writes box
 * the argument, optionally reject duplicates via containsValue, convert with
 * CollectionUtils.toJsonValue and append. Equality and containment wrap stored elements as
 * JsonValue whenever the probe is a JsonElement.
 */
package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import org.json.JSONArray;

import util.CollectionUtils;

@AnyThread
@Instrumented
public final class JsonArrayWrapper implements ArrayValue {
    /**
     * Public and not final; getArray hands out this same reference, so writes made through it
     * elsewhere show up in this wrapper.
     */
    @NonNull
    public JSONArray array;

    public JsonArrayWrapper(@NonNull JSONArray array) {
        this.array = array;
    }

    /**
     * Parses the payload; on failure returns an empty array if {@code init} is set, else null.
     */
    @Nullable
    public static ArrayValue parse(@NonNull String payload, boolean init) {
        try {
            return new JsonArrayWrapper(new JSONArray(payload));
        } catch (Exception e) {
            // Swallow exception
        }

        // JsonValue.parse passes init false, so a null result here tells it the text is not an
        // array and to try the next form.
        return init ? new JsonArrayWrapper(new JSONArray()) : null;
    }

    /**
     * Takes no lock itself; the synchronized getters, containsValue, valueEqualsAt and the
     * snapshot in equals call it while holding this wrapper's monitor.
     */
    @Nullable
    public final Object optValue(int index) {
        // opt returns null for an index outside 0..length-1, so an out-of-range read yields null
        // here.
        Object value = array.opt(index);
        if (value == null) {
            return null;
        }

        return CollectionUtils.fromJsonValue(value);
    }

    /**
     * Takes no lock; the add methods call it synchronized, so the duplicate check and the append
     * happen as one step. Example: on [1], addInt(1, false) returns false and leaves length 1,
     * while addInt(1, true) returns true and gives [1,1].
     */
    public final boolean addValue(@NonNull Object value, boolean allowDuplicates) {
        if (!allowDuplicates && containsValue(value)) {
            return false;
        }

        array.put(CollectionUtils.toJsonValue(value));

        return true;
    }

    /**
     * Equal when both have the same length and each element of this array matches the other's
     * element at the same index, as decided by valueEqualsAt.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JsonArrayWrapper other = (JsonArrayWrapper) obj;

        // Copy this array's values under its own lock, then compare under the other's lock only,
        // so the two locks are never held at the same time.
        final Object[] values;
        // Taking the locks one after another rather than nested means a.equals(b) and b.equals(a)
        // running on two threads cannot deadlock.
        synchronized (this) {
            values = new Object[length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = optValue(i);
            }
        }

        synchronized (other) {
            // Do a fast-fail check for both arrays having the same length.
            if (values.length != other.length()) {
                return false;
            }

            // Both arrays are empty, therefore equal.
            if (values.length == 0) {
                return true;
            }

            for (int i = 0; i < values.length; i++) {
                Object obj0 = values[i];
                // A slot whose converted element is null makes the arrays unequal, whatever the
                // other side holds.
                if (obj0 == null) {
                    return false;
                }

                // valueEqualsAt synchronizes on other, which this thread already holds, so the
                // lock is simply re-entered.
                if (!other.valueEqualsAt(obj0, i)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Derived from the compact JSON text via toString.
     */
    @Override
    public synchronized int hashCode() {
        return toString().hashCode();
    }

    /**
     * Linear scan from index 0 that stops at the first match. Wrapping each stored element with
     * JsonValue.fromObject lets JsonValue.equals compare type and value against a JsonElement
     * probe, instead of comparing a wrapper with a raw value.
     */
    public synchronized boolean containsValue(@NonNull Object value) {
        for (int i = 0; i < length(); i++) {
            // Wrap the stored value when comparing against a JsonElement.
            final Object compValue0 = optValue(i);
            final Object compValue1 = (value instanceof JsonElement)
                    ? JsonValue.fromObject(compValue0) : compValue0;

            if (CollectionUtils.areEqual(value, compValue1)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public synchronized int length() {
        return array.length();
    }

    @Override
    @NonNull
    public synchronized String toJsonString() {
        try {
            // Indents by two spaces; any exception during serialization yields the empty-array
            // literal below instead of propagating.
            return (array instanceof JSONArray) ? JSONArrayInstrumentation.toString(array,2) : array.toString(2);
        } catch (Exception e) {
            // Swallow exception
        }

        return "[]";
    }

    @Override
    @Nullable
    public synchronized Boolean optBoolean(int index, @Nullable Boolean defaultValue) {
        // Every typed getter follows the same path: optValue, which is null for a missing index,
        // then a CollectionUtils conversion that is also handed the caller's default or init flag.
        return CollectionUtils.asBoolean(optValue(index), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Integer optInteger(int index, @Nullable Integer defaultValue) {
        return CollectionUtils.asInteger(optValue(index), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Long optLong(int index, @Nullable Long defaultValue) {
        return CollectionUtils.asLong(optValue(index), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Float optFloat(int index, @Nullable Float defaultValue) {
        return CollectionUtils.asFloat(optValue(index), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Double optDouble(int index, @Nullable Double defaultValue) {
        return CollectionUtils.asDouble(optValue(index), defaultValue);
    }

    @Override
    @Nullable
    public synchronized String optString(int index, @Nullable String defaultValue) {
        return CollectionUtils.asString(optValue(index), defaultValue);
    }

    @Override
    @Nullable
    public synchronized ObjectValue optJsonObject(int index, boolean init) {
        return CollectionUtils.asObject(optValue(index), init);
    }

    @Override
    @Nullable
    public synchronized ArrayValue optJsonArray(int index, boolean init) {
        return CollectionUtils.asArray(optValue(index), init);
    }

    @NonNull
    @Override
    public synchronized JSONArray getArray() {
        return array;
    }

    @NonNull
    @Override
    public synchronized String toString() {
        String str = (array instanceof JSONArray) ? JSONArrayInstrumentation.toString(array) : array.toString();
        if (str == null) {
            str = "[]";
        }
        return str;
    }

    /**
     * Uses the same JsonElement wrapping as containsValue, but for a single index. An out-of-range
     * index compares value against null, or against JsonValue.fromObject(null) when value is a
     * JsonElement.
     */
    public synchronized boolean valueEqualsAt(@NonNull Object value, int index) {
        final Object value0 = optValue(index);
        final Object compValue = (value instanceof JsonElement)
                ? JsonValue.fromObject(value0) : value0;
        return CollectionUtils.areEqual(value, compValue);
    }

    @NonNull
    public static ArrayValue empty() {
        return new JsonArrayWrapper(new JSONArray());
    }

    @NonNull
    public static ArrayValue wrap(@NonNull JSONArray array) {
        return new JsonArrayWrapper(array);
    }

    /**
     * Each add method boxes its argument and delegates to addValue while holding this wrapper's
     * lock.
     */
    @Override
    public synchronized boolean addFloat(float value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean addInt(int value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean addBoolean(boolean value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean addLong(long value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean addDouble(double value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean addString(@NonNull String value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean addObject(@NonNull ObjectValue value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean addArray(@NonNull ArrayValue value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }
}
