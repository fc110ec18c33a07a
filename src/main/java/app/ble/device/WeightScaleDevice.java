/*
 * Reads a weight from a Bluetooth LE scale. Discovery picks the scale's service by a partial UUID
 * match, then requires all five of its characteristics. initialize registers a callback on four of
 * them, enables their notifications, writes user data from the data store's slot 0 and reports 50
 * percent. A notification on the password characteristic raises progress to 75. One on the unit
 * characteristic is passed on as the Base64 result at 100 percent, while rx and ack notifications
 * are only logged.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import java.util.UUID;

import app.ble.ScanRecord;
import app.ble.uuids.CdServiceUuids;
import callback.DataCallback;
import core.AppHolder;
import core.AppLog;
import no.nordicsemi.android.ble.data.Data;
import util.ByteUtils;

public class WeightScaleDevice extends BaseBleDevice {
    /**
     * Set by the constructor and overwritten by findServiceUuid when a matching service is found;
     * a null value fails discovery.
     */
    public UUID serviceUuid;
    public BluetoothGattCharacteristic unitCharacteristic;
    public BluetoothGattCharacteristic passwordCharacteristic;
    public BluetoothGattCharacteristic ackCharacteristic;
    public BluetoothGattCharacteristic rxCharacteristic;
    public BluetoothGattCharacteristic userCharacteristic;

    public WeightScaleDevice(BluetoothDevice device, ScanRecord info, UUID serviceUuid) {
        super(device, info);
        this.serviceUuid = serviceUuid;

        deviceType = 5;
        callback = new ScaleServiceSetup(this);
    }

    public DataCallback weightCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            // Each unit notification produces its own result, so a scale that sends several
            // weights yields several results.
            WeightScaleDevice.this.onDataReceived(data);
            AppHolder.importListener().onProgress(100);
            AppHolder.importListener().onResult(android.util.Base64.encodeToString(data.getValue(), android.util.Base64.DEFAULT));
        }
    };

    public DataCallback passwordCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            AppLog.info("pwdCallback: " + ByteUtils.toHex(data.getValue()));
            AppHolder.importListener().onProgress(75);
        }
    };

    public DataCallback notify02Callback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            AppLog.info("notfiycd02Callback: " + ByteUtils.toHex(data.getValue()));
        }
    };
    public DataCallback notify03Callback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            AppLog.info("notfiycd03Callback: " + ByteUtils.toHex(data.getValue()));
        }
    };

    // takes the first service whose UUID contains the scale's short UUID text
    public final void findServiceUuid(BluetoothGatt gatt) {
        // If nothing matches, serviceUuid keeps the value given to the constructor.
        for (BluetoothGattService gattService : gatt.getServices()) {
            if (gattService.getUuid().toString().contains(CdServiceUuids.shortUuidText)) {
                serviceUuid = gattService.getUuid();
                break;
            }
        }
    }

    public class ScaleServiceSetup extends no.nordicsemi.android.ble.BleManager.BleManagerGattCallback {
        private final WeightScaleDevice scale;

        public ScaleServiceSetup(WeightScaleDevice scale) {
            this.scale = scale;
        }

        @Override
        public void onServicesInvalidated() {
            // With buffered data the session ends with status 4 and no reconnect; otherwise a
            // reconnect is tried.
            if (pendingData != null && pendingData.length > 0) {
                AppHolder.importListener().onStatus(4);
                return;
            }
            scale.retryConnect();
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            findServiceUuid(gatt);
            if (WeightScaleDevice.this.serviceUuid == null) {
                return false;
            }
            BluetoothGattService cdService = gatt.getService(WeightScaleDevice.this.serviceUuid);
            if (cdService != null) {
                userCharacteristic = cdService
                        .getCharacteristic(CdServiceUuids.serviceUuid);
                unitCharacteristic = cdService
                        .getCharacteristic(CdServiceUuids.statusCharUuid);
                rxCharacteristic = cdService
                        .getCharacteristic(CdServiceUuids.rxCharUuid);
                ackCharacteristic = cdService
                        .getCharacteristic(CdServiceUuids.ackCharUuid);
                passwordCharacteristic = cdService
                        .getCharacteristic(CdServiceUuids.txCharUuid);
                // Discovery fails if any of the five characteristics is missing, since initialize
                // uses every one of them.
                return (passwordCharacteristic != null && unitCharacteristic != null
                        && userCharacteristic != null && ackCharacteristic != null
                        && rxCharacteristic != null);
            } else {
                return false;
            }
        }

        @Override
        public void initialize() {
            super.initialize();
            // Callbacks are attached before notifications are enabled, so the first notification
            // already has a handler.
            scale.setNotificationCallback(unitCharacteristic).with(weightCallback);
            scale.setNotificationCallback(passwordCharacteristic).with(passwordCallback);
            scale.setNotificationCallback(rxCharacteristic).with(notify02Callback);
            scale.setNotificationCallback(ackCharacteristic).with(notify03Callback);
            scale.enableNotifications(passwordCharacteristic).enqueue();
            scale.enableNotifications(rxCharacteristic).enqueue();
            scale.enableNotifications(ackCharacteristic).enqueue();
            scale.enableNotifications(unitCharacteristic).enqueue();
            // The library runs queued requests in order, so this write goes out after the four
            // subscriptions.
            scale.writeCharacteristic(userCharacteristic, AppHolder.dataStore().userData(0)).enqueue();
            // Reported once the requests are queued, not when they complete.
            AppHolder.importListener().onProgress(50);
        }
    }
}
