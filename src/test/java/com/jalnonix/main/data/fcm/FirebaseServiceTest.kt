/*
 * Drives FirebaseService under Robolectric with push data and follows each posted notification's
 * tap to the screen it starts and the message it carries. Backend pushes arrive as a JSON string
 * under the payload key, with one block per language. Other pushes carry flat keys such as title,
 * msg and a deep-link address. Each test posts the message, takes the single notification, sends
 * its content intent, idles the main looper and reads the started intent's notification_extra
 * bundle. The main-screen tests then build MainActivity from such an intent and press the dialog's
 * confirm view to see where it navigates.
 */
package com.jalnonix.main.data.fcm

import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import app.common.LocaleHelper
import app.lanvelor.LanvelorLandingFragment
import com.google.firebase.messaging.RemoteMessage
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity
import deeplink.DeepLinkRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {

    /**
     * The Robolectric application is shared by every test for the locale, the system services and
     * the record of started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `a backend push is shown, and its tap opens the app on the message`() {
        // The language is set before the push because the payload's en block has a longer message
        // than the top-level one, and the assertion expects the en block's text.
        LocaleHelper.setLanguage(app, "en")
        val payload = """{"title":"Offers","message":"20% off vitamins","url":"https://www.shop.example/en/vitamins",
            "en":{"title":"Offers","message":"20% off vitamins this week"}}"""
        Robolectric.setupService(FirebaseService::class.java)
            .onMessageReceived(RemoteMessage("sender", "m1", mapOf("payload" to payload), null))

        // single() fails the test if the push posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        notification.contentIntent.send()
        // Sending the PendingIntent only queues the start, so the looper is idled to let
        // Robolectric record it before nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The main screen isn't running, so the app starts from its splash screen with the message.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        // The message is read from the bundle nested under notification_extra, which has the same
        // keys the main-screen test below builds by hand.
        assertEquals("20% off vitamins this week", started.getBundleExtra("notification_extra")?.getString("notification_message"))
    }

    @Test
    fun `a backend push in English and Arabic, by default Arabic, opens in English on an English device`() {
        // The server is stopped in finally, so it is freed for the next test even when an
        // assertion fails.
        val server = LocalServer.start()
        try {
            LocaleHelper.setLanguage(app, "en")
            // The top-level title, message and default are Arabic, so the expected English text
            // shows that the device language picks the en block over the default.
            val payload = """{"title":"عروض","message":"خصم على الفيتامينات","default":"ar",
                "en":{"title":"Offers","message":"20% off vitamins"},"ar":{"title":"عروض","message":"خصم على الفيتامينات"}}"""
            Robolectric.setupService(FirebaseService::class.java)
                .onMessageReceived(RemoteMessage("sender", "m3", mapOf("payload" to payload), null))

            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivity
            assertEquals("20% off vitamins", started.getBundleExtra("notification_extra")?.getString("notification_message"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun `a backend push's message opens on the main screen, whose OK opens the screen it names`() {
        val server = LocalServer.start()
        try {
            // What its tap starts when the main screen runs (NotificationClickEvent).
            val extras = android.os.Bundle().apply {
                putString("notification_message", "Your order is on its way")
                // The assertion below expects ecomm_orders to open MyOrdersFragment in the
                // full-screen container.
                putString("notification_opens_at", "ecomm_orders")
            }
            val intent = android.content.Intent(app, MainActivity::class.java).putExtra("notification_extra", extras)
            // setup() runs create, start and resume, so the dialog is raised from the launching
            // intent's extras during start-up.
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Your order is on its way", dialog.findViewById<TextView>(R.id.dialogMgTextView).text)
            // Navigation starts only on the confirm click, and the looper is idled after it so the
            // fragment transaction commits before the container is checked.
            dialog.findViewById<TextView>(R.id.confirmDialogTextView).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.fullFragmentContainer) is orders.MyOrdersFragment)
        } finally {
            server.stop()
            // Callbacks registered while the activity ran stay in the DeepLinkRegistry object
            // after this test, so they are cleared to keep later tests from routing into this
            // activity.
            DeepLinkRegistry.callbacks.clear()
        }
    }

    @Test
    fun `a NorroVio push's tap shows its message on the running main screen, whose OK follows its link`() {
        val server = LocalServer.start()
        try {
            // This screen is built without an intent so that its component name can be reported as
            // the base of a running task.
            val running = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The running task that Android reports, with the main screen at its base.
            shadowOf(app.getSystemService(ActivityManager::class.java))
                .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { baseActivity = running.componentName }))
            // This map has no payload key, only flat fields, and the link ends in lanvelor, the
            // route the final assertion expects on OK.
            val data = mapOf("title" to "Points", "msg" to "Your points doubled", "sn" to "7",
                "am-deeplink-url" to "https://links.store.example/deeplinks/lanvelor")
            Robolectric.setupService(FirebaseService::class.java).onMessageReceived(RemoteMessage("sender", "m2", data, null))

            // Its tap opens the running main screen on the message (NotificationClickEvent).
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivity
            // Unlike in the first test, the start goes straight to MainActivity, because the
            // reported task has it at its base.
            assertEquals(MainActivity::class.java.name, started.component?.className)
            // Robolectric only records the start, so a second MainActivity is built from the
            // recorded intent.
            val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Your points doubled", dialog.findViewById<TextView>(R.id.dialogMgTextView).text)
            dialog.findViewById<TextView>(R.id.confirmDialogTextView).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // lanvelor lands in mainFragmentContainer, while ecomm_orders in the earlier test
            // lands in fullFragmentContainer.
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) is LanvelorLandingFragment)
        } finally {
            server.stop()
            DeepLinkRegistry.callbacks.clear()
        }
    }
}
