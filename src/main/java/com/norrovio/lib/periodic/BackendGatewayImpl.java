/*
 * Builds a parameter list of the stored uuid, application id and vendor id, then one pair per
 * mapping entry, and posts it to the endpoint's updateMapping path. updateMapping returns true
 * only for a 200 answer and declares IOException, which the caller must handle.
 */
package com.norrovio.lib.periodic;

import android.content.Context;

import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.Pair;
import com.norrovio.net.Request;
import com.norrovio.net.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends this device's locale, system version, time zone and model for its uuid.
 */
class BackendGatewayImpl {

    private final Context context;

    BackendGatewayImpl(Context context) {
        this.context = context;
    }

    boolean updateMapping(Map<String, String> mapping) throws IOException {
        AmAppConfig config = new AmAppConfig(context);
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("uuid", new PreferencesGateway(context).getAmUuid()));
        params.add(new Pair("applicationId", config.getApplicationId()));
        params.add(new Pair("vendorId", config.getVendorId()));
        // Entries follow the three fixed pairs in the map's iteration order; a key named uuid adds
        // a second pair rather than replacing the first.
        for (Map.Entry<String, String> entry : mapping.entrySet()) {
            params.add(new Pair(entry.getKey(), entry.getValue()));
        }
        Response response = AmNetUtils.post(new Request("POST", config.getEndpoint() + "/tracking/updateMapping.json", null,
                Request.RequestType.UPDATE_MAPPING, params));
        return response != null && response.status == 200;
    }
}
