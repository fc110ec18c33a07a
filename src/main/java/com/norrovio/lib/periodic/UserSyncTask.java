package com.norrovio.lib.periodic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import com.norrovio.helper.AlarmTools;
import com.norrovio.lib.AmAppConfig;

/**
 * Makes sure the periodic PeriodicSyncIntent alarm exists, under request code 1.
 */
class UserSyncTask extends AbstractPeriodicTask {

    private final static int SYNC_INTENT_ID = 1;

    public UserSyncTask(Context context, AmAppConfig config) {
        super(context, config);
    }

    @Override
    public void processTask() {
        Log.d("NorroVio", "UserSyncTask");
        // An existing alarm is left alone, so a changed sync interval in config does not reach it.
        if (!AlarmTools.isAlreadyScheduled(context, SYNC_INTENT_ID, PeriodicSyncIntent.class)) {
            long interval = config.getSyncIntervalMillis();
            PendingIntent intent = AlarmTools.createPendingIntent(context, PeriodicSyncIntent.class, SYNC_INTENT_ID);
            // RTC does not wake the device. A due sync waits until the device is awake.
            AlarmTools.createAlarm(context, interval, AlarmManager.RTC, intent);
        }
    }
}
