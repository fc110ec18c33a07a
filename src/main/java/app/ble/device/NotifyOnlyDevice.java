/*
 * Subscribes to one characteristic of the time service and reports each notification as a Base64
 * result. isRequiredServiceSupported finds the characteristic, initialize enables delayed
 * notifications on it, and notifyCallback hands each packet to the base's onDataReceived before
 * reporting pendingData.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.ble.ScanRecord;
import app.ble.uuids.TimeUuids;
import app.callback.DataCallback;
import app.core.AppHolder;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;

public class NotifyOnlyDevice extends BaseBleDevice {
    /**
     * Set by isRequiredServiceSupported; the device is accepted only when this characteristic
     * exists.
     */
    public BluetoothGattCharacteristic characteristic;

    public NotifyOnlyDevice(BluetoothDevice device, ScanRecord record) {
        super(device, record);
        deviceType = 10;
        callback = new NotifyOnlyCallbacks(this);
    }

    public class NotifyOnlyCallbacks extends BleManager.BleManagerGattCallback {
        protected final NotifyOnlyDevice owner;

        public NotifyOnlyCallbacks(NotifyOnlyDevice ref) {
            owner = ref;
        }

        @Override
        public void onServicesInvalidated() {
            // Buffered pendingData is discarded when services are invalidated; a null or empty
            // buffer is left as it is.
            if (owner.pendingData != null && owner.pendingData.length > 0) {
                owner.pendingData = null;
            }
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            final BluetoothGattService service = gatt.getService(TimeUuids.serviceUuid);
            if (service != null) {
                owner.characteristic = service.getCharacteristic(TimeUuids.timeCharUuid);
                return owner.characteristic != null;
            }
            return false;
        }

        @Override
        public void initialize() {
            super.initialize();
            // Uses the base's delayed subscription, where the other devices call
            // handleNotification.
            owner.handleNotificationDelayed(owner.characteristic, owner.notifyCallback);
        }
    }

    public DataCallback notifyCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
            // onDataReceived runs first, and the report encodes pendingData as it stands
            // afterwards, with flag 0 (Base64.DEFAULT).
            onDataReceived(data);
            AppHolder.reporter().onResult(Base64.encodeToString(pendingData, 0));
        }
    };
}
