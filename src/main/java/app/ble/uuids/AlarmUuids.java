/*
 * Holds the UUIDs of one service and its value characteristic, both 16-bit values expanded onto
 * the Bluetooth base UUID.
 */
package app.ble.uuids;

import java.util.UUID;

public class AlarmUuids {

    /** Service UUID = 0xAA20 */
    public static final UUID serviceUuid = UUID.fromString("0000aa20-0000-1000-8000-00805f9b34fb");
    /** Characteristic UUID = 0xAA24 */
    public static final UUID valueCharUuid = UUID.fromString("0000aa24-0000-1000-8000-00805f9b34fb");
}
