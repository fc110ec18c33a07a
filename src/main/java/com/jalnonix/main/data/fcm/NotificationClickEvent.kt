/*
 * Handles the Intents built by FirebaseService and rebuilds a Bundle of notification fields from
 * them. onReceive routes on notification_type to the Manago or backend handler. Both handlers end
 * in startTargetActivity. There the notification_environment flag decides between launching
 * SplashActivity or MainActivity in a fresh task and sending a notification_intent_filter
 * broadcast. The Bundle is stored under a key that depends on its source, so whoever receives it
 * can tell the two kinds apart.
 */
package com.jalnonix.main.data.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.LocaleHelper
import app.core.ui.isActivityRunning
import com.jalnonix.main.data.remote.response.PushNotificationResponse
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity

class NotificationClickEvent : BroadcastReceiver() {

    companion object {
        private const val BACKEND_NOTIFICATION_TYPE = "type_backend"
        private const val MANAGO_NOTIFICATION_TYPE = "type_manago"
        private const val NOTIFICATION_EXTRA_KEY = "notification_extra"
        private const val MANAGO_EXTRA_KEY = "manago_notification_extra"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        // An Intent without extras, or with a missing or unknown notification_type, is ignored.
        if (extras != null) {
            val notificationType = extras.getString("notification_type") ?: ""
            when (notificationType) {
                BACKEND_NOTIFICATION_TYPE -> handleBackendExtras(context, extras)
                MANAGO_NOTIFICATION_TYPE -> handleManagoExtras(context, extras)
            }
        }
    }

    /**
     * Reads back the keys written by FirebaseService.handleManagoPayload, and any missing value
     * becomes an empty string.
     */
    fun handleManagoExtras(context: Context, extras: Bundle) {
       val title = extras.getString("manago_notification_title") ?: ""
        val message = extras.getString("manago_notification_message") ?: ""
        val imageUrl = extras.getString("manago_notification_image_url") ?: ""
        val type = extras.getString("manago_notification_type") ?: ""
        val deepLinkUrl = extras.getString("am-deeplink-url") ?: ""
        val opensAt = extras.getString("opens_at") ?: ""
        val bundle = Bundle().apply {
            putString("manago_notification_title", title)
            putString("manago_notification_message", message)
            putString("manago_notification_image_url", imageUrl)
            putString("manago_notification_type", type)
            putString("am-deeplink-url", deepLinkUrl)
            putString("opens_at", opensAt)
        }
        startTargetActivity(context = context,
            bundle = bundle,
            key = MANAGO_EXTRA_KEY,
            isProduction = extras.getBoolean("notification_environment"))
    }

    fun handleBackendExtras(context: Context, extras: Bundle) {
        // When the response parcelable is missing, nothing is launched.
        val notificationData = extras.getParcelable<PushNotificationResponse>("notification_response")
        notificationData?.let { pushNotificationResponse ->
            val bundle = Bundle().apply {
                putString("notification_opens_at", pushNotificationResponse.opensAt)
                putString("notification_title", pushNotificationResponse.title)
                putString("notification_message", pushNotificationResponse.message)
                putString("notification_url", pushNotificationResponse.url)
                putString("notification_image_url", pushNotificationResponse.imageUrl)
                pushNotificationResponse.en?.let {
                    // This applies for any device language that differs from the default, not only
                    // English. With default "en" and device "fr", the en values are used. With
                    // default "en" and device "ar", the en values are written and then replaced by
                    // the ar values. With device equal to default, neither block applies.
                    val isNotDefaultLanguage = LocaleHelper.getLanguage(context) != pushNotificationResponse.default
                    if (isNotDefaultLanguage) {
                        // opensAt is replaced only when the language block has one, while the
                        // other fields are overwritten even with null.
                        it.opensAt?.let { opensAt -> putString("notification_opens_at", opensAt) }
                        putString("notification_title", it.title)
                        putString("notification_message", it.message)
                        putString("notification_url", it.url)
                        putString("notification_image_url", it.imageUrl)
                    }
                }
                // Runs after the en block and applies only on an Arabic device whose language
                // differs from the default, so then the ar values win.
                pushNotificationResponse.ar?.let {
                    val isArabicNotDefault = LocaleHelper.getLanguage(context) != pushNotificationResponse.default &&
                        LocaleHelper.getLanguage(context) == "ar"
                    if (isArabicNotDefault) {
                        it.opensAt?.let { opensAt -> putString("notification_opens_at", opensAt) }
                        putString("notification_title", it.title)
                        putString("notification_message", it.message)
                        putString("notification_url", it.url)
                        putString("notification_image_url", it.imageUrl)
                    }
                }
            }
            startTargetActivity(context = context,
                key = NOTIFICATION_EXTRA_KEY,
                bundle = bundle,
                isProduction = extras.getBoolean("notification_environment"))
        }
    }

    /**
     * In production, the app is entered through SplashActivity unless MainActivity is already
     * running.
     */
    fun startTargetActivity(context: Context, key: String, bundle: Bundle, isProduction: Boolean) {
        if (isProduction) {
            val targetActivity = if (!context.isActivityRunning(MainActivity::class.java)) {
                SplashActivity::class.java
            } else {
                MainActivity::class.java
            }
            Intent(context, targetActivity).apply {
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
                // context. CLEAR_TASK removes the existing task, so the target starts fresh with
                // the Bundle.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(key, bundle)
                context.startActivity(this)
            }
        } else {
            // Outside production, the Bundle is sent as an implicit broadcast with this action to
            // whichever receivers have registered for it.
            val localIntent = Intent("notification_intent_filter")
            localIntent.putExtra(key, bundle)
            context.sendBroadcast(localIntent)
        }
    }
}
