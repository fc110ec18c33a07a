/*
 * Runs the scale's discovery and reading path through AppHolder with ScaleStandIn installed, and
 * checks the callbacks DeviceReporter fires. setUp registers the reporter before initialising
 * AppHolder with an activity, then hooks the found and weight callbacks into the fields the tests
 * read. scan starts a scan for one device type and idles the main looper, so the queued discovery,
 * connect and read steps all run before the assertions.
 */
package app.scale

import android.app.Activity
import android.os.Looper
import connection.AppHolder
import connection.ScaleStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScaleMeasurementTest {

    /**
     * Installed when the test instance is built, ahead of setUp and any scan.
     */
    private val scale = ScaleStandIn().install()
    private val reporter = DeviceReporter(ScaleDataParser(UserInfo()))
    private var found: String? = null
    private var weight: Float? = null

    @Before
    fun setUp() {
        AppHolder.registerReporter(reporter)
        AppHolder.init(Robolectric.buildActivity(Activity::class.java).setup().get())
        reporter.deviceFoundCallback = { found = it }
        reporter.weightCallback = { weight = it }
    }

    private fun scan(type: Int) {
        // Only the type list changes between tests; the other flags, arrays and the sync payload
        // stay fixed.
        AppHolder.getInstance().startScan(
            intArrayOf(type), false, true, true, DeviceReporter.createSyncPayload(), intArrayOf(0), "", false
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theScaleIsFoundConnectedAndItsWeightRead() {
        scan(DeviceReporter.DeviceType2.SCALE.code)
        assertEquals(scale.address, found)
        // The sync command (type 2) went to the scale before it answered.
        assertEquals(2.toByte(), scale.written.single()[0])
        assertEquals(72.5f, weight!!, 0.001f)
    }

    @Test
    fun aScanForOtherDevicesDoesNotReportTheScale() {
        scan(DeviceReporter.DeviceType2.BPM_ARM.code)
        assertNull(found)
    }

    @Test
    fun aFoundDeviceOfAnotherTypeIsNotConnected() {
        // Reports a found device directly as "type;address", with type 3 rather than the scale's
        // type, so nothing is connected or written.
        reporter.reportDeviceFound("3;" + scale.address)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(found)
        assertEquals(0, scale.written.size)
    }
}
