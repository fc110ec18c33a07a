/*
 * Builds, finds and schedules broadcast PendingIntents aimed at a receiver class.
 * createPendingIntent makes the intent that createAlarm hands to AlarmManager. isAlreadyScheduled
 * looks for the same intent by request code and receiver, so callers can skip scheduling it again.
 */
package com.norrovio.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms that deliver a broadcast to one of the library's receivers, keyed by request code.
 */
public class AlarmTools {

    /**
     * True while a pending broadcast with this request code and receiver exists.
     */
    public static boolean isAlreadyScheduled(Context context, int requestCode, Class<?> receiver) {
        Intent intent = new Intent(context, receiver);
        // FLAG_NO_CREATE makes getBroadcast return null rather than create an intent, so this
        // check leaves nothing behind.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) != null;
    }

    public static PendingIntent createPendingIntent(Context context, Class<?> receiver, int requestCode) {
        Intent intent = new Intent(context, receiver);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * A repeating alarm of the given type, first due one interval from now.
     */
    public static void createAlarm(Context context, long intervalMillis, int alarmType, PendingIntent intent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(alarmType, System.currentTimeMillis() + intervalMillis, intervalMillis, intent);
    }
}
