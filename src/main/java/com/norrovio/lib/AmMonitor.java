/*
 * Records screen, click, launch and custom events, user properties, contact details, location and
 * push callbacks, and sends them to the configured backend endpoint. initLibrary checks the
 * configuration, starts the periodic tasks and only then builds an instance. Screen, click and
 * custom events are dropped unless the monitoring agreement stored in PreferencesGateway is true.
 * The startTime field links the start path to eventEnded, which turns it into the active duration
 * of the screen. Registration id, email and phone are compared with the stored value and a
 * stored-on-server flag to skip repeat sends. Network work runs as async tasks, mostly on
 * AmExecutor.Wrapper.executor; only getPushHistory waits for its result.
 */
package com.norrovio.lib;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norrovio.db.user.properties.SyncUserProperties;
import com.norrovio.db.user.properties.UserPropertiesContact;
import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.fcm.SendRegIdAsyncTask;
import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.PushHistoryRecord;
import com.norrovio.lib.helper.PushHistoryResponse;
import com.norrovio.lib.helper.SendJsonAsyncTask;
import com.norrovio.lib.helper.SendJsonObjectAsyncTask;
import com.norrovio.lib.helper.SendUserPropertiesAsyncTask;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.helper.SyncTools;
import com.norrovio.lib.periodic.PeriodicSyncTrigger;
import com.norrovio.lib.periodic.PeriodicTasksExecutor;
import com.norrovio.lib.push.PushCallback;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.CustomEvent;
import com.norrovio.model.Event;
import com.norrovio.model.JsonConventer;
import com.norrovio.model.PropertyType;
import com.norrovio.model.RegistrationId;
import com.norrovio.model.ResponseStatus;
import com.norrovio.model.StepInfo;
import com.norrovio.model.UserProperties;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.JsonRequest;
import com.norrovio.net.Pair;
import com.norrovio.net.Request;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * This class is the core application class, it controls synchronization and monitoring
 */
@Instrumented
public class AmMonitor implements AmMonitoring {

    /**
     * Set by each start, click or launch event and read by eventEnded; it stays 0 until the first
     * of these on this instance.
     */
    private long startTime;
    private Context context;
    private PreferencesGateway preferencesGateway;
    private AmAppConfig appConfig;
    private UserPropertiesContact userPropertiesContact;

    private AmMonitor(Context context, AmAppConfig appConfig) {
        this.context = context;
        preferencesGateway = new PreferencesGateway(context);
        this.appConfig = appConfig;
        this.userPropertiesContact = new UserPropertiesContact(context);
    }

    /**
     * True only when the value equals the stored one and the backend already confirmed it, so a
     * changed value or an unconfirmed one is sent again; oldString must not be null.
     */
    private boolean alreadySynchronized(String oldString, String newString, boolean isSavedOnBackend) {
        if (oldString.equals(newString) && isSavedOnBackend) {
            Log.i("NorroVio", "Value: " + oldString + " is already stored on server");
            return true;
        }
        return false;
    }

    /**
     * The configured launch time is in minutes; e.g. "30" gives 30 * 60 * 1000 = 1,800,000 ms, and
     * a non-numeric value makes Long.valueOf throw NumberFormatException.
     */
    private void applicationLaunchCheck(String moduleId, AmProperties properties) {
        String lastStart = preferencesGateway.getLastAppStarted();
        long maxAppLaunchTimeMillis = Long.valueOf(appConfig.getLaunchTime()) * 60 * 1000;
        // A LAUNCH event is recorded only when SyncTools.shouldBeSynced accepts the last stored
        // start time against this window; eventEnded refreshes that time.
        if (SyncTools.shouldBeSynced(lastStart, maxAppLaunchTimeMillis)) {
            eventStarted(moduleId, properties, Event.EventType.LAUNCH);
        }
    }

    /**
     * checkRequiredProperties throws before anything is scheduled, so a misconfigured app gets no
     * periodic tasks and no instance. Every call builds a new instance and calls
     * executePeriodicTasks again.
     */
    public static AmMonitor initLibrary(Context context) throws NotFoundRequiredPropertiesException {

        AmAppConfig appConfig = new AmAppConfig(context);
        appConfig.checkRequiredProperties();
        PeriodicTasksExecutor.getInstance().executePeriodicTasks(context, appConfig);
        return new AmMonitor(context, appConfig);
    }

    /**
     * Reports an action taken on a push; this path does not check the monitoring agreement and
     * stops only when no uuid is stored.
     */
    private void pushCallback(PushCallbackDto pushCallbackDto, PushCallback pushCallback, Event.EventType action, String id) {
        String amUuid = preferencesGateway.getAmUuid();
        if (amUuid == null) return;

        Map<String, String> values = new HashMap<>();
        values.put("cid", pushCallbackDto.getConversationId());
        values.put("mid", pushCallbackDto.getMessageId());
        values.put("pushId", pushCallbackDto.getPushId());
        values.put("actionId", id);
        values.put("actionType", pushCallback.name());
        String timeZone = TimeZone.getDefault().getID();
        // The application id takes the module-id slot, with no duration, step 0 and no previous
        // module, since a push action belongs to no screen.
        Event event = new Event(appConfig.getApplicationId(), timeZone, System.currentTimeMillis(), 0L, values, action, 0, "");
        new SyncEvent(context, event).executeOnExecutor(AmExecutor.Wrapper.executor);

        // Asks for a sync right away so the callback event is not held until the next periodic
        // run.
        PeriodicSyncTrigger.getInstance(context).triggerSync();
    }

    /**
     * True when StringTools.hasLength rejects the token; the attempt is logged and sendRegId stops
     * before touching preferences.
     */
    private boolean regIdEmpty(String regId) {
        if (StringTools.hasLength(regId)) {
            return false;
        }
        SentryLogcatAdapter.d("NorroVio", "Trying to send empty regId");
        return true;
    }

    private void sendCustomEventToBackend(String moduleId, AmProperties properties) {
        // Unlike the other event sends, this one is started with plain execute() rather than on
        // AmExecutor.Wrapper.executor.
        if (preferencesGateway.getMonitoringAgreement()) {
            CustomEvent customEvent = new CustomEvent(System.currentTimeMillis(),
                    properties.getPropertiesCopyWithoutType(), moduleId, TimeZone.getDefault().getID());
            new SyncCustomEvent(context, customEvent).execute();
            Log.d("NorroVio", "Processed event " + customEvent);
        }
    }

    private void sendEmailToBackend(String email) throws MalformedURLException, ExecutionException, InterruptedException, JSONException {
        String amUuid = preferencesGateway.getAmUuid();
        // With no uuid or no connection nothing is sent, and the flag that syncEmail set to false
        // stays false, so the next syncEmail with the same address tries again.
        if (StringTools.hasLength(amUuid) && SyncTools.isOnline(context)) {
            new SendJsonAsyncTask(preferencesGateway).executeOnExecutor(
                    AmExecutor.Wrapper.executor,
                    new JsonRequest(appConfig.getEndpoint() + "/tracking/emailAddressSync.json",
                            JsonConventer.getEmailSyncJsonObject(
                                    appConfig.getApplicationId(),
                                    amUuid,
                                    email,
                                    appConfig.getVendorId()).toString()
                    )
            );
        }
    }

    /**
     * Builds a fresh instance through initLibrary so a push action can be reported without an
     * existing AmMonitor; missing configuration is only logged.
     */
    private static void sendGcmActionCallback(Context context, PushCallbackDto pushCallbackDto, PushCallback pushCallback, Event.EventType action, String id) {
        try {
            AmMonitor.initLibrary(context)
                    .pushCallback(pushCallbackDto, pushCallback, action, id);
        } catch (NotFoundRequiredPropertiesException e) {
            SentryLogcatAdapter.d("NorroVio", "Not found required properties, check if library is correctly configured");
        }

    }

    /**
     * Runs on a new thread so that configuration checks, periodic task start and preference reads
     * stay off the caller's thread; the arguments are copied into final locals for the anonymous
     * Runnable.
     */
    public static void sendGcmActionCallbackAsync(Context applicationContext, PushCallbackDto pushCallbackDto, PushCallback actionType, Event.EventType eventType, String actionId) {
        final Context context = applicationContext;
        final PushCallbackDto pushCallbackDto1 = pushCallbackDto;
        final PushCallback pushCallback0 = actionType;
        final Event.EventType eventType1 = eventType;
        final String actionId1 = actionId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendGcmActionCallback(context, pushCallbackDto1, pushCallback0, eventType1, actionId1);
            }
        }).start();
    }

    /**
     * Unlike the email and phone sends, this one checks neither the uuid nor connectivity before
     * queueing the request.
     */
    private void sendMonitoringAgreementToBackend(boolean monitoringAgreement) throws JSONException, MalformedURLException {
        String amUuid = preferencesGateway.getAmUuid();

        new SendJsonAsyncTask(preferencesGateway).executeOnExecutor(
                AmExecutor.Wrapper.executor,
                new JsonRequest(appConfig.getEndpoint() + "/api/contact/updateMonitoredStatus.json",
                        JsonConventer.getAgreementSyncJsonObject(
                                appConfig.getApplicationId(),
                                amUuid,
                                monitoringAgreement,
                                appConfig.getVendorId()).toString()
                )
        );
    }

    private void sendMsisdnToBackend(String msisdn) throws MalformedURLException, ExecutionException, InterruptedException, JSONException {
        String amUuid = preferencesGateway.getAmUuid();
        if (StringTools.hasLength(amUuid) && SyncTools.isOnline(context)) {
            new SendJsonAsyncTask(preferencesGateway).executeOnExecutor(
                    AmExecutor.Wrapper.executor,
                    new JsonRequest(appConfig.getEndpoint() + "/tracking/msisdnSync.json",
                            JsonConventer.getPhoneSyncJsonObject(
                                    appConfig.getApplicationId(),
                                    amUuid,
                                    msisdn,
                                    appConfig.getVendorId()).toString()
                    )
            );

        }
    }

    /**
     * Does nothing without the monitoring agreement or without a stored uuid; the GET request's
     * response goes to an EmptyCallback.
     */
    private void sendPositionToBackend(String longitude, String latitude) throws IOException {
        if (preferencesGateway.getMonitoringAgreement()) {
            String amUuid = preferencesGateway.getAmUuid();
            if (!StringTools.hasLength(amUuid)) return;
            List<Pair> params = JsonConventer.prepareGpsPositionParams(longitude,
                    latitude, preferencesGateway);
            AmNetUtils.asyncGet(
                    new Request("GET", appConfig.getEndpoint() + "/tracking/recordLocation.json", null, Request.RequestType.RECORD_LOCATION, params),
                    new EmptyCallback()
            );
        }
    }

    /**
     * Besides reporting the missing uuid, clears the stored-on-server flag so a later sendRegId
     * with the same token is not treated as already synchronized.
     */
    private boolean uuidEmpty(String uuid) {
        if (StringTools.hasLength(uuid)) {
            return false;
        }
        preferencesGateway.storeIsRegIdStoredOnServer(false);
        Log.i("NorroVio", "Trying to send empty uuid in regId");
        return true;
    }

    /**
     * Method is called on full end of the activity
     *
     * @param moduleId   the id of the user click module/screen/activity.
     * @param properties additional data
     */
    @Override
    public void eventEnded(String moduleId, final AmProperties properties) {
        // The end time is saved as the last app start, which the launch check on the next
        // eventStarted compares against.
        setLastAppStarted();
        eventEnded(moduleId, properties, Event.EventType.END);
        PeriodicSyncTrigger.getInstance(context).triggerSync();
    }

    /**
     * Method is called on full start of the activity
     *
     * @param id         the id of the user click module/screen/activity.
     * @param properties additional data
     */
    @Override
    public void eventStarted(String id, final AmProperties properties) {
        // The launch check runs first, so when it fires the LAUNCH event is created before the
        // START event and sets startTime and step info ahead of it.
        applicationLaunchCheck(id, properties);
        eventStarted(id, properties, Event.EventType.START);
    }

    @Override
    public List<PushHistoryRecord> getPushHistory() {
        // Blocks the calling thread on get() until the request task finishes. It returns an empty
        // list for a null response, a status other than OK, or any exception.
        String vendorId = appConfig.getVendorId();
        String applicationId = appConfig.getApplicationId();
        String amUuid = preferencesGateway.getAmUuid();

        PushHistoryResponse response;
        SendJsonObjectAsyncTask<PushHistoryResponse> sendJsonObjectAsyncTask =
                new SendJsonObjectAsyncTask<>(PushHistoryResponse.class);
        try {
            response = sendJsonObjectAsyncTask.executeOnExecutor(
                    AmExecutor.Wrapper.executor,
                    new JsonRequest(appConfig.getEndpoint() + "/api/push/history.json",
                            JsonConventer.getPushHistory(
                                    vendorId,
                                    applicationId,
                                    amUuid).toString()
                    )
            ).get();
            if (response == null || !ResponseStatus.OK.name().equals(response.getStatus())) {
                return Collections.emptyList();
            }
            return response.getPushHistory();
        } catch (Exception e) {
            SentryLogcatAdapter.e("NorroVio", "Failed to get push history", e);
        }
        return Collections.emptyList();
    }

    @Override
    public void resolveRegistrationToken() {

        // The token arrives asynchronously; on success the app subscribes to the "global" topic
        // and the token goes through sendRegId, and failures are only logged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                try {
                    if (!task.isSuccessful()) {
                        SentryLogcatAdapter.w("NorroVio", "ResolveRegistrationToken - GetInstanceId failed", task.getException());
                        return;
                    }

                    if (task.getResult() == null) {
                        SentryLogcatAdapter.w("NorroVio", "ResolveRegistrationToken - GetInstanceId failed - result is empty");
                        return;
                    }

                    String token = task.getResult();
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    sendRegId(token);
                    Log.d("NorroVio", "Token generated " + token);
                } catch (Exception e) {
                    SentryLogcatAdapter.e("NorroVio", "ResolveRegistrationToken failed", e);
                }
            }
        });
    }

    @Override
    public void sendLocation(String longitude, String latitude) {
        try {
            sendPositionToBackend(longitude, latitude);
        } catch (IOException e) {
            SentryLogcatAdapter.e("NorroVio", "Failed to send gps position", e);
        }
    }

    @Override
    public void sendRegId(String regId) {
        // Order matters: the token is stored before the uuid check, so it is kept locally even
        // when it cannot be sent yet, and uuidEmpty then clears the flag so a later call resends
        // it.
        String oldRegId = preferencesGateway.getRegistrationId();
        boolean isSavedOnBackend = preferencesGateway.isRegIdStoredOnServer();
        if (regIdEmpty(regId)) {
            return;
        }
        if (alreadySynchronized(regId, oldRegId, isSavedOnBackend)) {
            return;
        }

        preferencesGateway.storeRegistrationId(regId);

        String amUuid = preferencesGateway.getAmUuid();
        if (uuidEmpty(amUuid)) return;

        Log.d("NorroVio", "Send registrationId");
        try {
            List<Pair> params = new ArrayList<>();
            RegistrationId registrationId = new RegistrationId(regId, appConfig.getVendorId(), preferencesGateway.getAmUuid(), appConfig.getApplicationId());
            Pair data = new Pair("data", registrationId.toJson());
            params.add(data);
            // Any exception while building or queueing the request clears the stored-on-server
            // flag, so the same token is sent again on the next call.
            new SendRegIdAsyncTask(preferencesGateway).executeOnExecutor(AmExecutor.Wrapper.executor, buildRequestRegId(params));
        } catch (Exception e) {
            preferencesGateway.storeIsRegIdStoredOnServer(false);
            SentryLogcatAdapter.e("NorroVio", "Error on sending Registration Id", e);
        }
    }

    @Override
    public void sendUserProperties(AmProperties readonlyProperties) {
        // Nothing happens without the agreement or with null properties. A key missing from the
        // database is synced through SyncUserProperties. A stored key whose value or type text
        // differs is updated and marked unsent, and an unchanged key is left alone. For example,
        // stored "age"="30" NUMBER and new "31" leads to setSend(false) and persist.
        if (preferencesGateway.getMonitoringAgreement()) {
            if (readonlyProperties == null) {
                return;
            }
            Map<String, PropertyType> properties = readonlyProperties.getPropertiesCopy();
            for (Map.Entry<String, PropertyType> entry : properties.entrySet()) {

                UserProperties fromDb = userPropertiesContact.getUserProperty(entry.getKey());
                if (fromDb == null) {
                    UserProperties userProperties = new UserProperties(
                            entry.getKey(),
                            entry.getValue().getProperty(),
                            entry.getValue().getType().toString());
                    new SyncUserProperties(context, userProperties).execute();
                } else {
                    if (!(fromDb.getValue().equals(properties.get(entry.getKey()).getProperty())
                            && fromDb.getType().equals(properties.get(entry.getKey()).getType().toString()))) {
                        fromDb.setSend(false);
                        fromDb.setType(properties.get(entry.getKey()).getType().toString());
                        fromDb.setValue(properties.get(entry.getKey()).getProperty());
                        userPropertiesContact.persist(fromDb);
                    }
                }
            }
            // Started once after the loop, whether or not any property changed.
            new SendUserPropertiesAsyncTask(context).executeOnExecutor(AmExecutor.Wrapper.executor);
        }
    }

    @Override
    public void syncEmail(String email) {
        Log.d("NorroVio", "Sync email action triggered");
        String oldEmail = preferencesGateway.getEmail();
        boolean isSavedOnBackend = preferencesGateway.isEmailStoredOnServer();
        if (alreadySynchronized(email, oldEmail, isSavedOnBackend)) {
            return;
        }
        // The flag is cleared and the new address stored before sending, so a failed or skipped
        // send leaves the email marked unsent and the next call with the same value retries.
        preferencesGateway.storeIsEmailStoredOnServer(false);
        preferencesGateway.setEmail(email);

        try {
            sendEmailToBackend(email);
        } catch (Exception e) {
            SentryLogcatAdapter.d("NorroVio", "Failed to sync email");
        }
    }

    @Override
    public void syncMonitoringAgreement(boolean flag) {
        // Stored locally first, so event recording stops or resumes at once whatever the outcome
        // of the backend call.
        preferencesGateway.setMonitoring(flag);
        try {
            sendMonitoringAgreementToBackend(flag);
        } catch (Exception e) {
            SentryLogcatAdapter.e("NorroVio", "Failed to sync flag", e);
        }
    }


    @Override
    public void syncMsisdn(String phone) {
        Log.d("NorroVio", "Sync phone number action triggered");
        String oldPhone = preferencesGateway.getPhone();
        boolean isSavedOnBackend = preferencesGateway.isPhoneStoredOnServer();
        if (alreadySynchronized(phone, oldPhone, isSavedOnBackend)) {
            return;
        }
        // As with email, clearing the flag before the send makes a failed send retry on the next
        // call with the same number.
        preferencesGateway.storeIsPhoneStoredOnServer(false);
        preferencesGateway.setPhone(phone);

        try {
            sendMsisdnToBackend(phone);
        } catch (Exception e) {
            SentryLogcatAdapter.d("NorroVio", "Failed to sync phone number");
        }
    }

    /**
     * Shared by the START, LAUNCH and CLICKED events, so each of them resets startTime. Step
     * number and previous module come from preferences, which are updated for this id and action.
     */
    private void eventStarted(String id, final AmProperties properties, Event.EventType action) {

        if (!preferencesGateway.getMonitoringAgreement()){
            return;
        }

        startTime = System.currentTimeMillis();
        StepInfo stepInfo = preferencesGateway.getAndUpdateStepInfo(id, action, appConfig);
        Event event = new Event(
                id,
                TimeZone.getDefault().getID(),
                System.currentTimeMillis(),
                0L,
                properties.getPropertiesCopyWithoutType(),
                action, stepInfo.getStep(), stepInfo.getPreviousModuleId());

        new SyncEvent(context, event).executeOnExecutor(AmExecutor.Wrapper.executor);
        Log.d("NorroVio", "Processed event " + event);
    }

    private void eventEnded(String moduleId, final AmProperties properties, Event.EventType action) {

        if (!preferencesGateway.getMonitoringAgreement()){
            return;
        }

        // Duration is 0 if no start was recorded on this instance. Otherwise it runs from the last
        // start; e.g. a start at 10,000 ms and an end at 13,500 ms give 3,500. startTime is not
        // reset, so a second end measures from the same start.
        Event event = new Event(
                moduleId,
                TimeZone.getDefault().getID(),
                System.currentTimeMillis(),
                startTime == 0 ? 0L : getActiveMillis(),
                properties.getPropertiesCopyWithoutType(),
                action, 0, "");
        new SyncEvent(context, event).executeOnExecutor(AmExecutor.Wrapper.executor);

        // Last activity time is updated only for events that were actually recorded.
        preferencesGateway.touchLastActivityTime();
        Log.d("NorroVio", "Processed event " + event);
    }

    @NonNull
    private Request buildRequestRegId(List<Pair> params) throws MalformedURLException {
        return new Request(
                "POST",
                appConfig.getEndpoint() + "/tracking/regIdSync.json",
                "",
                Request.RequestType.ID_SYNC,
                params);
    }

    private long getActiveMillis() {
        return System.currentTimeMillis() - startTime;
    }

    private void setLastAppStarted() {
        preferencesGateway.setLastAppStarted(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Goes through the start path without a launch check, so a click also resets the start time
     * used by the next eventEnded.
     */
    @Override
    public void clicked(String moduleId, final AmProperties properties) {
        eventStarted(moduleId, properties, Event.EventType.CLICKED);
    }

    @Override
    public void eventCustom(String moduleId, final AmProperties properties) {
        sendCustomEventToBackend(moduleId, properties);
    }

    @Override
    public AmExtras getAmExtras(Bundle extras) {
        return new AmExtras(extras);
    }
}
