/*
 * Builds and reads fixed-size byte packets. A command is a code byte and a value byte, zero-padded
 * to 15 bytes and followed by a one-byte additive checksum, 16 bytes in all. toBooleanBits unpacks
 * up to 16 bits from a received array.
 */
package util.codec;

import java.util.ArrayList;
import java.util.List;

public class PacketBytes {
    public static List<Boolean> toBooleanBits(byte[] data) {
        List<Boolean> bits = new ArrayList<>();
        // Reads data[4] down to data[1], least significant bit first, and stops at 16 bits, so
        // only data[4] and data[3] contribute. Data must hold at least 5 bytes.
        for (int index = 3; index >= 0; index--) {
            byte value = data[index + 1];
            for (int bit = 0; bit <= 7; bit++) {
                int mask = 1 << bit;
                if ((value & mask) == mask) {
                    bits.add(true);
                } else {
                    bits.add(false);
                }
                if (bits.size() >= 16) {
                    return bits;
                }
            }
        }
        return bits;
    }

    public static byte[] addChecksum(byte[] data) {
        // The packet is always 16 bytes, so data longer than 15 bytes fails either in arraycopy or
        // in the checksum write.
        byte[] packet = new byte[16];
        System.arraycopy(data, 0, packet, 0, data.length);
        int sum = 0;
        for (byte b : data) {
            sum += b;
        }
        // Signed bytes are summed and masked to the low 8 bits. Example: 4 and (byte) 200 sum to
        // -52, and -52 & 255 = 204.
        int checksum = sum & 255;
        packet[data.length] = (byte) checksum;
        return packet;
    }

    public static byte[] padTo(byte[] data, int size) {
        byte[] padded = new byte[size];
        // Data longer than size makes arraycopy throw; shorter data leaves zeros after it.
        System.arraycopy(data, 0, padded, 0, data.length);
        for (int index = data.length; index < size; index++) {
            padded[index] = 0;
        }
        return padded;
    }

    public static byte[] buildCommand4(int value) {
        // Example: value 3 gives {4, 3, thirteen zeros, 7}. The value is cast to a byte, so only
        // its low 8 bits are kept.
        return addChecksum(
                padTo(new byte[]{4, (byte) value}, 15));
    }

    public static byte[] buildCommand67(int value) {
        return addChecksum(
                padTo(new byte[]{67, (byte) value}, 15));
    }

    public static byte[] buildCommand7(int value) {
        return addChecksum(
                padTo(new byte[] { 7, (byte) value}, 15));
    }
}
