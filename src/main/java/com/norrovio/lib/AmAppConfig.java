/*
 * Reads configuration values from Android string resources that are looked up by name in the
 * application's package. Values found once are cached in a static map shared by all instances and
 * threads. Typed getters turn the raw strings into intervals, flags and enums, falling back to
 * fixed defaults when a value is missing or malformed. checkRequiredProperties lets startup code
 * reject a build that lacks any of the mandatory names.
 */
package com.norrovio.lib;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.location.LocationAccuracy;

import java.util.concurrent.ConcurrentHashMap;

public class AmAppConfig {
    private static final String AM_CONFIG_SYNC_MEANTIME = "norrovio_sync_meantime";
    private static final String AM_CONFIG_LAUNCH_TIME = "norrovio_launch_time";
    private static final String AM_CONFIG_ENDPOINT = "norrovio_endpoint";
    private static final String AM_CONFIG_VENDOR_ID = "norrovio_vendor_id";
    private static final String AM_CONFIG_APPLICATION_ID = "norrovio_application_id";
    private static final String AM_CONFIG_GPS_SYNC_TIME = "norrovio_gps_sync_time";
    private static final String AM_CONFIG_NOTIFICATION_SMALL_ICON = "norrovio_notification_small_icon";
    private static final String AM_CONFIG_NOTIFICATION_SOUND = "norrovio_notification_sound";
    private static final String AM_CONFIG_NOTIFICATION_VIBRATIONS = "norrovio_notification_vibrations";
    private static final String AM_CONFIG_NOTIFICATION_CHANNEL_ID = "norrovio_notification_channel_id";

    private static final String AM_CONFIG_SECONDS_BETWEEN_EVENTS_SYNC = "norrovio_seconds_between_events_sync";
    private static final String AM_CONFIG_PATH_VALID_TIME = "norrovio_path_valid_time";

    private static final String AM_GPS_FRONT_AVAILABLE = "norrovio_gps_front_available";
    private static final String AM_GPS_ACCURACY = "norrovio_gps_accuracy";

    /**
     * Every one of these six names must resolve to a non-empty string, or checkRequiredProperties
     * throws.
     */
    private static final String[] requiredProperties = {
            AM_CONFIG_LAUNCH_TIME,
            AM_CONFIG_SYNC_MEANTIME,
            AM_CONFIG_ENDPOINT,
            AM_CONFIG_VENDOR_ID,
            AM_CONFIG_APPLICATION_ID,
            AM_CONFIG_GPS_SYNC_TIME
    };

    private static final String DEFAULT_SENDER_ID = "";
    /**
     * Static, so the cache survives across AmAppConfig instances; ConcurrentHashMap lets several
     * threads read and fill it at once.
     */
    private static ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
    private Context context;

    public AmAppConfig(Context context) {
        this.context = context;
    }

    /**
     * Enforces a floor of 60 seconds: 30 becomes 60, 360 stays 360. A null argument would fail
     * when unboxed.
     */
    private int checkMinimumSyncTime(Integer seconds) {
        Integer sync;
        if (seconds >= 60) {
            sync = seconds;
        } else {
            sync = 60;
        }
        return sync;
    }

    /**
     * Returns the cached value when present. Otherwise it reads the resource once, and putIfAbsent
     * keeps whichever value reached the map first if two threads race.
     */
    private String getAndSave(String key, int id) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        String value = getString(id);
        map.putIfAbsent(key, value);
        return value;
    }

    public String getApplicationId() {
        return getString(AM_CONFIG_APPLICATION_ID);
    }

    /**
     * Stops at the first required name whose value is null or empty.
     */
    public void checkRequiredProperties() throws NotFoundRequiredPropertiesException {
        for (String propertyName : requiredProperties) {
            if (!StringTools.hasLength(getString(propertyName))) {
                throw new NotFoundRequiredPropertiesException();
            }
        }
    }

    public String getEndpoint() {
        return getString(AM_CONFIG_ENDPOINT);
    }

    /**
     * Converts minutes to milliseconds: "15" gives 15 × 60 × 1000 = 900000. Negative or unparsable
     * values, including a missing resource, give 0.
     */
    public long getGpsIntervalMillis() {
        final String gpsSyncTime = getGpsSyncTime();
        int gpsSyncTimeMinutes;
        try {
            int gpsSyncTimeMinInt = Integer.parseInt(gpsSyncTime);
            gpsSyncTimeMinutes = gpsSyncTimeMinInt < 0 ? 0 : gpsSyncTimeMinInt;
        } catch (Exception e) {
            gpsSyncTimeMinutes = 0;
        }
        return gpsSyncTimeMinutes * 60 * 1000;
    }

    public String getGpsFrontAvailable() {
        return getString(AM_GPS_FRONT_AVAILABLE);
    }

    /**
     * A missing resource leaves locationAccuracy null, so valueOf throws and the catch returns
     * PASSIVE. Any other name that matches no constant also ends as PASSIVE.
     */
    public LocationAccuracy getLocationAccuracy() {
        LocationAccuracy result;
        try {
            String locationAccuracy = getString(AM_GPS_ACCURACY);
            if (!StringTools.hasLength(locationAccuracy)) map.putIfAbsent(AM_GPS_ACCURACY, "PASSIVE");
            result = LocationAccuracy.valueOf(locationAccuracy);
        } catch (Exception e) {
            result = LocationAccuracy.PASSIVE;
        }
        return result;
    }

    public String getGpsSyncTime() {
        return getString(AM_CONFIG_GPS_SYNC_TIME);
    }

    @DrawableRes
    public int getSmallIcon() {
        // Yields 0 when no drawable has this name in the app's package.
        return getIdentifier(AM_CONFIG_NOTIFICATION_SMALL_ICON, "drawable");
    }

    public String getLaunchTime() {
        return getString(AM_CONFIG_LAUNCH_TIME);
    }

    /**
     * Defaults to true when the resource is absent; otherwise only a case-insensitive "true"
     * enables sound.
     */
    public boolean isSoundActive() {
        String result = getString(AM_CONFIG_NOTIFICATION_SOUND);
        if (result == null) {
            result = "true";
            map.putIfAbsent(AM_CONFIG_NOTIFICATION_SOUND, result);
        }
        return Boolean.parseBoolean(result);
    }

    public boolean isVibrationActive() {
        String result = getString(AM_CONFIG_NOTIFICATION_VIBRATIONS);
        if (result == null) {
            result = "true";
            map.putIfAbsent(AM_CONFIG_NOTIFICATION_VIBRATIONS, result);
        }
        return Boolean.parseBoolean(result);
    }

    public String getNotificationChannelId() {
        String result = getString(AM_CONFIG_NOTIFICATION_CHANNEL_ID);
        if (result == null) {
            result = "DEFAULT";
            map.putIfAbsent(AM_CONFIG_NOTIFICATION_CHANNEL_ID, result);
        }
        return result;
    }

    /**
     * A missing value defaults to 360 seconds, and any value is then raised to at least 60. A
     * non-numeric resource makes Integer.valueOf throw NumberFormatException to the caller.
     */
    public int getTimeBetweenEventsSync() {
        String result = getString(AM_CONFIG_SECONDS_BETWEEN_EVENTS_SYNC);
        if (result == null) {
            result = String.valueOf(360);
            map.putIfAbsent(AM_CONFIG_SECONDS_BETWEEN_EVENTS_SYNC, result);
        }
        return checkMinimumSyncTime(Integer.valueOf(result));
    }

    /**
     * Returns the raw string; a missing resource yields "5".
     */
    public String getPathValidTime() {
        String result = getString(AM_CONFIG_PATH_VALID_TIME);
        if (result == null) {
            result = "5";
            map.putIfAbsent(AM_CONFIG_PATH_VALID_TIME, result);
        }
        return result;
    }

    /**
     * An identifier of 0 means the app defines no string resource with this name, so the method
     * returns null without consulting the cache.
     */
    public String getString(String name) {
        String result = null;
        int id = getIdentifier(name, "string");
        if (id != 0)
            return getAndSave(name, id);
        return result;
    }

    private String getString(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Treats the value as minutes, and a non-positive or unparsable value falls back to 1440. For
     * example, 1440 × 60 × 1000 = 86400000 ms.
     */
    public long getSyncIntervalMillis() {
        int i;
        final String syncMeanTime = getSyncMeanTime();
        try {
            i = Integer.parseInt(syncMeanTime);
            i = i > 0 ? i : 1440;
        } catch (Exception e) {
            i = 1440;
        }
        return i * 60 * 1000;
    }

    public String getSyncMeanTime() {
        return getString(AM_CONFIG_SYNC_MEANTIME);
    }

    /**
     * Resolves the name against the application's own package, so the values come from the host
     * app's resources.
     */
    private int getIdentifier(String name, String resourceGroup) {
        return context.getResources().getIdentifier(name, resourceGroup, context.getApplicationContext().getPackageName());
    }

    public String getVendorId() {
        return getString(AM_CONFIG_VENDOR_ID);
    }

    /**
     * Only the exact string "1" counts as true; null or any other text gives false.
     */
    public boolean isGpsForegroundOnly() {
        final String gpsFrontAvailable = getGpsFrontAvailable();
        return "1".equals(gpsFrontAvailable);
    }

    /**
     * A missing value makes Integer.valueOf throw, so the method returns false. Only a parseable
     * value greater than zero enables GPS sync.
     */
    public boolean isGpsSyncEnabled() {
        try {
            final String gpsSyncTime = getGpsSyncTime();
            return Integer.valueOf(gpsSyncTime) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
