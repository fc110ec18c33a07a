/*
 * Wraps a BluetoothAdapter.LeScanCallback for the legacy scan path and forwards each result to the
 * owning BleScanner; the getter returns the same field, so startLeScan and stopLeScan receive one
 * instance.
 */
package app.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

@TargetApi(18)
public class LegacyScanCallback {
    public BleScanner owner;
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            owner.onDeviceFound(device, rssi, scanRecord);
        }
    };

    public LegacyScanCallback(BleScanner scanner) {
        owner = scanner;
    }

    public BluetoothAdapter.LeScanCallback getLeScanCallback() {
        return leScanCallback;
    }
}
