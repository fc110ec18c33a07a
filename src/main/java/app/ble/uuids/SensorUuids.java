/*
 * Defines a service UUID and four characteristic UUIDs, all 16-bit values expanded onto the
 * Bluetooth base UUID.
 */
package app.ble.uuids;

import java.util.UUID;

public class SensorUuids {

    public static final UUID serviceUuid = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
    public static final UUID sensorCharUuid = UUID.fromString("00002a51-0000-1000-8000-00805f9b34fb");
    public static final UUID readCharUuid = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
    public static final UUID writeCharUuid = UUID.fromString("00002a34-0000-1000-8000-00805f9b34fb");
    public static final UUID controlCharUuid = UUID.fromString("00002a52-0000-1000-8000-00805f9b34fb");
}
