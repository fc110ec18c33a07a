/*
 * Static access to the default Bluetooth adapter, fetched afresh on each call rather than cached.
 */
package device;

import android.bluetooth.BluetoothAdapter;

/**
 * The phone's Bluetooth as the scale screens see it: the adapter (null when the phone has none)
 * and whether it is on.
 */
public final class ScaleStatus {

    private ScaleStatus() {
    }

    public static BluetoothAdapter scale() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isEnabled() {
        BluetoothAdapter adapter = scale();
        // A phone without an adapter reads as off instead of throwing.
        return adapter != null && adapter.isEnabled();
    }
}
