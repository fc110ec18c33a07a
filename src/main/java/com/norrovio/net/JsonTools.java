/*
 * Converts between flat string-to-string maps and JSON object text with org.json. The public
 * wrappers log or swallow failures and return an empty string or empty map instead of throwing.
 */
package com.norrovio.net;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class JsonTools {

    private static String marshall(Map<String, String> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // A null value removes the key instead of storing JSON null, so such entries are left
            // out of the output.
            json.put(entry.getKey(), entry.getValue());
        }
        return JSONObjectInstrumentation.toString(json);
    }

    public static String marshallMap(Map<String, String> extras) {
        String stringResult = "";
        try {
            stringResult = marshall(extras);
        } catch (Exception e) {
            SentryLogcatAdapter.d("NorroVio", "Could not marshall map with details due to " + e.getMessage());
        }
        return stringResult;
    }

    public static Map<String, String> stringJsonToMap(String stringJson) {
        Map<String, String> result = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(stringJson);
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                // getString coerces numbers and booleans to their text, so every value fits the
                // string map.
                String value = jsonObject.getString(key);
                result.put(key, value);
            }
        } catch (JSONException e) {
            SentryLogcatAdapter.e("NorroVio", "Cannot parse json string to map", e);
        }
        return result;
    }

    private static Map<String, String> unmarshall(String str) throws JSONException {
        Map<String, String> map = new HashMap<>();
        JSONObject jObject = new JSONObject(str);
        // names() gives null for an empty object, so "{}" fails here, and unmarshallMap turns that
        // failure into an empty map.
        JSONArray jArray = jObject.names();
        for (int i = 0; i < jArray.length(); i++) {
            map.put(jArray.getString(i), jObject.getString(jArray.getString(i)));
        }
        return map;
    }

    public static Map<String, String> unmarshallMap(String str) {
        try {
            return unmarshall(str);
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
