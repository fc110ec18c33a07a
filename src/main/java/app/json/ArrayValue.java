/*
 * Declares index-based access to a JSON array. The typed getters take either a caller-supplied
 * default or an init flag. The interface also covers length and serialization, plus add methods
 * whose allowDuplicates flag lets an implementation refuse a value that is already present.
 * JsonArrayWrapper implements it over an org.json JSONArray.
 */
package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

@AnyThread
public interface ArrayValue {
    @Nullable
    Boolean optBoolean(int index, @Nullable Boolean defaultValue);

    @Nullable
    Integer optInteger(int index, @Nullable Integer defaultValue);

    @Nullable
    Long optLong(int index, @Nullable Long defaultValue);

    @Nullable
    Float optFloat(int index, @Nullable Float defaultValue);

    @Nullable
    Double optDouble(int index, @Nullable Double defaultValue);

    @Nullable
    String optString(int index, @Nullable String defaultValue);

    @Nullable
    ObjectValue optJsonObject(int index, boolean init);

    @Nullable
    ArrayValue  optJsonArray(int index, boolean init);

    int length();

    @NonNull
    JSONArray getArray();

    @NonNull
    String toJsonString();

    /**
     * In JsonArrayWrapper, each add method returns false only when allowDuplicates is false and an
     * equal value is already stored; otherwise it appends.
     */
    boolean addArray(@NonNull ArrayValue value, boolean allowDuplicates);

    boolean addObject(@NonNull ObjectValue value, boolean allowDuplicates);

    boolean addString(@NonNull String value, boolean allowDuplicates);

    boolean addDouble(double value, boolean allowDuplicates);

    boolean addLong(long value, boolean allowDuplicates);

    boolean addFloat(float value, boolean allowDuplicates);

    boolean addInt(int value, boolean allowDuplicates);

    boolean addBoolean(boolean value, boolean allowDuplicates);
}
