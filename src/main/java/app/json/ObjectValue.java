/*
 * Declares keyed access to a JSON object: typed getters that take a default or an init flag, key
 * listing and removal, serialization, and add methods that store a value under a key. It also
 * defines comparison and bulk operations (valueEquals, copy, mergeFrom and putAll), and asElement
 * for viewing the object as a JsonElement. JsonObjectWrapper implements it over an org.json
 * JSONObject.
 */
package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

@AnyThread
public interface ObjectValue {
    @NonNull
    JsonElement asElement();

    @Nullable
    JsonElement optElementOrNull(@NonNull String key, boolean init);

    @Nullable
    ObjectValue optElement(@NonNull String key, boolean init);

    @Nullable
    Boolean optBoolean(@NonNull String key, @Nullable Boolean defaultValue);

    @Nullable
    Integer optInteger(@NonNull String key, @Nullable Integer defaultValue);

    @Nullable
    Long optLong(@NonNull String key, @Nullable Long defaultValue);

    @Nullable
    Float optFloat(@NonNull String key, @Nullable Float defaultValue);

    @Nullable
    Double optDouble(@NonNull String key, @Nullable Double defaultValue);

    @Nullable
    String  getString(@NonNull String key, @Nullable String defaultValue);

    List<String> keys();

    int length();

    boolean remove(@NonNull String key);

    void clear();

    boolean has(@NonNull String key);

    @NonNull
    JSONObject getObject();

    @NonNull
    String toJsonString();

    @Nullable
    ArrayValue optJsonArray(@NonNull String key, boolean init);

    @Nullable
    ArrayValue optArray(@NonNull String key, @Nullable ArrayValue defaultValue);

    boolean valueEquals(@NonNull String key, @NonNull Object value);

    @NonNull
    ObjectValue copy();

    /**
     * In JsonObjectWrapper this returns a new object holding only the entries of other that are
     * new or differ from this one, and changes neither input.
     */
    @NonNull
    ObjectValue mergeFrom(@NonNull ObjectValue other);

    /**
     * In JsonObjectWrapper, other's non-null entries overwrite or extend this object in place.
     */
    void putAll(@NonNull ObjectValue other);

    boolean addArray(@NonNull String key, @NonNull ArrayValue value);

    boolean addObject(@NonNull String key, @NonNull ObjectValue value);

    boolean addString(@NonNull String key, @NonNull String value);

    boolean addLong(@NonNull String key, long value);

    boolean addInt(@NonNull String key, int value);

    boolean addDouble(@NonNull String key, double value);

    boolean addBoolean(@NonNull String key, boolean value);

    boolean addElement(@NonNull String key, @NonNull JsonElement value);

    boolean addFloat(@NonNull String key, float value);

    @Override
    @NonNull
    String toString();
}
