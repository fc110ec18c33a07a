/*
 * Backs ObjectValue with an org.json JSONObject, guarded by the wrapper's monitor. Every
 * ObjectValue method here is synchronized, while the public helpers getValue and put take no lock
 * and are called from inside those methods. Reads go through getValue, which converts a stored
 * value with CollectionUtils.fromJsonValue before the typed getters coerce it. Writes go through
 * put, which converts with CollectionUtils.toJsonValue and reports any exception as false. On top
 * of this, putAll copies another object's entries in and mergeFrom builds a new object of only the
 * differing entries. copy makes an independent object by serializing and reparsing.
 */
package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import util.CollectionUtils;

@AnyThread
@Instrumented
public final class JsonObjectWrapper implements ObjectValue {
    /**
     * getObject and wrap hand out or take in this same instance, so writes made through it
     * elsewhere are seen here.
     */
    @NonNull
    public final JSONObject object;

    public JsonObjectWrapper(@NonNull JSONObject object) {
        this.object = object;
    }

    /**
     * Parses the payload; on failure returns an empty object if {@code init} is set, else null.
     */
    @Nullable
    public static ObjectValue parse(@NonNull String payload, boolean init) {
        try {
            return new JsonObjectWrapper(new JSONObject(payload));
        } catch (Exception e) {
            // Swallow exception
        }

        return init ? new JsonObjectWrapper(new JSONObject()) : null;
    }

    /**
     * Returns null when the key is absent, otherwise the stored value converted by
     * CollectionUtils.fromJsonValue. Takes no lock; the synchronized methods call it while holding
     * this wrapper's monitor.
     */
    @Nullable
    public final Object getValue(@NonNull String key) {
        Object value = object.opt(key);
        if (value == null) {
            return null;
        }

        return CollectionUtils.fromJsonValue(value);
    }

    /**
     * Tests one entry for equals and mergeFrom. A missing key compares value against null, or
     * against a null-sentinel JsonValue when value is a JsonElement.
     */
    @Override
    public synchronized boolean valueEquals(@NonNull String key, @NonNull Object value) {
        final Object value0 = getValue(key);
        // Wrap the stored value when comparing against a JsonElement.
        final Object value1 = (value instanceof JsonElement)
                ? JsonValue.fromObject(value0) : value0;
        return CollectionUtils.areEqual(value, value1);
    }

    @Override
    @Nullable
    public synchronized Boolean optBoolean(@NonNull String key, @Nullable Boolean defaultValue) {
        return CollectionUtils.asBoolean(getValue(key), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Integer optInteger(@NonNull String key, @Nullable Integer defaultValue) {
        return CollectionUtils.asInteger(getValue(key), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Long optLong(@NonNull String key, @Nullable Long defaultValue) {
        return CollectionUtils.asLong(getValue(key), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Float optFloat(@NonNull String key, @Nullable Float defaultValue) {
        return CollectionUtils.asFloat(getValue(key), defaultValue);
    }

    @Override
    @Nullable
    public synchronized Double optDouble(@NonNull String key, @Nullable Double defaultValue) {
        return CollectionUtils.asDouble(getValue(key), defaultValue);
    }

    @Override
    @Nullable
    public synchronized String getString(@NonNull String key, @Nullable String defaultValue) {
        return CollectionUtils.asString(getValue(key), defaultValue);
    }

    @Override
    @Nullable
    public synchronized ObjectValue optElement(@NonNull String key, boolean init) {
        return CollectionUtils.asObject(getValue(key), init);
    }

    @Override
    @Nullable
    public synchronized ArrayValue  optArray(@NonNull String key, @Nullable ArrayValue  defaultValue) {
        return CollectionUtils.asArray(getValue(key), defaultValue);
    }

    @Override
    @Nullable
    public synchronized ArrayValue  optJsonArray(@NonNull String key, boolean init) {
        return CollectionUtils.asArray(getValue(key), init);
    }

    /**
     * A missing key yields null when init is false. When init is true it yields
     * JsonValue.fromObject(null), which wraps JSONObject.NULL, so the caller gets a null element
     * rather than null.
     */
    @Override
    @Nullable
    public synchronized JsonElement optElementOrNull(@NonNull String key, boolean init) {
        Object value = getValue(key);
        if (value == null && !init) {
            return null;
        }

        return JsonValue.fromObject(value);
    }

    /**
     * Keys already present are overwritten with other's value, and keys found only in this object
     * are kept. The boolean from put is discarded, so an entry that fails to store is not
     * reported.
     */
    @Override
    public synchronized void putAll(@NonNull ObjectValue other) {
        // Rewrapping other's JSONObject lets this class's getValue read its entries, whatever
        // ObjectValue implementation other is.
        JsonObjectWrapper wrapper = new JsonObjectWrapper(other.getObject());
        Iterator<String> keys = wrapper.object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = wrapper.getValue(key);
            if (value == null) {
                // Skip any null value.
                continue;
            }

            // Augment the current object store.
            put(key, value);
        }
    }

    @NonNull
    @Override
    public synchronized ObjectValue mergeFrom(@NonNull ObjectValue other) {
        JsonObjectWrapper newWrapper = new JsonObjectWrapper(new JSONObject());
        JsonObjectWrapper oldWrapper = new JsonObjectWrapper(other.getObject());

        // Iterate over the old wrapper values to compare against current payload
        // and figure out any changes.
        Iterator<String> keys = oldWrapper.object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = oldWrapper.getValue(key);
            if (value == null) {
                // Skip any null value.
                continue;
            }

            if (!valueEquals(key, value)) {
                // We have a modified or a new value.
                newWrapper.put(key, value);
            }
        }

        return newWrapper;
    }

    /**
     * Each add method stores its value under key through put while holding the lock, replacing any
     * existing entry, and returns false only if put throws.
     */
    @Override
    public synchronized boolean addInt(@NonNull String key, int value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addFloat(@NonNull String key, float value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addBoolean(@NonNull String key, boolean value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addLong(@NonNull String key, long value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addDouble(@NonNull String key, double value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addString(@NonNull String key, @NonNull String value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addObject(@NonNull String key, @NonNull ObjectValue value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addArray(@NonNull String key, @NonNull ArrayValue value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean addElement(@NonNull String key, @NonNull JsonElement value) {
        // Stores the element's wrapped value, for example JSONObject.NULL for a null element,
        // converted like any other put.
        return put(key, value.getValue());
    }

    @Override
    @NonNull
    public synchronized ObjectValue copy() {
        return parse((object instanceof JSONObject) ? JSONObjectInstrumentation.toString(object) : object.toString());
    }

    @NonNull
    public static ObjectValue empty() {
        return new JsonObjectWrapper(new JSONObject());
    }

    @NonNull
    public static ObjectValue wrap(@NonNull JSONObject object) {
        return new JsonObjectWrapper(object);
    }

    /**
     * Parse the JSON payload and return an instance of this type, or an
     * empty instance when the payload cannot be parsed.
     */
    @NonNull
    public static ObjectValue parse(@NonNull String payload) {
        return parse(payload, true);
    }

    @Override
    @NonNull
    public synchronized JSONObject getObject() {
        return object;
    }

    @Override
    @NonNull
    public synchronized JsonElement asElement() {
        // Wraps this wrapper itself rather than its JSONObject, so the element reflects later
        // changes to this object.
        return JsonValue.fromObjectValue(this);
    }

    @Override
    @NonNull
    public synchronized String toString() {
        String str = (object instanceof JSONObject) ? JSONObjectInstrumentation.toString(object) : object.toString();
        if (str == null) {
            str = "{}";
        }
        return str;
    }

    @NonNull
    @Override
    public synchronized String toJsonString() {
        try {
            // Indents by two spaces; a serialization exception yields the empty-object literal
            // below instead of propagating.
            return (object instanceof JSONObject) ? JSONObjectInstrumentation.toString(object,2) : object.toString(2);
        } catch (Exception e) {
            // Swallow exception
        }

        return "{}";
    }

    /**
     * Takes no lock: the synchronized add methods and putAll call it on this object, while
     * mergeFrom calls it on its fresh result. Any exception from conversion or from JSONObject.put
     * becomes false.
     */
    public final boolean put(@NonNull String key, @NonNull Object value) {
        try {
            object.put(key, CollectionUtils.toJsonValue(value));
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public synchronized void clear() {
        // Removes entries one by one through the key iterator, leaving the same JSONObject
        // instance in place, so holders of getObject see it emptied.
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            keys.next();
            keys.remove();
        }
    }

    @Override
    public synchronized boolean remove(@NonNull String key) {
        // JSONObject.remove returns the removed value, so this is false when the key was absent.
        return object.remove(key) != null;
    }

    @Override
    public synchronized boolean has(@NonNull String key) {
        return object.has(key);
    }

    @Override
    @NonNull
    public synchronized List<String> keys() {
        // Copies the keys into a new list, so the caller can iterate or change it without touching
        // the backing object.
        List<String> list = new ArrayList<String>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            list.add(keys.next());
        }

        return list;
    }

    /**
     * Equal when both hold the same number of keys and every key of this object has a matching
     * value in the other, per valueEquals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JsonObjectWrapper other = (JsonObjectWrapper) obj;

        // Snapshot the entries of this under its own lock, so only one wrapper lock is held at a
        // time.
        List<String> keyList = new ArrayList<String>();
        List<Object> valueList = new ArrayList<Object>();
        // Taking the two locks one after another rather than nested means a.equals(b) and
        // b.equals(a) running on two threads cannot deadlock.
        synchronized (this) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object lhsValue = getValue(key);
                // A key whose converted value is null makes the objects unequal outright;
                // returning here releases this wrapper's lock.
                if (lhsValue == null) {
                    return false;
                }

                keyList.add(key);
                valueList.add(lhsValue);
            }
        }

        synchronized (other) {
            // Do a fast-fail check for both objects having the same length.
            if (keyList.size() != other.length()) {
                return false;
            }

            // Both objects are empty, therefore equal.
            if (keyList.isEmpty()) {
                return true;
            }

            for (int i = 0; i < keyList.size(); i++) {
                if (!other.valueEquals(keyList.get(i), valueList.get(i))) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public synchronized int hashCode() {
        return toString().hashCode();
    }

    @Override
    public synchronized int length() {
        return object.length();
    }
}
