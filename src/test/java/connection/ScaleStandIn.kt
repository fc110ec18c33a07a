/*
 * install registers a connection interceptor and a scan result on Robolectric's Bluetooth shadows.
 * When the app connects, accept builds the GATT service, wraps the app's callback to watch its
 * descriptor and characteristic writes, and posts the connected state. A write that comes after
 * notifications are on for the status characteristic is answered with packet(), delivered as a
 * characteristic change through the app's own callback. The written list and the notifying flag
 * are the only state, and both fill as the app's calls arrive.
 */
package connection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import app.ble.uuids.CdServiceUuids
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * A stand-in for the smart scale, on Robolectric's Bluetooth shadows: it advertises the scale's
 * service, accepts the app's GATT connection, and once the app has turned on weight notifications
 * and written its command, it answers with one measurement packet holding [weightKg] (the setting
 * jalnonix.scaleWeight, 72.5 kg when unset). A stand-in, not a scale.
 */
class ScaleStandIn @JvmOverloads constructor(
    val address: String = "C8:47:8C:00:12:34",
    val weightKg: Double = System.getProperty("jalnonix.scaleWeight")?.toDoubleOrNull() ?: 72.5
) {
    /**
     * Built from CdServiceUuids.shortUuidText plus a fixed tail, and used both in the
     * advertisement and as the GATT service the app discovers.
     */
    val serviceUuid: UUID = UUID.fromString(CdServiceUuids.shortUuidText + "-10a0-00805f9b34fb")

    /** The commands the app wrote to the scale, in order. */
    val written = mutableListOf<ByteArray>()

    /**
     * install switches on this adapter's shadow, and device is the remote device for address that
     * scans and connections will see.
     */
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    private val device = adapter.getRemoteDevice(address)

    /** Turns Bluetooth on, advertises the scale to the scans started from now on and answers their connections. */
    fun install(): ScaleStandIn {
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName("QN-Scale")
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, scanRecord(), -50, 0L))
        return this
    }

    /** The weight packet: 43 bytes, the weight at byte 39 as mantissa (24 bits) and exponent -1. */
    fun packet(): ByteArray {
        // Rounds to tenths: 72.5 gives 725, stored low byte first as 213, 2, 0 in bytes 39 to 41;
        // only the low 24 bits of the mantissa are kept.
        val mantissa = Math.round(weightKg * 10).toInt()
        return ByteArray(43).also {
            it[39] = (mantissa and 0xFF).toByte()
            it[40] = (mantissa shr 8 and 0xFF).toByte()
            it[41] = (mantissa shr 16 and 0xFF).toByte()
            // With the exponent -1, the mantissa 725 reads as 72.5.
            it[42] = (-1).toByte()
        }
    }

    private fun scanRecord(): ScanRecord {
        // Writing the low half and then the high half, both little-endian, lays the UUID's 16
        // bytes out lowest byte first, the order the advertisement carries.
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(serviceUuid.leastSignificantBits).putLong(serviceUuid.mostSignificantBits).array()
        val name = "QN-Scale".toByteArray()
        // Each segment is a length byte followed by its type and data, and the length counts the
        // type byte: 17 is 1 plus the 16 UUID bytes, and name.size + 1 does the same for the name.
        val bytes = byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid + byteArrayOf((name.size + 1).toByte(), 0x09) + name
        // Reflection reaches ScanRecord's static parseFromBytes to turn the bytes into the record
        // the scan result carries.
        return ReflectionHelpers.callStaticMethod(ScanRecord::class.java, "parseFromBytes",
            ClassParameter.from(ByteArray::class.java, bytes))
    }

    private fun service(): BluetoothGattService {
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        val write = BluetoothGattCharacteristic.PROPERTY_WRITE
        // Each characteristic gets a 00002902 descriptor that the app can write its notification
        // setting to; only txCharUuid both notifies and accepts writes.
        for ((uuid, props) in listOf(
            CdServiceUuids.serviceUuid to write, CdServiceUuids.txCharUuid to (notify or write),
            CdServiceUuids.rxCharUuid to notify, CdServiceUuids.ackCharUuid to notify,
            CdServiceUuids.statusCharUuid to notify
        )) {
            val characteristic = BluetoothGattCharacteristic(uuid, props, BluetoothGattCharacteristic.PERMISSION_WRITE)
            characteristic.addDescriptor(BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(characteristic)
        }
        return service
    }

    /**
     * Runs inside connectGatt through the interceptor; the app's callback is captured before it is
     * replaced, and every override passes its event on, so the app still sees the usual sequence.
     */
    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service())
        val app = shadow.gattCallback
        var notifying = false
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(gatt, status, newState)

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                // Each descriptor write sets notifying afresh, so it is true only while the latest
                // write enabled notifications on the status characteristic; a later write to
                // another descriptor turns it off.
                notifying = descriptor.characteristic.uuid == CdServiceUuids.statusCharUuid &&
                    descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                app.onDescriptorWrite(gatt, descriptor, status)
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                // Every write is recorded and passed on, whether or not a reply follows.
                written += characteristic.value
                app.onCharacteristicWrite(gatt, characteristic, status)
                if (!notifying) return
                // The reply goes out on the status characteristic of the discovered service, with
                // the packet as its value, through the deprecated two-argument
                // onCharacteristicChanged.
                val weight = gatt.getService(serviceUuid).getCharacteristic(CdServiceUuids.statusCharUuid)
                weight.value = packet()
                @Suppress("DEPRECATION")
                app.onCharacteristicChanged(gatt, weight)
            }
        })
        // The scale takes the connection once connectGatt has returned.
        Handler(Looper.getMainLooper()).post {
            shadow.gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        }
    }
}
