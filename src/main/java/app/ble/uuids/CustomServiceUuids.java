/*
 * Holds a 128-bit custom service UUID and its write and notify characteristics, which differ from
 * it only in the first group; none are final.
 */
package app.ble.uuids;

import java.util.UUID;

public class CustomServiceUuids {
    // ================== UUID definitions ==================
    public static UUID primaryServiceUuid = UUID.fromString("69400001-b5a3-f393-e0a9-e50e24dcca99");
    public static UUID writeCharUuid = UUID.fromString("69400003-b5a3-f393-e0a9-e50e24dcca99");
    public static UUID notifyCharUuid = UUID.fromString("69400002-b5a3-f393-e0a9-e50e24dcca99");
}
