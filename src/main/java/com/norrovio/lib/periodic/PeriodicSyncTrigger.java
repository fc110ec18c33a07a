package com.norrovio.lib.periodic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norrovio.helper.AlarmTools;
import com.norrovio.lib.AmAppConfig;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Process-wide singleton that schedules one delayed UserSyncActionIntent.
 */
public class PeriodicSyncTrigger {

    private AmAppConfig config;
    private Context context;
    private static PeriodicSyncTrigger instance;
    public static final int SYNC_AFTER_END_ID = 3;

    /**
     * Created lazily under double-checked locking. The context from the first call is kept for
     * every later call.
     */
    public static PeriodicSyncTrigger getInstance(Context context) {
        if (instance == null) {
            synchronized (PeriodicSyncTrigger.class) {
                if (instance == null) {
                    instance = new PeriodicSyncTrigger(context);
                }
            }
        }
        return instance;
    }

    private PeriodicSyncTrigger(Context context) {
        config = new AmAppConfig(context);
        this.context = context;
    }

    public void triggerSync(){
        // While a pending intent with request code 3 exists, further triggers are ignored, so a
        // burst of events yields a single sync.
        boolean isAlreadyScheduled = AlarmTools.isAlreadyScheduled(context, SYNC_AFTER_END_ID, UserSyncActionIntent.class);
        if(!isAlreadyScheduled){
            try {
                scheduleSyncAfterEndEvent();
            } catch (Exception e){
                SentryLogcatAdapter.e("NorroVio", "Couldn't sync after event end", e);
            }
        }
    }

    private void scheduleSyncAfterEndEvent() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent userSyncIntent = new Intent(context, UserSyncActionIntent.class);
        userSyncIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Uses the same request code 3 that the isAlreadyScheduled check above looks up.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, SYNC_AFTER_END_ID, userSyncIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The config value is in seconds, so 30 becomes 30 000 ms.
        long triggerMillis = config.getTimeBetweenEventsSync() * 1000;
        // A one-shot alarm that does not wake the device. On newer Android, set is inexact, so
        // delivery may come after the computed time.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + triggerMillis, pendingIntent);
    }
}
