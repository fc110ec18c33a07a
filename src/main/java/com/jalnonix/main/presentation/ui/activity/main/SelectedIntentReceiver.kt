/*
 * Broadcast receiver that replaces the activity's current intent with the received one, then shows
 * a notification dialog based on which extra the intent carries.
 */
package com.jalnonix.main.presentation.ui.activity.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SelectedIntentReceiver(
    private val activity: MainActivity
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is ignored and the activity's intent is left as it was.
        intent ?: return
        activity.intent = intent

        // "notification_extra" is checked first, so an intent carrying both extras only shows that
        // dialog; with neither, nothing is shown.
        when {
            intent.hasExtra("notification_extra") -> {
                MainActivity.showNotificationDialogFrom(activity, intent)
            }
            intent.hasExtra("manago_notification_extra") -> {
                MainActivity.showManagoNotificationFrom(activity, intent)
            }
        }
    }
}
