/*
 * Defines a service UUID and five characteristic UUIDs, all 16-bit values expanded onto the
 * Bluetooth base UUID.
 */
package app.ble.uuids;

import java.util.UUID;

public class MediaUuids {

    /**
     * Same value as RemoteUuids.secondaryServiceUuid.
     */
    public static final UUID serviceUuid = UUID.fromString("000078b2-0000-1000-8000-00805f9b34fb");

    public static final UUID keyCharUuid = UUID.fromString("00008a20-0000-1000-8000-00805f9b34fb");

    public static final UUID dataCharUuid = UUID.fromString("00008a21-0000-1000-8000-00805f9b34fb");

    public static final UUID commandCharUuid = UUID.fromString("00008a22-0000-1000-8000-00805f9b34fb");

    /**
     * This and statusCharUuid repeat ControlUuids' notify and indicate values, so the two classes
     * share these characteristics.
     */
    public static final UUID notifyCharUuid = UUID.fromString("00008a82-0000-1000-8000-00805f9b34fb");

    public static final UUID statusCharUuid = UUID.fromString("00008a81-0000-1000-8000-00805f9b34fb");
}
