/*
 * Adapts the API 21 ScanCallback to BleScanner: each result is unpacked into device, RSSI and raw
 * advertisement bytes and passed to onDeviceFound, the same call the legacy path makes.
 */
package app.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

@TargetApi(21)
public class LollipopScanCallback {
    public BleScanner owner;
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            byte[] scanRecord = result.getScanRecord().getBytes();
            BluetoothDevice device = result.getDevice();
            int rssi = result.getRssi();

            owner.onDeviceFound(device, rssi, scanRecord);
        }
    };

    public LollipopScanCallback(BleScanner scanner) {
        owner = scanner;
    }

    /**
     * Returns the single field instance so stopScan receives the callback that startScan was
     * given.
     */
    public ScanCallback getScanCallback() {
        return scanCallback;
    }
}
