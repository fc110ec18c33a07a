package com.jalnonix.main.data.fcm

import android.app.NotificationManager
import android.os.Looper
import app.common.LocaleHelper
import com.google.firebase.messaging.RemoteMessage
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `a backend push is shown, and its tap opens the app on the message`() {
        LocaleHelper.setLanguage(app, "en")
        val payload = """{"title":"Offers","message":"20% off vitamins","url":"https://www.shop.example/en/vitamins",
            "en":{"title":"Offers","message":"20% off vitamins this week"}}"""
        Robolectric.setupService(FirebaseService::class.java)
            .onMessageReceived(RemoteMessage("sender", "m1", mapOf("payload" to payload), null))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        // The main screen isn't running, so the app starts from its splash screen with the message.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        assertEquals("20% off vitamins this week", started.getBundleExtra("notification_extra")?.getString("notification_message"))
    }
}
