/*
 * Defines a service UUID with read and write characteristics on the Bluetooth base UUID, plus a
 * fixed 16-byte frame.
 */
package app.ble.uuids;

import java.util.UUID;

public class VendorUuids {

    public static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID readCharUuid = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    public static final UUID writeCharUuid = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");

    public static final byte[] frameBytes = new byte[]{70, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 70};
}
