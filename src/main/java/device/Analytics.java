/*
 * Callback sink for the scale code; ScaleManager calls reportBluetoothStatusChange only with false
 * and does not call resetProgress.
 */
package device;

/**
 * What the scale connection reports back to the app: scan and connection states, the device found
 * ("type;address"), the connected device, each measurement packet (Base64) and progress.
 */
public interface Analytics {

    void reportStatus(int code);

    void reportDeviceFound(String payload);

    void reportConnectedDevice(int code, String address, String name);

    void reportData(String data);

    void resetProgress();

    void reportBluetoothStatusChange(boolean enabled);

    void reportProgress(int progress);
}
