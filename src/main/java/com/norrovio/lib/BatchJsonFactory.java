/*
 * Builds the JSON body for sending a batch of stored events: an envelope with uuid, application
 * id, vendor id, the device's current default time zone and a request type, plus an "events" array
 * holding each event's toBatchJsonObject. It returns null when no uuid is stored, so callers must
 * handle a missing body. An empty list still produces an envelope with an empty "events" array.
 */
package com.norrovio.lib;

import android.content.Context;

import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.model.AbstractEvent;
import com.norrovio.model.Event;
import com.norrovio.net.Request;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BatchJsonFactory {

    private static final String APPLICATION_ID = "applicationId";
    private static final String REQUEST_TYPE = "requestType";
    private static final String EVENTS = "events";
    private static final String TIMEZONE = "timezone";
    private static final String UUID = "uuid";
    private static final String VENDOR_ID = "vendorId";

    public static <T> String createJson(Context context, List<AbstractEvent> abstractEventList,
                                        Class<T> clasz) throws JSONException {

        PreferencesGateway preferencesGateway = new PreferencesGateway(context);
        AmAppConfig appConfig = new AmAppConfig(context);
        String amUuid = preferencesGateway.getAmUuid();
        if (!StringTools.hasLength(amUuid)) return null;
        JSONObject result = new JSONObject();
        result.put(UUID, amUuid);
        result.put(APPLICATION_ID, appConfig.getApplicationId());
        result.put(VENDOR_ID, appConfig.getVendorId());
        result.put(TIMEZONE, TimeZone.getDefault().getID());
        // The class argument only picks the request type and is not checked against the list
        // contents.
        result.put(REQUEST_TYPE, chooseRequestType(clasz));
        JSONArray jsonArray = new JSONArray();
        for (AbstractEvent abstractEvent : abstractEventList) {
            jsonArray.put(abstractEvent.toBatchJsonObject());
        }
        result.put(EVENTS, jsonArray);
        return result.toString();
    }

    /**
     * Only Event.class maps to EVENTS_BATCH; any other class, including AbstractEvent or null,
     * yields CUSTOM_EVENTS_BATCH.
     */
    private static <T> Request.RequestType chooseRequestType(Class<T> clasz) {
        if (clasz == Event.class) {
            return Request.RequestType.EVENTS_BATCH;
        }
        return Request.RequestType.CUSTOM_EVENTS_BATCH;
    }
}
