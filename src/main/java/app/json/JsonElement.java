package app.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Base interface for accessing JSON elements parsed from incoming results.
 */
@AnyThread
public interface JsonElement {
    /**
     * Get the native JSON type associated to this instance.
     */
    @NonNull
    ValueType getType();

    /**
     * Get the value that is wrapped by this instance.
     * <p>
     * If this type is <code>null</code>, this value will hold a reference to
     * a singleton instance of <code>JSONObject.NULL</code> object instance.
     */
    @NonNull
    Object getValue();

    /**
     * Returns <code>true</code> if element is null.
     */
    boolean isNull();

    /**
     * Returns <code>true</code> if the type of the element is supported.
     */
    boolean isValid();

    /**
     * Returns the value of this element as a JSON object.
     */
    @NonNull
    ObjectValue asJsonObject();

    /**
     * Returns the value of this element as a JSON array.
     */
    @NonNull
    ArrayValue asJsonArray();

    /**
     * Returns a string converted value associated to this element.
     */
    @NonNull
    String asString();

    @Override
    @NonNull
    String toString();
}
