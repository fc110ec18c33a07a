/*
 * Defines a service UUID and three characteristic UUIDs on the Bluetooth base UUID; the fields are
 * not final, so other code can reassign them.
 */
package app.ble.uuids;

import java.util.UUID;

public class HealthUuids {

    public static UUID serviceUuid =  UUID.fromString("00001822-0000-1000-8000-00805f9b34fb");

    /**
     * UUID.fromString reads hex digits in either case, so these uppercase strings yield the same
     * UUIDs as lowercase ones would.
     */
    public static UUID featureCharUuid =  UUID.fromString("00002A5E-0000-1000-8000-00805f9b34fb");

    public static UUID measureCharUuid = UUID.fromString("00002A5F-0000-1000-8000-00805f9b34fb");

    public static UUID controlCharUuid = UUID.fromString("00002A60-0000-1000-8000-00805f9b34fb");

}
