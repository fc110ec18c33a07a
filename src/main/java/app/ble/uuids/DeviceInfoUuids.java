/*
 * Defines two service UUIDs, each followed by one characteristic UUID, all 16-bit values expanded
 * onto the Bluetooth base UUID.
 */
package app.ble.uuids;

import java.util.UUID;

public class DeviceInfoUuids {

    public static final UUID serviceUuid = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");
    public static final UUID valueCharUuid = UUID.fromString("00002a35-0000-1000-8000-00805f9b34fb");

    public static final UUID infoServiceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID nameCharUuid = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
}
