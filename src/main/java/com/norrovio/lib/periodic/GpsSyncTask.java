package com.norrovio.lib.periodic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import com.norrovio.helper.AlarmTools;
import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.location.GpsTools;

/**
 * Schedules the repeating location alarm only when location permission is held and config enables
 * GPS sync.
 */
class GpsSyncTask extends AbstractPeriodicTask {

    private static final int GPS_INTENT_ID = 2;

    public GpsSyncTask(Context context, AmAppConfig config) {
        super(context, config);
    }

    @Override
    public void processTask() {
        Log.d("NorroVio", "GpsSyncTask");
        if (GpsTools.hasGpsPermission(context) && config.isGpsSyncEnabled()) {
            scheduleLocalizationSync();
        }
    }

    private void scheduleLocalizationSync() {
        // The check for an existing PendingIntent with request code 2 keeps repeated runs from
        // stacking or replacing the alarm.
        if (!AlarmTools.isAlreadyScheduled(context, GPS_INTENT_ID, PeriodicGpsSyncIntent.class)) {
            // Foreground-only mode uses RTC, so the alarm never wakes the device. The receiver
            // also skips work while the app is not in front.
            int alarmType = (config.isGpsForegroundOnly()) ? AlarmManager.RTC : AlarmManager.RTC_WAKEUP;
            PendingIntent intent = AlarmTools.createPendingIntent(context, PeriodicGpsSyncIntent.class, GPS_INTENT_ID);
            AlarmTools.createAlarm(context, config.getGpsIntervalMillis(), alarmType, intent);
        }
    }
}
