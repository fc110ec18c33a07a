/*
 * Interprets decoded scale packets by length: an empty packet reports an error, a short one
 * restarts a scan for the scale, and a longer one yields a weight. Results are posted to the main
 * thread.
 */
package app.scale

import android.os.Handler
import android.os.Looper
import connection.AppHolder
import timber.log.Timber
import app.core.ui.readScaledFloat
import java.util.Date

class ScaleDataParser(
    private val scaleUserInformation: UserInfo
) {
    /**
     * Created on first use; both callbacks run on the main looper, not on the caller's thread.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val epochDateMillis: Date by lazy { Date(1262304000000L) }

    private var address: String = ""

    fun onDataReceived(
        uData: UByteArray,
        macAddress: String,
        resultCallback: (Float) -> Unit,
        scaleErrorCallback: () -> Unit
    ) {
        Timber.d("----~~----> report device found length: %s", uData.size)
        if (uData.isEmpty()) {
            mainHandler.post { scaleErrorCallback() }
        } else if (uData.size <= 20) {
            AppHolder.getInstance().startScan(
                intArrayOf(DeviceReporter.DeviceType2.SCALE.code),
                false,
                true,
                true,
                DeviceReporter.createSyncPayload(),
                intArrayOf(0),
                macAddress,
                false
            )
        } else {
            // The weight is read from the bytes after the first 38; with 38 or fewer bytes this
            // array is empty.
            val newestData = uData.drop(38).toUByteArray()
            mainHandler.post { resultCallback(newestData.readScaledFloat(1)) }
        }
    }

    companion object {
        private val bitMask1 = 1.toUByte()
        private val bitMask2 = 2.toUByte()
        private val bitMask4 = 4.toUByte()
        private val bitMask8 = 8.toUByte()
        private val bitMask16 = 16.toUByte()
        private val bitMask32 = 32.toUByte()
        private val bitMask64 = 64.toUByte()
        private val bitMask128 = 128.toUByte()

        private val altBitMask1 = 1.toUByte()
        private val altBitMask2 = 2.toUByte()
        private val altBitMask4 = 4.toUByte()
        private val altBitMask8 = 8.toUByte()
        private val altBitMask16 = 16.toUByte()
        private val altBitMask32 = 32.toUByte()
        private val altBitMask64 = 64.toUByte()
        private val altBitMask128 = 128.toUByte()
    }
}
