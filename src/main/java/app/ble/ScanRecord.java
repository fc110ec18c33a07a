/*
 * Parses raw BLE advertising data into typed fields. parseRecord walks the length-type-data
 * structures and fills service UUIDs, flags, TX power, local name, manufacturer data keyed by a
 * 16-bit id and service data keyed by UUID, keeping the raw bytes as well. fromDevice builds a
 * sparse record from a BluetoothDevice's cached UUIDs and name instead. copyBytes and parseUuids
 * slice the array, and UuidUtils turns the 2-, 4- or 16-byte slices into UUIDs.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import bluetooth.UuidUtils;
import core.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ScanRecord {
    /**
     * Null when parsing found no UUIDs or failed; fromDevice gives an empty list instead.
     */
    @Nullable
    public final List<UUID> serviceUuids;
    public final int advertiseFlags;
    public final int txPowerLevel;
    public final String deviceName;
    public final Map<UUID, byte[]> serviceData;
    public final SparseArray<byte[]> manufacturerData;
    public final byte[] bytes;

    public ScanRecord(List<UUID> serviceUuids, SparseArray<byte[]> manufacturerData, Map<UUID, byte[]> serviceData, int advertiseFlags, int txPowerLevel, String localName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
        this.serviceData = serviceData;
        this.deviceName = localName;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        this.bytes = bytes;
    }

    /**
     * An offset or count past the array end throws, and parseRecord's catch turns that into a
     * fallback record.
     */
    public static byte[] copyBytes(byte[] subject, int offset, int count) {
        byte[] copy = new byte[count];
        System.arraycopy(subject, offset, copy, 0, count);
        return copy;
    }

    public static ScanRecord fromDevice(BluetoothDevice device) {
        List<UUID> uuids = new ArrayList<>();
        if (device.getUuids() != null) {
            for (ParcelUuid u : device.getUuids()) {
                uuids.add(u.getUuid());
            }
        }

        // Flags and TX power are 0 here, unlike parseRecord's absent markers of -1 and
        // Integer.MIN_VALUE; manufacturer data, service data and bytes stay null.
        return new ScanRecord(uuids, null, null, 0, 0, device.getName(), null);
    }

    public static ScanRecord parseRecord(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }

        int currentPos = 0;
        // -1 and Integer.MIN_VALUE mark the flags and TX power as absent.
        int advertisingFlags = -1;
        List<UUID> serviceUuids = new ArrayList<>();
        String localName = null;
        int txPowerLevel = Integer.MIN_VALUE;

        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        Map<UUID, byte[]> serviceData = new HashMap<>();

        try {
            while (currentPos < scanRecord.length) {
                // The length byte counts the type byte plus the data, read as 0 to 255. For bytes
                // 02 01 06: length 2, type 0x01, dataLength 1, flags 6.
                int length = scanRecord[currentPos++] & 0xFF;
                // A zero length marks the padding after the last structure.
                if (length == 0) {
                    break;
                }

                int dataLength = length - 1;

                int fieldType = scanRecord[currentPos++] & 0xFF;
                switch (fieldType) {
                    case 0x01:
                        advertisingFlags = scanRecord[currentPos] & 0xFF;
                        break;
                    case 0x02: // Partial list of 16-bit UUIDs
                    case 0x03: // Complete list of 16-bit UUIDs
                        parseUuids(scanRecord, currentPos, dataLength, 2, serviceUuids);
                        break;
                    case 0x04: // Partial list of 32 bit service UUIDs
                    case 0x05: // Complete list of 32 bit service UUIDs
                        parseUuids(scanRecord, currentPos, dataLength, 4, serviceUuids);
                        break;
                    case 0x06: // Partial list of 128-bit UUIDs
                    case 0x07: // Complete list of 128-bit UUIDs
                        parseUuids(scanRecord, currentPos, dataLength, 16, serviceUuids);
                        break;
                    case 0x08: // Short local device name
                    case 0x09: // Complete local device name
                        localName = new String(copyBytes(scanRecord, currentPos, dataLength));
                        break;
                    case 0x0A: // Tx Power
                        // Read as a signed byte, so it ranges from -128 to 127.
                        txPowerLevel = scanRecord[currentPos];
                        break;
                    case 0xFF: // Manufacturer Specific data
                        // The 16-bit id is little-endian: bytes 4C 00 give (0x00 << 8) + 0x4C =
                        // 76. The dataLength - 2 bytes after the id are stored.
                        manufacturerData.put(((scanRecord[currentPos + 1] & 0xFF) << 8) + (scanRecord[currentPos] & 0xFF),
                                copyBytes(scanRecord, currentPos + 2, dataLength - 2));

                        break;
                    case 0x16: // Service Data
                        // The first two data bytes form a 16-bit UUID and the rest is its payload.
                        serviceData.put(UuidUtils.fromBytes(copyBytes(scanRecord, currentPos, 2)),
                                copyBytes(scanRecord, currentPos + 2, dataLength - 2));
                        break;
                    default:
                        //no op
                        break;
                }

                // The cases read from currentPos without moving it, so this step alone advances to
                // the next structure, unknown types included.
                currentPos += dataLength;
            }

            if (serviceUuids.isEmpty()) {
                serviceUuids = null;
            }

            return new ScanRecord(serviceUuids, manufacturerData, serviceData, advertisingFlags, txPowerLevel, localName, scanRecord);
        } catch (Exception e) {
            AppLog.d("unable to parse scan record: "+Arrays.toString(scanRecord));
            return new ScanRecord(null, null, null, -1, Integer.MIN_VALUE, null, scanRecord);
        }
    }

    /**
     * Copies uuidLength bytes per UUID while data remains. For dataLength 4 and uuidLength 2 it
     * adds two UUIDs and returns currentPos + 4.
     */
    public static int parseUuids(byte[] scanRecord, int currentPos, int dataLength, int uuidLength, List<UUID> serviceUuids) {
        while (dataLength > 0) {
            byte[] uuidBytes = copyBytes(scanRecord, currentPos, uuidLength);
            serviceUuids.add(UuidUtils.fromBytes(uuidBytes));
            dataLength -= uuidLength;
            currentPos += uuidLength;
        }
        return currentPos;
    }

    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    public List<UUID> getServiceUuids() {
        return serviceUuids;
    }

    @Override
    public String toString() {
        // Manufacturer data, service data and raw bytes are left out of the text.
        return "ScanRecord [mAdvertiseFlags=" + advertiseFlags
                + ", mServiceUuids=" + serviceUuids + ", mTxPowerLevel="
                + txPowerLevel + ", mDeviceName=" + deviceName + "]";
    }
}
