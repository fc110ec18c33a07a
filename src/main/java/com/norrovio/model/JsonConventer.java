/*
 * Static helpers that assemble request payloads: JSON objects for agreement, email and phone sync,
 * push history and user properties, plus a name–value pair list for a GPS position. Each call
 * builds a fresh object from its arguments and keeps no state. Key names differ between payloads.
 * Agreement sync and push history use "appSimpleId", while email and phone sync use
 * "applicationId".
 */
package com.norrovio.model;

import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.net.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConventer {
    public static JSONObject getAgreementSyncJsonObject(String appSimpleId, String uuid, boolean monitored, String vendorId) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", uuid);
        jsonObject.put("appSimpleId", appSimpleId);
        // Stored as a JSON boolean, not a string.
        jsonObject.put("monitored", monitored);
        jsonObject.put("vendorId", vendorId);
        return jsonObject;
    }

    public static JSONObject getEmailSyncJsonObject(String applicationId, String uuid, String email, String vendorId) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", uuid);
        jsonObject.put("applicationId", applicationId);
        jsonObject.put("email", email);
        jsonObject.put("vendorId", vendorId);
        return jsonObject;
    }

    public static JSONObject getPhoneSyncJsonObject(String applicationId, String uuid, String phoneNumber, String vendorId) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", uuid);
        jsonObject.put("applicationId", applicationId);
        // The phone number goes out under the key "phone".
        jsonObject.put("phone", phoneNumber);
        jsonObject.put("vendorId", vendorId);
        return jsonObject;
    }

    public static JSONObject getPushHistory(String vendorId, String appSimpleId, String uuid) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("vendorId", vendorId);
        jsonObject.put("appSimpleId", appSimpleId);
        jsonObject.put("uuid", uuid);
        return jsonObject;
    }

    /**
     * Wraps the list in an object with the uuid and a "property" array holding one key/value/type
     * object per entry, in list order. An empty list gives an empty array, and a null list throws
     * NullPointerException when iterated.
     */
    public static JSONObject getUserPropertyJsonObject(String uuid, List<UserProperties> userProperties) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid",uuid);
        final JSONArray array = new JSONArray();
        for (UserProperties userProperty : userProperties) {
            final JSONObject arObject = new JSONObject();
            arObject.put("key",userProperty.getKey());
            arObject.put("value",userProperty.getValue());
            arObject.put("type",userProperty.getType());
            array.put(arObject);
        }
        jsonObject.put("property",array);

        return jsonObject;
    }

    /**
     * Produces four pairs in fixed order: uuid, latitude, longitude, timestamp. The uuid is read
     * from the gateway and the timestamp is the current epoch milliseconds as a decimal string.
     * Latitude and longitude pass through exactly as given.
     */
    public static List<Pair> prepareGpsPositionParams(String latitude, String longitude, PreferencesGateway gateway) {
        final List<Pair> params = new ArrayList<Pair>();
        params.add(new Pair("uuid", gateway.getAmUuid()));
        params.add(new Pair("latitude", latitude));
        params.add(new Pair("longitude", longitude));
        params.add(new Pair("timestamp", String.valueOf(System.currentTimeMillis())));
        return params;
    }

    /**
     * Single-property variant: key, value and type sit at the top level beside uuid instead of
     * inside a "property" array.
     */
    public static JSONObject getUserPropertyJsonObject(String uuid, UserProperties userProperties) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid",uuid);
            jsonObject.put("key",userProperties.getKey());
            jsonObject.put("value",userProperties.getValue());
            jsonObject.put("type",userProperties.getType());


        return jsonObject;
    }
}
