package rx.internal;

public final class CapacityUtils {
    // Rounds up to the next power of two.
    public static int tableSizeFor(int value) {
        // Examples: 12 gives 16, 16 gives 16, 17 gives 32, and 1 stays 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
