/*
 * Defines a service UUID and four characteristic UUIDs, all 16-bit values expanded onto the
 * Bluetooth base UUID.
 */
package app.ble.uuids;

import java.util.UUID;

public class ControlUuids {

    public static final UUID serviceUuid = UUID.fromString("00007801-0000-1000-8000-00805f9b34fb");
    public static final UUID dataCharUuid = UUID.fromString("00008a10-0000-1000-8000-00805f9b34fb");
    public static final UUID commandCharUuid = UUID.fromString("00008a11-0000-1000-8000-00805f9b34fb");
    /**
     * This value and the one below equal MediaUuids' notify and status characteristics, so a
     * lookup by UUID alone cannot tell those apart.
     */
    public static final UUID notifyCharUuid = UUID.fromString("00008a82-0000-1000-8000-00805f9b34fb");
    public static final UUID indicateCharUuid = UUID.fromString("00008a81-0000-1000-8000-00805f9b34fb");
}
