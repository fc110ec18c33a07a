/*
 * Robolectric tests of the scale flow. AppHolder is set up with a DeviceReporter that wraps a
 * ScaleDataParser, and the reporter's callbacks record the found address and the weight that was
 * read. scan starts a scan for one device type and idles the main looper, so posted callbacks run
 * before the assertions. The tests cover finding and reading the installed ScaleStandIn and the
 * timestamp in the sync command it receives. They also check that another scan type, or a found
 * device of another type, never reaches it.
 */
package app.scale

import android.app.Activity
import android.os.Looper
import connection.AppHolder
import connection.ScaleStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class ScaleMeasurementTest {

    /**
     * The scale is installed when the test instance is created, before setUp runs.
     */
    private val scale = ScaleStandIn().install()
    private val reporter = DeviceReporter(ScaleDataParser(UserInfo()))
    private var found: String? = null
    private var weight: Float? = null

    @Before
    fun setUp() {
        AppHolder.registerReporter(reporter)
        AppHolder.init(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The callbacks only store what they receive, so found and weight stay null unless the
        // reporter calls them.
        reporter.deviceFoundCallback = { found = it }
        reporter.weightCallback = { weight = it }
    }

    private fun scan(type: Int) {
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
        // The float weight is compared within 0.001.
        assertEquals(72.5f, weight!!, 0.001f)
    }

    @Test
    fun theSyncCommandHoldsTheSecondsSince2010() {
        // Taking the bounds before and after the scan keeps the check stable even if a second
        // boundary passes in between.
        val before = System.currentTimeMillis() / 1000 - 1262304000L
        scan(DeviceReporter.DeviceType2.SCALE.code)
        val after = System.currentTimeMillis() / 1000 - 1262304000L
        // Command 2, then the seconds since 2010-01-01 as four bytes, low byte first.
        val seconds = ByteBuffer.wrap(scale.written.single(), 1, 4).order(ByteOrder.LITTLE_ENDIAN).int.toLong()
        assertTrue("$seconds not in $before..$after", seconds in before..after)
    }

    @Test
    fun aScanForOtherDevicesDoesNotReportTheScale() {
        scan(DeviceReporter.DeviceType2.BPM_ARM.code)
        assertNull(found)
    }

    @Test
    fun aFoundDeviceOfAnotherTypeIsNotConnected() {
        // A found device reported directly with the "3;" prefix and the scale's address must not
        // call the found callback, and nothing may be written to the scale.
        reporter.reportDeviceFound("3;" + scale.address)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(found)
        assertEquals(0, scale.written.size)
    }
}
