/*
 * Collects typed key/value properties that the caller attaches to monitor calls or user
 * properties. Each addProperty overload stores the value as a string together with a type tag, and
 * a later call with the same key replaces the earlier entry whatever its type. The two getters
 * return unmodifiable snapshots, one keeping the PropertyType objects and one keeping only the
 * string values.
 */
package com.norrovio.lib;

import com.norrovio.model.CustomEventDetailType;
import com.norrovio.model.PropertyType;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This class models additional properties that can be sent to backend with each method of AmMonitor and user properties.
 */
public class AmProperties {
    private Map<String, PropertyType> properties = new HashMap<>();

    public void addProperty(String key, String value) {
        properties.put(key, new PropertyType(value, CustomEventDetailType.STRING));
    }

    /**
     * A new map holds the same PropertyType objects, so later addProperty calls do not change the
     * snapshot but the entries themselves are shared.
     */
    public Map<String, PropertyType> getPropertiesCopy() {
        Map<String, PropertyType> result = new HashMap<>();
        for (Map.Entry<String, PropertyType> entry : properties.entrySet()) {
            result.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * Drops the type tags, so these values serialize as plain strings in events.
     */
    public Map<String, String> getPropertiesCopyWithoutType() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, PropertyType> entry : properties.entrySet()) {
            result.put(entry.getKey(), entry.getValue().getProperty());
        }
        return Collections.unmodifiableMap(result);
    }

    public void addProperty(String key, int value) {
        properties.put(key, new PropertyType(String.valueOf(value), CustomEventDetailType.NUMBER));
    }

    /**
     * BigDecimal.toString can use exponent form; e.g. new BigDecimal("1E+3") is stored as "1E+3".
     */
    public void addProperty(String key, BigDecimal value) {
        properties.put(key, new PropertyType(value.toString(), CustomEventDetailType.NUMBER));
    }

    /**
     * Large or small doubles get exponent form; e.g. 1.0E7 is stored as "1.0E7" and 1.5 as "1.5".
     */
    public void addProperty(String key, double value) {
        properties.put(key, new PropertyType(String.valueOf(value), CustomEventDetailType.NUMBER));
    }

    public void addProperty(String key, boolean value) {
        properties.put(key, new PropertyType(String.valueOf(value), CustomEventDetailType.BOOLEAN));
    }

    /**
     * Stored as epoch milliseconds, not as formatted text; a null Date throws
     * NullPointerException.
     */
    public void addProperty(String key, Date value) {
        properties.put(key, new PropertyType(String.valueOf(value.getTime()), CustomEventDetailType.DATE));
    }
}
