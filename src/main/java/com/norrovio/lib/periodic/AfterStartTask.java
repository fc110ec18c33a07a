package com.norrovio.lib.periodic;

import android.content.Context;
import android.util.Log;

import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.SendJsonAsyncTask;
import com.norrovio.lib.helper.SendUserPropertiesAsyncTask;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.helper.SyncTools;
import com.norrovio.model.JsonConventer;
import com.norrovio.net.JsonRequest;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.List;

import org.json.JSONObject;

/**
 * An early return below still counts as processed for its TaskWrapper, because that flag is set
 * whenever processTask returns without throwing.
 */
@Instrumented
class AfterStartTask extends AbstractPeriodicTask {

    public AfterStartTask(Context context, AmAppConfig appConfig) {
        super(context, appConfig);
    }

    @Override
    public void processTask() {
        Log.d("NorroVio", "AfterStartTask");
        // Both sends need the network and a uuid issued by the server. Without either, nothing is
        // queued.
        if (!SyncTools.isOnline(context)) {
            return;
        }
        PreferencesGateway prefs = new PreferencesGateway(context);
        if (!StringTools.hasLength(prefs.getAmUuid())) {
            return;
        }
        sendSynchProperties();
        sendEmailAndPhone(prefs);
    }

    /**
     * Each channel is sent only while its stored-on-server flag is false. Both flags are read from
     * prefs, and prefs is also handed to each SendJsonAsyncTask.
     */
    private void sendEmailAndPhone(PreferencesGateway prefs) {
        String amUuid = prefs.getAmUuid();
        // The uuid is checked again because this method reads prefs afresh instead of reusing the
        // value checked in processTask.
        if (StringTools.hasLength(amUuid) &&
                !(prefs.isEmailStoredOnServer() && prefs.isPhoneStoredOnServer())) {
            if (!prefs.isEmailStoredOnServer()) {
                SendJsonAsyncTask task = new SendJsonAsyncTask(prefs);
                // A failure while building or queuing one request is logged and does not stop the
                // other channel.
                try {
                    JSONObject emailSyncJson;
                    JsonRequest emailSyncRequest = new JsonRequest(config.getEndpoint() + "/tracking/emailAddressSync.json",
                            !((emailSyncJson = JsonConventer.getEmailSyncJsonObject(
                                    config.getApplicationId(),
                                    amUuid,
                                    prefs.getEmail(),
                                    config.getVendorId())) instanceof JSONObject)
                                    ? emailSyncJson.toString() : JSONObjectInstrumentation.toString(emailSyncJson));
                    AsyncTaskInstrumentation.executeOnExecutor(task, AmExecutor.Wrapper.executor,
                            new JsonRequest[]{emailSyncRequest});
                } catch (Exception e) {
                    SentryLogcatAdapter.e("NorroVio", "Couldn't send email", e);
                }
            }
            if (!prefs.isPhoneStoredOnServer()) {
                SendJsonAsyncTask task = new SendJsonAsyncTask(prefs);
                try {
                    JSONObject emailSyncJson;
                    // This uses the same payload builder as the email sync, with the phone value
                    // in place of the email.
                    JsonRequest emailSyncRequest = new JsonRequest(config.getEndpoint() + "/tracking/msisdnSync.json",
                            !((emailSyncJson = JsonConventer.getEmailSyncJsonObject(
                                    config.getApplicationId(),
                                    amUuid,
                                    prefs.getPhone(),
                                    config.getVendorId())) instanceof JSONObject)
                                    ? emailSyncJson.toString() : JSONObjectInstrumentation.toString(emailSyncJson));
                    AsyncTaskInstrumentation.executeOnExecutor(task, AmExecutor.Wrapper.executor,
                            new JsonRequest[]{emailSyncRequest});
                } catch (Exception e) {
                    SentryLogcatAdapter.e("NorroVio", "Couldn't send phone", e);
                }
            }
        }
    }

    /**
     * The empty array passes no arguments. SendUserPropertiesAsyncTask gathers what it sends
     * itself.
     */
    private void sendSynchProperties() {
        AsyncTaskInstrumentation.executeOnExecutor(new SendUserPropertiesAsyncTask(context),
                AmExecutor.Wrapper.executor, new List[0]);
    }

}
