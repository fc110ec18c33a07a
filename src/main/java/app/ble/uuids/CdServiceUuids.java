/*
 * Groups one service UUID and four characteristic UUIDs, all 16-bit values on the Bluetooth base
 * UUID, with a separate text fragment.
 */
package app.ble.uuids;

import java.util.UUID;

public class CdServiceUuids {

    /**
     * Held as plain text and never parsed into a UUID here, unlike the constants below; it is not
     * final, so other code can reassign it.
     */
    public static String shortUuidText = "ba11f08c-5f14-0b0d";

    public static final UUID serviceUuid    = UUID.fromString("0000cd20-0000-1000-8000-00805f9b34fb");
    public static final UUID txCharUuid     = UUID.fromString("0000cd01-0000-1000-8000-00805f9b34fb");
    public static final UUID rxCharUuid     = UUID.fromString("0000cd02-0000-1000-8000-00805f9b34fb");
    public static final UUID  ackCharUuid    = UUID.fromString("0000cd03-0000-1000-8000-00805f9b34fb");
    public static final UUID statusCharUuid = UUID.fromString("0000cd04-0000-1000-8000-00805f9b34fb");

}
