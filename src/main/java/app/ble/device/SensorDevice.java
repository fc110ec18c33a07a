/*
 * Listens to two characteristics of a health service: packets on one are reported as Base64
 * results, packets on the other only report status 10. isRequiredServiceSupported stores three
 * characteristics but requires only featureCharacteristic, and initialize subscribes
 * sensorCallback to featureCharacteristic and configCallback to configCharacteristic, reporting
 * progress 50 between the two subscriptions.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.ble.ScanRecord;
import app.ble.uuids.HealthUuids;
import app.callback.DataCallback;
import app.core.AppHolder;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;

public class SensorDevice extends BaseBleDevice {
    public BluetoothGattCharacteristic configCharacteristic, featureCharacteristic, extraCharacteristic;

    /**
     * Notifications from featureCharacteristic go to onMeasurement, and those from
     * configCharacteristic go to onCommandDone.
     */
    public DataCallback sensorCallback = (device, data) -> onMeasurement(device, data);

    public DataCallback configCallback = (device, data) -> onCommandDone(device, data);

    public SensorDevice(BluetoothDevice device, ScanRecord record) {
        super(device, record);
        deviceType = 12;
        callback = new SensorCallbacks(this);
    }
    /**
     * Hands the packet to the base's onDataReceived, then reports pendingData as it stands,
     * Base64-encoded with flag 0.
     */
    private void onMeasurement(BluetoothDevice device, Data data) {
        onDataReceived(data);
        AppHolder.reporter().onResult(Base64.encodeToString(pendingData, 0));
    }

    public class SensorCallbacks extends BleManager.BleManagerGattCallback {
        protected final SensorDevice owner;

        public SensorCallbacks(SensorDevice ref) {
            owner = ref;
        }

        @Override
        public void onServicesInvalidated() {

        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            final BluetoothGattService service = gatt.getService(HealthUuids.serviceUuid);
            if (service != null) {
                owner.featureCharacteristic = service.getCharacteristic(HealthUuids.featureCharUuid);
                // configCharacteristic holds the measureCharUuid characteristic and
                // extraCharacteristic the controlCharUuid one; only featureCharacteristic decides
                // acceptance, so these two are stored as found, possibly null.
                owner.configCharacteristic = service.getCharacteristic(HealthUuids.measureCharUuid);
                owner.extraCharacteristic = service.getCharacteristic(HealthUuids.controlCharUuid);
                return owner.featureCharacteristic != null;
            }
            return false;
        }

        @Override
        public void initialize() {
            super.initialize();

            owner.handleNotification(owner.featureCharacteristic, owner.sensorCallback);
            AppHolder.reporter().onProgress(50);

            owner.handleNotification(owner.configCharacteristic, owner.configCallback);
        }
    }

    /**
     * Ignores its arguments and the packet content; each packet only reports status 10. Being
     * static, it touches no device state.
     */
    public static void onCommandDone(BluetoothDevice device, Data data) {
        AppHolder.reporter().onStatus(10);
    }
}
