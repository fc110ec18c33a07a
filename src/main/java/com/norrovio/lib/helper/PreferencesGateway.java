/*
 * Wraps the single private SharedPreferences file that holds the library's persisted state: the
 * UUID, the push registration id tied to an app versionCode, a cached profile, user phone and
 * email, flags for what the server has accepted, and navigation step tracking. Every write goes
 * through an editor and apply(), so values are visible in memory at once and reach disk
 * asynchronously. Getters supply defaults for absent keys: "" for most strings, null for the UUID
 * and a missing registration id, false for server flags and true for the monitoring agreement.
 */
package com.norrovio.lib.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.norrovio.lib.AmAppConfig;
import com.norrovio.model.Event;
import com.norrovio.model.StepInfo;
import com.norrovio.model.UuidMappingProfile;

import java.util.Date;

public class PreferencesGateway {

    /**
     * Shared by storeRegistrationId and storeUuid, and compared by getRegistrationId against the
     * installed versionCode.
     */
    public static final String PROPERTY_APP_VERSION = "com.norrovio.lib.app.version";
    public static final String PROPERTY_APP_UUID = "com.norrovio.lib.app.uuid";
    /**
     * The five ump keys are read and written together by readUuidMappingProfile and
     * saveUuidMappingProfile.
     */
    public static final String PROPERTY_UMP_LOCALE = "com.norrovio.lib.app.ump.locale";
    public static final String PROPERTY_UMP_OS = "com.norrovio.lib.app.ump.os";
    public static final String PROPERTY_UMP_OPTOUT = "com.norrovio.lib.app.ump.optout";
    public static final String PROPERTY_UMP_TMZ = "com.norrovio.lib.app.ump.tmz";
    public static final String PROPERTY_UMP_PHONE_MODEL = "com.norrovio.lib.app.ump.phone.model";
    public static final String PROPERTY_REG_ID = "com.norrovio.lib.reg.id";
    public static final String PROPERTY_MONITORING_AGREEMENT = "com.norrovio.lib.app.monitored";

    public static final String PROPERTY_USER_PHONE = "com.norrovio.lib.app.user.phone";
    public static final String PROPERTY_USER_EMAIL = "com.norrovio.lib.app.user.email";

    /**
     * Whether the phone and email were accepted by the server; unset means false.
     */
    public static final String PROPERTY_USER_PHONE_IS_STORED = "com.norrovio.lib.app.user.phone.stored";
    public static final String PROPERTY_USER_EMAIL_IS_STORED = "com.norrovio.lib.app.user.email.stored";

    /**
     * Stored as a string of epoch milliseconds, as written by touchLastActivityTime and
     * getAndUpdateStepInfo.
     */
    public static final String PROPERTY_LAST_ACTIVITY_TIME = "com.norrovio.lib.app.last.activity.time";
    public static final String PROPERTY_LAST_APP_START = "com.norrovio.lib.app.last.app.start";
    public static final String PROPERTY_LAST_MODULE_SIMPLE_ID = "com.norrovio.lib.app.last.module.simple.id";
    /**
     * Int position in the current navigation path; absent reads as 0.
     */
    public static final String PROPERTY_STEP_NUMBER = "com.norrovio.lib.app.step.number";
    public static final String PROPERTY_LAST_PUSH_TIME = "com.norrovio.lib.app.last.push.time";

    public static final String PROPERTY_APP_REGID_IS_STORED = "com.norrovio.lib.app.regid.stored";

    /**
     * Context.getSharedPreferences returns one shared instance per file name in the process, so
     * all gateways see each other's applied writes.
     */
    private final SharedPreferences sharedPreferences;
    private final Context context;

    public PreferencesGateway(Context context) {
        this.context = context;
        sharedPreferences = getPreferences(context);
    }

    /**
     * A NameNotFoundException for the app's own package is rethrown unchecked, so callers that
     * store ids fail instead of storing without a version.
     */
    private static int getAppVersion(Context context) {
        try {
            int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Missing and empty values both come back as null, so callers only need a null check.
     */
    public String getAmUuid() {
        final String uuid = sharedPreferences.getString(PROPERTY_APP_UUID, "");
        if (uuid.length() > 0) {
            Log.d("NorroVio", "UUID has value : " + uuid);
            return uuid;
        }
        return null;
    }

    /**
     * Only CLICKED and START events change state; any other type returns an empty StepInfo and
     * writes nothing. The step counter and previous module are read from stored values, since the
     * editor's changes stay invisible until apply().
     */
    public StepInfo getAndUpdateStepInfo(String simpleId, Event.EventType eventType, AmAppConfig amAppConfig) {
        StepInfo stepInfo = new StepInfo();
        if (eventType == Event.EventType.CLICKED || eventType == Event.EventType.START) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // pathValidTime is in minutes, so "30" gives 1,800,000 ms; a non-numeric value throws
            // NumberFormatException.
            long sessionTimeout = Long.valueOf(amAppConfig.getPathValidTime()) * 60 * 1000;
            String lastActivityTime = sharedPreferences.getString(PROPERTY_LAST_ACTIVITY_TIME, "");
            String previousModule = sharedPreferences.getString(PROPERTY_LAST_MODULE_SIMPLE_ID, "");
            // With nothing stored the previous module is "", so the first event with a non-empty
            // id counts as a change; an event for the same module keeps the step and only
            // refreshes the activity time.
            boolean differentModules = !previousModule.equals(simpleId);
            if (differentModules) {
                // When SyncTools.shouldBeSynced accepts the last activity time for this timeout,
                // the path restarts at step 1 with no previous module; otherwise a stored step 2
                // becomes 3 and the last START module is reported as previous.
                if (SyncTools.shouldBeSynced(lastActivityTime, sessionTimeout)) {
                    stepInfo.setStep(1);
                    editor.putInt(PROPERTY_STEP_NUMBER, 1);
                } else {
                    int step = getCurrentStep(sharedPreferences);
                    editor.putInt(PROPERTY_STEP_NUMBER, ++step);
                    stepInfo.setStep(step);
                    stepInfo.setPreviousModuleId(getPreviousSimpleId(sharedPreferences));
                }
                // Only START records the module; a CLICKED on a new id advances the step but
                // leaves the stored module, so repeated clicks against it keep counting up.
                if (eventType == Event.EventType.START) {
                    editor.putString(PROPERTY_LAST_MODULE_SIMPLE_ID, simpleId);
                }
            }
            // The activity time is refreshed for both event types, whether or not the module
            // changed.
            String now = String.valueOf(new Date().getTime());
            editor.putString(PROPERTY_LAST_ACTIVITY_TIME, now);
            editor.apply();
        }
        return stepInfo;
    }

    /**
     * Default 0 makes the first increment yield step 1.
     */
    private int getCurrentStep(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(PROPERTY_STEP_NUMBER, 0);
    }

    /**
     * Three results: null when nothing is stored, "" when the stored version differs from the
     * installed one, otherwise the id. Integer.MIN_VALUE as default makes a missing version count
     * as a change.
     */
    public String getRegistrationId() {
        String registrationId = sharedPreferences.getString(PROPERTY_REG_ID, "");
        if (registrationId.length() <= 0) {
            Log.d("NorroVio", "Registration not found.");
            return null;
        }
        // Check if app was updated; if so, the stored registration ID is not
        // returned since it is not guaranteed to work with the new app version.
        int registeredVersion = sharedPreferences.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.d("NorroVio", "App version changed.");
            return "";
        }
        Log.d("NorroVio", "Registration ID found.");
        return registrationId;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.norrovio.lib.proprties.", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to null rather than "", so StepInfo gets no previous module id when none was
     * stored.
     */
    private String getPreviousSimpleId(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(PROPERTY_LAST_MODULE_SIMPLE_ID, null);
    }

    /**
     * Absent fields become "" rather than null.
     */
    public UuidMappingProfile readUuidMappingProfile() {
        UuidMappingProfile ump = new UuidMappingProfile();
        ump.setLocale(sharedPreferences.getString(PROPERTY_UMP_LOCALE, ""));
        ump.setOs_version(sharedPreferences.getString(PROPERTY_UMP_OS, ""));
        ump.setOptout(sharedPreferences.getString(PROPERTY_UMP_OPTOUT, ""));
        ump.setTime_zone(sharedPreferences.getString(PROPERTY_UMP_TMZ, ""));
        ump.setDeviceModel(sharedPreferences.getString(PROPERTY_UMP_PHONE_MODEL, ""));
        return ump;
    }

    /**
     * All five fields go into one editor, so they are applied together.
     */
    public void saveUuidMappingProfile(UuidMappingProfile ump) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_UMP_LOCALE, ump.getLocale());
        editor.putString(PROPERTY_UMP_OS, ump.getOs_version());
        editor.putString(PROPERTY_UMP_OPTOUT, ump.getOptout());
        editor.putString(PROPERTY_UMP_TMZ, ump.getTime_zone());
        editor.putString(PROPERTY_UMP_PHONE_MODEL, ump.getDeviceModel());
        editor.apply();
    }

    public void setEmail(String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_USER_EMAIL, email);
        editor.apply();
        Log.d("NorroVio", "User email saved " + email);
    }

    public void setLastAppStarted(String lastAppStarted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_LAST_APP_START, lastAppStarted);
        editor.apply();
    }

    public void setLastPushTime() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Epoch milliseconds as a string, the same format as the last activity time.
        editor.putString(PROPERTY_LAST_PUSH_TIME, String.valueOf(System.currentTimeMillis()));
        editor.apply();
    }

    public void setMonitoring(boolean enable) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_MONITORING_AGREEMENT, enable);
        editor.apply();
        Log.d("NorroVio", "Monitoring flag changed to " + enable);
    }

    public void setPhone(String phone) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_USER_PHONE, phone);
        editor.apply();
        Log.d("NorroVio", "User phone number saved " + phone);
    }

    public void storeIsEmailStoredOnServer(boolean status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_USER_EMAIL_IS_STORED, status);
        editor.apply();
    }

    public void storeIsPhoneStoredOnServer(boolean status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_USER_PHONE_IS_STORED, status);
        editor.apply();
    }

    public void storeIsRegIdStoredOnServer(boolean status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_APP_REGID_IS_STORED, status);
        editor.apply();
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param regId registration ID
     */
    public void storeRegistrationId(String regId) {
        // The version is stored with the id so getRegistrationId can reject it after an app
        // update.
        final int appVersion = getAppVersion(context);
        Log.d("NorroVio", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    /**
     * Also rewrites the shared version key, so saving a UUID refreshes the version that
     * getRegistrationId compares the stored registration id against.
     */
    public void storeUuid(String uuid) {
        final int appVersion = getAppVersion(context);
        Log.d("NorroVio", "Saving uuid on app version " + appVersion);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_APP_UUID, uuid);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    public void touchLastActivityTime() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_LAST_ACTIVITY_TIME, String.valueOf(new Date().getTime()));
        editor.apply();
    }

    /**
     * Absent user fields read as ""; EndpointConnection.tryToRegisterUserConfig passes them on as
     * they are.
     */
    public String getEmail() {
        return sharedPreferences.getString(PROPERTY_USER_EMAIL, "");
    }

    public String getLastAppStarted() {
        return sharedPreferences.getString(PROPERTY_LAST_APP_START, "");
    }

    public boolean getMonitoringAgreement() {
        // Monitoring counts as agreed until setMonitoring(false) is stored.
        return sharedPreferences.getBoolean(PROPERTY_MONITORING_AGREEMENT, true);
    }

    public String getPhone() {
        return sharedPreferences.getString(PROPERTY_USER_PHONE, "");
    }

    public boolean isEmailStoredOnServer() {
        return sharedPreferences.getBoolean(PROPERTY_USER_EMAIL_IS_STORED, false);
    }

    public boolean isPhoneStoredOnServer() {
        return sharedPreferences.getBoolean(PROPERTY_USER_PHONE_IS_STORED, false);
    }

    public boolean isRegIdStoredOnServer() {
        return sharedPreferences.getBoolean(PROPERTY_APP_REGID_IS_STORED, false);
    }
}
