/*
 * Defines a service UUID and four characteristic UUIDs, all 16-bit values expanded onto the
 * Bluetooth base UUID.
 */
package app.ble.uuids;

import java.util.UUID;

public class TimeUuids {

    public static final UUID serviceUuid = UUID.fromString("00001809-0000-1000-8000-00805f9b34fb");

    /**
     * UUID.fromString reads hex digits in either case, so the uppercase strings here yield the
     * same UUIDs as lowercase ones.
     */
    public static final UUID timeCharUuid = UUID.fromString("00002A1C-0000-1000-8000-00805f9b34fb");

    public static final UUID adjustCharUuid = UUID.fromString("00002A1D-0000-1000-8000-00805f9b34fb");

    public static final UUID controlCharUuid = UUID.fromString("00002A1E-0000-1000-8000-00805f9b34fb");

    public static final UUID infoCharUuid = UUID.fromString("00002A21-0000-1000-8000-00805f9b34fb");
}
