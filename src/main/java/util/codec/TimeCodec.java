/*
 * Encodes and decodes time as a 32-bit count of seconds since a fixed local epoch set in the code,
 * and builds a 5-byte packet that XORs two 4-byte values. Both time directions shift by the
 * calendar's zone and DST offsets, so they work in local wall-clock seconds. Time bytes go least
 * significant first, while the XOR packet is big-endian.
 */
package util.codec;

import androidx.annotation.NonNull;

import logging.AppLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Date;

public class TimeCodec {
    public static byte[] stripFirstByte(byte[] data) {
        // An empty array gives a negative size and throws NegativeArraySizeException.
        byte[] stripped = new byte[data.length - 1];
        System.arraycopy(data, 1, stripped, 0, stripped.length);
        return stripped;
    }

    public static byte[] combinePasswordAndRandom(byte[] password, byte[] random) {
        byte[] packet = new byte[5];
        try {
            // Bytes 1 to 4 of each array are read as a big-endian int and widened as unsigned.
            // Arrays shorter than 5 bytes throw inside the try, leaving the packet all zeros.
            long passwordValue = ((long) bytesToInt(stripFirstByte(password))) & 4294967295L;
            long randomValue = ((long) bytesToInt(stripFirstByte(random))) & 4294967295L;
            // Example: 0x00000001 XOR 0x00000003 gives 0x00000002, which is written after the
            // leading byte 32.
            long result = passwordValue ^ randomValue;
            packet[0] = 32;
            System.arraycopy(intToBytes((int) result), 0, packet, 1, 4);
        } catch (Exception ignored) {
        }
        return packet;
    }

    public static byte[] buildTimeDiffPacket() {
        Date date = new Date();
        Calendar epoch = Calendar.getInstance();
        // set does not clear milliseconds, so the epoch keeps the current sub-second part;
        // dividing by 1000 below truncates it.
        epoch.set(2008, 0, 2, 0, 0, 0);
        Calendar now = Calendar.getInstance();
        // Adding the zone and DST offsets turns UTC millis into local wall-clock millis, for the
        // epoch and for now alike.
        long startMillis = epoch.getTimeInMillis()
                + ((long) epoch.get(Calendar.DST_OFFSET))
                + ((long) epoch.get(Calendar.ZONE_OFFSET));
        long endMillis = now.getTimeInMillis()
                + ((long) now.get(Calendar.DST_OFFSET))
                + ((long) now.get(Calendar.ZONE_OFFSET));
        long endSeconds = endMillis / 1000;
        long startSeconds = startMillis / 1000;
        long diff = endSeconds - startSeconds;
        AppLog.debug("Calendar: " + epoch.toString() + " Start: " + startSeconds + ", end: " + endSeconds + ", diff: " + diff);
        // order is called after putLong, so the bytes are already big-endian. Taking indices 7
        // down to 4 emits the low 32 bits least significant first: a diff of 0x01020304 gives {2,
        // 4, 3, 2, 1}.
        byte[] diffBytes = ByteBuffer.allocate(8).putLong(diff).order(ByteOrder.BIG_ENDIAN).array();
        return new byte[]{2, diffBytes[7], diffBytes[6], diffBytes[5], diffBytes[4]};
    }

    public static long parseTimeFromBytes(byte[] data) {
        // Bytes 4 to 7 are reversed into a big-endian buffer, which decodes them as little-endian,
        // then widened unsigned. The local epoch seconds are added and the sum is returned as
        // millis. Data needs at least 8 bytes.
        long seconds = ((long) ByteBuffer.wrap(new byte[]{data[7], data[6], data[5], data[4]}).order(ByteOrder.BIG_ENDIAN).getInt()) & 4294967295L;
        Calendar epoch = Calendar.getInstance();
        epoch.set(2008, 0, 2, 0, 0, 0);
        return ((seconds + ((epoch.getTimeInMillis() + ((long) epoch.get(Calendar.DST_OFFSET)) + ((long) epoch.get(Calendar.ZONE_OFFSET))) / 1000)) * 1000);
    }

    public static int bytesToInt(byte[] data) {
        // Reads the first four bytes big-endian; fewer than four throws BufferUnderflowException.
        return ByteBuffer.wrap(data).getInt();
    }

    @NonNull
    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }
}
