/*
 * Receives FCM data messages and token refreshes, and turns messages into notifications or
 * broadcasts. The lateinit fields are filled by injection in onCreate, from a user component built
 * off the application. A message flows from onMessageReceived through dispatchPushMessage to the
 * Manago or backend handler. Each handler builds an Intent aimed at NotificationClickEvent. In
 * production that Intent goes to CacheManager with the notification text, otherwise it is
 * broadcast straight away. A new token is stored, given to EvdeNorManager and uploaded on an IO
 * thread, and that subscription is held in a bag that onDestroy disposes.
 */
package com.jalnonix.main.data.fcm

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jalnonix.main.JalnonixApplication
import common.AppEnvironment
import app.common.LocaleHelper
import app.core.ui.addTo
import app.core.ui.logError
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.response.PushNotificationResponse
import repository.CacheManager
import fcm.FcmTokenRepository
import com.evdenor.manager.EvdeNorManager
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FirebaseService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationHandler: CacheManager
    @Inject
    lateinit var tokenManager: TokenStorage
    @Inject
    lateinit var fcmTokenRepository: FcmTokenRepository
    @Inject
    lateinit var gson: Gson

    /**
     * Holds the token upload subscription so that onDestroy can cancel it if it is still running.
     */
    val disposables by lazy { CompositeDisposable() }

    /**
     * Built once on first use. It is null when the application is not a JalnonixApplication or has
     * no component, and then onCreate injects nothing.
     */
    val pushConfig by lazy {
        (application as? JalnonixApplication)?.appComponent?.userComponent
            ?.setContext(this)
            ?.build()
    }

    override fun onCreate() {
        pushConfig?.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("PushNotifications remoteMessage %s", remoteMessage.data.toString())
        val evdeNorManager = EvdeNorManager.sharedInstance(applicationContext)
        // Responsys pushes are handed to EvdeNorManager and never reach dispatchPushMessage.
        if (evdeNorManager.isResponsysPush(remoteMessage)) {
            evdeNorManager.handleMessage(remoteMessage)
        } else {
            val pushMessageData = remoteMessage.data
            // Messages whose data map is empty are dropped here without any notification.
            if (pushMessageData.isNotEmpty()) {
                dispatchPushMessage(remoteMessage)
            }
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.d("FCM token: %s", newToken)
        // The token is stored locally and given to EvdeNorManager before the backend call, so both
        // have it even if sending fails.
        tokenManager.setFcmToken(newToken)
        val evdeNorManager = EvdeNorManager.sharedInstance(applicationContext)
        evdeNorManager.setDeviceToken(newToken)

        // Only failures are handled, by logging them. Success needs no action because the token
        // was already stored above.
        fcmTokenRepository.sendFcmToken(newToken)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { logError(it) })
            .addTo(disposables)
    }

    override fun onDestroy() {
        // Disposed before super so a pending upload does not outlive the service.
        disposables.dispose()
        super.onDestroy()
    }

    // Messages without a "payload" entry come from Manago, the rest from the backend.
    fun dispatchPushMessage(message: RemoteMessage) {
        val isManagoMessage = message.data["payload"] == null
        if (isManagoMessage) {
            handleManagoPayload(message.data)
        } else {
            // The null case was routed to the Manago branch above, so the lookup has a value here.
            handleBackendPayload(message.data["payload"]!!)
        }
    }

    /**
     * Copies the raw Manago fields into extras under the keys that
     * NotificationClickEvent.handleManagoExtras reads back. Absent fields become null extras. The
     * "sn" value is passed only to showManago and is not put in the Intent.
     */
    fun handleManagoPayload(remoteMessage: Map<String, String>) {
        val title = remoteMessage["title"]
        val message = remoteMessage["msg"]
        val amType = remoteMessage["type"]
        val amDeepLinkUrl = remoteMessage["am-deeplink-url"]
        val amOpensAt = remoteMessage["opens_at"]
        val sn = remoteMessage["sn"]
        val attUrl = remoteMessage["att-url"]
        val intent = Intent(this, NotificationClickEvent::class.java).apply {
            putExtra("manago_notification_title", title)
            putExtra("manago_notification_message", message)
            putExtra("manago_notification_image_url", attUrl)
            putExtra("manago_notification_type", amType)
            putExtra("opens_at", amOpensAt)
            putExtra("am-deeplink-url", amDeepLinkUrl)
            putExtra("notification_type", "type_manago")
            putExtra("notification_environment", AppEnvironment.instance.isProduction)
        }

        // Outside production no system notification is built. The Intent is broadcast at once, and
        // the receiver then re-broadcasts it locally.
        if (AppEnvironment.instance.isProduction) {
            notificationHandler.showManago(title, message, attUrl, sn, intent)
        } else {
            sendBroadcast(intent)
        }
    }

    /**
     * Parses the payload JSON into a PushNotificationResponse. Malformed JSON is logged and
     * dropped, and a null parse result skips everything.
     */
    fun handleBackendPayload(payload: String) {
        try {
            val response = gson.fromJson(payload, PushNotificationResponse::class.java)
            response?.let { pushResponse ->
                val intent = Intent(this, NotificationClickEvent::class.java).apply {
                    // The whole parsed response travels with the Intent, so the receiver can
                    // choose the language fields again when the notification is clicked.
                    putExtra("notification_response", pushResponse)
                    putExtra("notification_type", "type_backend")
                }
                // In non-production this Intent never passes through putNotificationExtras, so it
                // lacks notification_environment. The receiver's getBoolean then reads false and
                // takes the local-broadcast path.
                if (AppEnvironment.instance.isProduction) {
                    val locale = LocaleHelper.getLanguage(applicationContext)
                    // For "en", the en block is used when present, otherwise the top-level fields.
                    // For any language other than en or ar, neither branch runs and no
                    // notification is shown.
                    if (locale == "en") {
                        pushResponse.en?.let { enMessage ->
                            putNotificationExtras(intent,
                                enMessage.title,
                                enMessage.message,
                                enMessage.imageUrl,
                                pushResponse.opensAt,
                                pushResponse.url)
                            showNotification(intent, enMessage.title, enMessage.message, enMessage.imageUrl)
                        } ?: run {
                            putNotificationExtras(intent, pushResponse.title, pushResponse.message, pushResponse.imageUrl, pushResponse.opensAt, pushResponse.url)
                            showNotification(intent, pushResponse.title, pushResponse.message, pushResponse.imageUrl)
                        }
                    }
                    if (LocaleHelper.getLanguage(applicationContext) == "ar") {
                        pushResponse.ar?.let { arMessage ->
                            putNotificationExtras(intent, arMessage.title,
                                arMessage.message, arMessage.imageUrl,
                                pushResponse.opensAt, pushResponse.url)
                            showNotification(intent, arMessage.title, arMessage.message, arMessage.imageUrl)
                        } ?: run {
                            putNotificationExtras(intent, pushResponse.title, pushResponse.message, pushResponse.imageUrl, pushResponse.opensAt, pushResponse.url)
                            showNotification(intent, pushResponse.title, pushResponse.message, pushResponse.imageUrl)
                        }
                    }
                } else {
                    sendBroadcast(intent)
                }
            }
        } catch (exception: JsonSyntaxException) {
            logError(exception)
        }
    }

    /**
     * Writes the chosen language's text onto the Intent. It also sets notification_environment,
     * which NotificationClickEvent reads to choose between starting an activity and sending a
     * local broadcast.
     */
    fun putNotificationExtras(intent: Intent,
                              title: String?,
                              message: String?,
                              imageUrl: String?,
                              opensAt: String?,
                              url: String?) {
        intent.putExtra("notification_title", title)
        intent.putExtra("notification_message", message)
        intent.putExtra("notification_image_url", imageUrl)
        intent.putExtra("notification_opens_at", opensAt)
        intent.putExtra("notification_environment", AppEnvironment.instance.isProduction)
        intent.putExtra("notification_url", url)
    }

    /**
     * Passes the prepared Intent to CacheManager together with the text to display.
     */
    fun showNotification(intent: Intent,
                         title: String?,
                         message: String?,
                         imageUrl: String?) {
        notificationHandler.show(title = title,
            message = message,
            imageUrl = imageUrl,
            intent = intent)
    }
}
