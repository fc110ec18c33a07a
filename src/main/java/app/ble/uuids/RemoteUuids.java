/*
 * Defines two service UUIDs with a write and a notify characteristic, all on the Bluetooth base
 * UUID.
 */
package app.ble.uuids;

import java.util.UUID;

public class RemoteUuids {

    /**
     * Same value as VendorUuids.serviceUuid.
     */
    public static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    public static final UUID secondaryServiceUuid = UUID.fromString("000078b2-0000-1000-8000-00805f9b34fb");

    public static final UUID writeCharUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    public static final UUID notifyCharUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

}
