/*
 * Obtains a per-install UUID from the tracking endpoint and builds the device description sent
 * with that request. createAndInit builds an instance and, when PreferencesGateway holds no UUID,
 * calls register(), which runs RegisterFirstEventTask on AmExecutor's executor. RegisterUuidTask
 * then calls the static getUuid with this instance's context, vendorId and applicationId. getUuid
 * returns the stored UUID if there is one; otherwise it performs a GET whose 200 response is
 * parsed for the UUID, and every other outcome ends in IOException.
 */
package com.norrovio.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.model.DeviceType;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.Pair;
import com.norrovio.net.Request;
import com.norrovio.net.Response;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class EndpointConnection {
    /**
     * Package-private so RegisterUuidTask can read context, vendorId and applicationId through its
     * owner's connection; uuid is only filled by registerUuidWhenNeed from preferences.
     */
    Context context;
    String applicationId;
    String vendorId;
    String uuid;
    PreferencesGateway preferencesGateway;

    static final ReentrantLock lock = new ReentrantLock();

    public EndpointConnection(Context context, String appId, String vendorId) {
        this.preferencesGateway = new PreferencesGateway(context);
        this.context = context;
        this.applicationId = appId;
        this.vendorId = vendorId;
    }

    /**
     * Null or empty gives ""; otherwise only the first character is upper-cased, so "acme" becomes
     * "Acme".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Create and init EndpointConnection
     *
     * @param context       context
     * @param applicationId application id
     * @param vendorId      vendor id
     * @return EndpointConnection instance
     */

    public static EndpointConnection createAndInit(Context context, String applicationId, String vendorId) {
        EndpointConnection endpointConnection = new EndpointConnection(context, applicationId, vendorId);
        endpointConnection.registerUuidWhenNeed();
        return endpointConnection;
    }

    /**
     * Manufacturer "acme" with model "X1" gives "Acme X1", while model "acme X1" starts with the
     * manufacturer and becomes "Acme X1" through capitalize(model); the prefix test is
     * case-sensitive, and an "Unknown..." manufacturer is first replaced by "Emulator".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.startsWith("Unknown")) {
            manufacturer = "Emulator";
        }
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getDeviceType(Context context) {
        if (isTablet(context)) {
            return DeviceType.TABLET.name();
        }
        return DeviceType.PHONE.name();
    }

    private static List<Pair> getRegisterUuidParams(Context context, String vendorId, String applicationId) {
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("vendorId", vendorId));
        params.add(new Pair("applicationId", applicationId));
        // Locale.toString() gives forms like "en_US"; system is the same "ANDROID" on every
        // request.
        params.add(new Pair("locale", context.getResources().getConfiguration().locale.toString()));
        params.add(new Pair("deviceType", EndpointConnection.getDeviceType(context)));
        params.add(new Pair("system", "ANDROID"));
        params.add(new Pair("deviceModel", EndpointConnection.getDeviceName()));
        return params;
    }

    /**
     * Builds a fresh PreferencesGateway on each call; a non-empty stored UUID returns without
     * network access, otherwise the endpoint comes from AmAppConfig. The result is returned but
     * not stored here.
     */
    public static String getUuid(Context context, String vendorId, String applicationId) throws IOException {
        PreferencesGateway preferencesGateway = new PreferencesGateway(context);
        if (StringTools.hasLength(preferencesGateway.getAmUuid())) {
            return preferencesGateway.getAmUuid();
        }
        return tryToRegisterUuid(context, vendorId, applicationId, new AmAppConfig(context).getEndpoint());
    }

    /**
     * Always throws, with the HTTP status in the message; the String return type lets
     * tryToRegisterUuid use it in a return statement.
     */
    private static String handleError(Response response) throws IOException {
        String errorMessage = "Error during registering UUID: server responded with status " + response.status;
        Log.d("NorroVio", errorMessage);
        throw new IOException(errorMessage);
    }

    /**
     * Succeeds only for JSON with status "OK" and a non-empty uuid: {"status":"OK","uuid":"u1"}
     * yields "u1". Malformed JSON, a missing key or another status are swallowed and end in the
     * same IOException as a server error.
     */
    private static String handleHttpOkResponse(Response response) throws IOException {
        String responseString = new String(response.body);
        String uuid = null;
        try {
            JSONObject jo = new JSONObject(responseString);
            if ("OK".equals(jo.getString("status"))) {
                uuid = jo.getString("uuid");
            }
        } catch (JSONException ignored){
        }
        if (StringTools.hasLength(uuid)) {
            return uuid;
        } else {
            throw new IOException("Error during registering UUID: server responded with status " + response.status);
        }
    }

    /**
     * getAmUuid already maps an empty value to null; registration only starts here asynchronously,
     * so uuid stays null after this returns when none was stored.
     */
    private void registerUuidWhenNeed() {
        uuid = preferencesGateway.getAmUuid();
        if (uuid == null || uuid.length() <= 0) {
            register();
        }
    }

    /**
     * When initLibrary reports missing required properties, none of the registration id, phone or
     * email is sent and the failure is only logged.
     */
    final void tryToRegisterUserConfig(Context context) {
        Log.d("NorroVio", "Try to register RegId, Phone and Email afret register UUID");
        try {
            AmMonitoring amMonitoring = AmMonitor.initLibrary(context);
            amMonitoring.sendRegId(preferencesGateway.getRegistrationId());
            amMonitoring.syncMsisdn(preferencesGateway.getPhone());
            amMonitoring.syncEmail(preferencesGateway.getEmail());
        } catch (NotFoundRequiredPropertiesException e) {
            SentryLogcatAdapter.d("NorroVio", "Fail to store RegistrationId/Phone/Email");
        }
    }

    private static String tryToRegisterUuid(Context context, String vendorId, String applicationId, String endpointUrl) throws IOException {
        Log.d("NorroVio", "Register uuid triggered");
        Request request = new Request("GET", endpointUrl + "/tracking/registerUuid.json", null, Request.RequestType.EVENT, getRegisterUuidParams(context, vendorId, applicationId));
        Response response = AmNetUtils.get(request);
        // Only exactly 200 counts as success; any other status, including other 2xx codes, goes to
        // handleError. IOException from AmNetUtils.get propagates through getUuid.
        if (response.status != 200) {
            return handleError(response);
        } else {
            return handleHttpOkResponse(response);
        }
    }

    /**
     * Register UUID for user
     */
    public void register() {
        // Returns at once; the three null Void values are the AsyncTask params, and the task runs
        // on the shared AmExecutor executor through the New Relic wrapper.
        AsyncTaskInstrumentation.executeOnExecutor(new RegisterFirstEventTask(this), AmExecutor.Wrapper.executor, new Void[]{null, null, null});
    }

    private static boolean isTablet(Context context) {
        // Masks the screen-size bucket of screenLayout; 3 and 4 are SCREENLAYOUT_SIZE_LARGE and
        // XLARGE, so large and extra-large screens count as tablets and small, normal or undefined
        // sizes as phones.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }
}
