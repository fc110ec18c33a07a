/*
 * Receives connection events from the Bluetooth layer, logs them, and turns scale events into app
 * callbacks. When a found device's payload names the scale type, its address is kept, a connection
 * is started with a time-sync payload, and scanning stops. Later Base64 data strings are decoded
 * and passed, with that address, to the ScaleDataParser, which posts weights or errors back
 * through the callback properties. A data string equal to the previous one is dropped.
 */
package app.scale

import android.util.Base64
import connection.AppHolder
import device.Analytics
import timber.log.Timber
import java.util.Date

class DeviceReporter(private val targetScale: ScaleDataParser) : Analytics {

    /**
     * Status codes passed to reportStatus are looked up against these values through statusMap.
     */
    enum class ConnectionState(val code: Int) {
        UNKNOWN(0),
        SCANNING(1),
        CONNECTING(2),
        CONNECTED(3),
        DISCONNECTED(4),
        PAIR_DEVICE(5),
        SYNCING(6);
    }

    enum class DeviceType2(val code: Int) {
        UNKNOWN(0),
        SCALE(1),
        BPM_WRIST(2),
        BPM_ARM(3),
        GLUCOSE(4),
        OXYMETER(5),
        HEART_RATE(6),
        PEDOTRANSTEK(7),
        VIFIT(8),
        VIFIT_TOUCH(9),
        THERMOMETER(10),
        TEMI(11),
        STANDARD_OXY(12),
        BP_WATCH(13),
        SUGAR_WATCH(14),
        YOLANDA(15),
        VIFIT_RUN(16);
    }

    /**
     * Receives the parsed weight; it is read each time a reading arrives, so it can be set or
     * replaced after construction.
     */
    var weightCallback: ((Float) -> Unit)? = null
    /**
     * Called when the parser gets an empty data packet.
     */
    var resetCallback: (() -> Unit)? = null
    var deviceFoundCallback: ((String) -> Unit)? = null
    var connectedCallback: (() -> Unit)? = null

    /**
     * Last raw data string handled; an identical next string is ignored.
     */
    private var lastData: String = ""
    /**
     * Address of the last scale found, passed to the parser as its MAC address.
     */
    private var deviceAddress: String = ""

    /**
     * Code-to-state lookup; a code not listed here gives null, which is then logged as null.
     */
    private val statusMap = mapOf(
        ConnectionState.UNKNOWN.code to ConnectionState.UNKNOWN,
        ConnectionState.SCANNING.code to ConnectionState.SCANNING,
        ConnectionState.CONNECTING.code to ConnectionState.CONNECTING,
        ConnectionState.CONNECTED.code to ConnectionState.CONNECTED,
        ConnectionState.DISCONNECTED.code to ConnectionState.DISCONNECTED,
        ConnectionState.PAIR_DEVICE.code to ConnectionState.PAIR_DEVICE,
        ConnectionState.SYNCING.code to ConnectionState.SYNCING,
    )

    private val typeMap = mapOf(
        DeviceType2.UNKNOWN.code to DeviceType2.UNKNOWN,
        DeviceType2.SCALE.code to DeviceType2.SCALE,
        DeviceType2.BPM_WRIST.code to DeviceType2.BPM_WRIST,
        DeviceType2.BPM_ARM.code to DeviceType2.BPM_ARM,
        DeviceType2.GLUCOSE.code to DeviceType2.GLUCOSE,
        DeviceType2.OXYMETER.code to DeviceType2.OXYMETER,
        DeviceType2.HEART_RATE.code to DeviceType2.HEART_RATE,
        DeviceType2.PEDOTRANSTEK.code to DeviceType2.PEDOTRANSTEK,
        DeviceType2.VIFIT.code to DeviceType2.VIFIT,
        DeviceType2.VIFIT_TOUCH.code to DeviceType2.VIFIT_TOUCH,
        DeviceType2.THERMOMETER.code to DeviceType2.THERMOMETER,
        DeviceType2.TEMI.code to DeviceType2.TEMI,
        DeviceType2.STANDARD_OXY.code to DeviceType2.STANDARD_OXY,
        DeviceType2.BP_WATCH.code to DeviceType2.BP_WATCH,
        DeviceType2.SUGAR_WATCH.code to DeviceType2.SUGAR_WATCH,
        DeviceType2.YOLANDA.code to DeviceType2.YOLANDA,
        DeviceType2.VIFIT_RUN.code to DeviceType2.VIFIT_RUN,
    )

    override fun reportStatus(code: Int) {
        ConnectionState.CONNECTING.code
        val status = statusMap[code]
        Timber.d("----~~----> report status: %s", status)
    }

    override fun reportDeviceFound(payload: String?) {
        // The payload is read as fields separated by ';', the first a device type code and the
        // second an address.
        if (payload == null || payload.isEmpty()) return

        Timber.d("----~~----> report device found: %s", payload)

        val parts = payload.split(';')
        // Only type code 1, the scale, leads to a connection; other types are only logged.
        if (parts[0].toInt() == DeviceType2.SCALE.code) {
            val address = payload.split(';')[1]
            deviceAddress = address
            deviceFoundCallback?.invoke(address)

            AppHolder.getInstance().connect(createSyncPayload(), address, intArrayOf(0))
            AppHolder.stopScan()
            // Cleared so the new device's first reading is not taken for a repeat.
            lastData = ""
        }
    }

    override fun reportConnectedDevice(code: Int, address: String?, name: String?) {
        Timber.d(
            "----~~----> report connected device: type %s | address %s | p2 %s",
            code.toString(),
            address.toString(),
            name
        )

        // Invoked for every connected report, whatever the type code.
        connectedCallback?.invoke()
    }

    override fun reportData(data: String?) {
        // lastData is never null, so a null data always passes this check and is caught below.
        if (data == lastData) return
        if (data == null) {
            Timber.i("----~~----> report data: null")
            return
        }
        // Stored before decoding, so a string that fails to decode is not retried when it arrives
        // again.
        lastData = data

        Timber.d("----~~----> report data: %s", data)

        // Decoding or parser failures are logged and swallowed, and no callback is called.
        try {
            val decoded = Base64.decode(data, 16)
            val bytes = decoded.copyOf()

            targetScale.onDataReceived(
                uData = bytes.asUByteArray(),
                macAddress = deviceAddress,
                resultCallback = { weight -> weightCallback?.invoke(weight) },
                scaleErrorCallback = { resetCallback?.invoke() }
            )
        } catch (e: Exception) {
            Timber.e(e, "----~~----> report data: ")
        }
    }

    override fun resetProgress() {
        Timber.d("----~~----> reset progress")
    }

    override fun reportBluetoothStatusChange(enabled: Boolean) {
        Timber.d("----~~----> report bluetooth status change: %s", enabled.toString())
    }

    override fun reportProgress(progress: Int) {
        Timber.d("----~~----> report progress: %s", progress.toString())
    }

    companion object {
        /**
         * Builds a sync command: byte 2, then the seconds since the 2010 epoch as four bytes,
         * lowest first, Base64 encoded in a one-element array. For example 0x12345678 seconds
         * gives bytes 2, 0x78, 0x56, 0x34, 0x12; bits above the lowest 32 are dropped.
         */
        fun createSyncPayload(): Array<String> {
            // 1262304000000 ms is 2010-01-01T00:00:00Z
            val epochMillis = Date(1262304000000L).time
            val nowMillis = Date().time
            val diffSeconds = (nowMillis - epochMillis) / 1000

            val bytes = byteArrayOf(
                2,
                diffSeconds.toByte(),
                (diffSeconds shr 8).toByte(),
                (diffSeconds shr 16).toByte(),
                (diffSeconds shr 24).toByte()
            )

            return arrayOf(Base64.encodeToString(bytes, 0))
        }
    }
}
