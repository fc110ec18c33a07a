/*
 * Delivers the monitoring alarm's broadcast by hand, twice, and watches the local server's
 * recorded monitor devices, first for the registration and then for the profile.
 */
package com.norrovio.lib.periodic

import android.content.Intent
import android.os.Looper
import com.norrovio.lib.helper.PreferencesGateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.ShellRoutes
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PeriodicSyncIntentTest {

    private lateinit var server: LocalServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls up to 500 times: each round advances the main looper by 20 ms, returns the first
     * non-null value done gives, and sleeps 20 ms so background threads can progress; after about
     * 10 s of sleep it fails with "timed out".
     */
    private fun <T> waitFor(done: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun `the monitoring alarm registers the device with the service, then sends its profile`() {
        // What the alarm that the monitoring library schedules delivers, twice.
        app.sendBroadcast(Intent(app, PeriodicSyncIntent::class.java))
        // A null or empty uuid means registration has not finished.
        val uuid = waitFor { PreferencesGateway(app).amUuid?.takeIf { it.isNotEmpty() } }
        assertEquals("jalnonix", ShellRoutes.monitorDevices.getValue(uuid)["vendorId"])

        app.sendBroadcast(Intent(app, PeriodicSyncIntent::class.java))
        // getValue throws at once if uuid were not registered, so this wait relies on the
        // registration above; it ends when the second sync has sent os_version.
        waitFor { ShellRoutes.monitorDevices.getValue(uuid)["os_version"] }
    }
}
