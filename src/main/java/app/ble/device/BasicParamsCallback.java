/*
 * Supplies the GATT steps for a BasicParamsDevice. It finds the custom service's notify and write
 * characteristics and stores them on the owner, subscribes and sends the opening command once the
 * link is ready, and on service invalidation hands the buffered bytes to the app as Base64.
 */
package app.ble.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.ble.uuids.CustomServiceUuids;
import app.core.AppHolder;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;

public class BasicParamsCallback extends BleManager.BleManagerGattCallback {
	public final BasicParamsDevice owner;

	public BasicParamsCallback(BasicParamsDevice owner) {
		// BleManagerGattCallback is an inner class of BleManager, so a qualified super call binds
		// it to the owner instance.
		owner.super();
		this.owner = owner;
	}

	@Override
	public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
		BluetoothGattService customService = gatt.getService(CustomServiceUuids.primaryServiceUuid);
		if (customService != null) {
			owner.notifyCharacteristic = customService.getCharacteristic(CustomServiceUuids.notifyCharUuid);
			owner.writeCharacteristic = customService.getCharacteristic(CustomServiceUuids.writeCharUuid);
		}
		return owner.notifyCharacteristic != null
				&& owner.writeCharacteristic != null;
	}

	@Override
	public void initialize() {
		super.initialize();
		// Set up indications or notifications.
		owner.state = WriteState.START;
		owner.handleNotification(owner.notifyCharacteristic, owner.dataCallback);
		if (AppHolder.getController().hasOption(1)) {
			// With option 1, command 7 replaces command 0, and the setup sequence in the data
			// callback is skipped.
			BaseBleDevice.writeCharacteristic(owner, owner.writeCharacteristic, AppHolder.getController().getCommand(7)).enqueue();
			owner.state = WriteState.FACTORY_RESET;
		} else {
			BaseBleDevice.writeCharacteristic(owner, owner.writeCharacteristic, AppHolder.getController().getCommand(0)).enqueue();
		}
	}

	@Override
	public void onServicesInvalidated() {
		if (owner.pendingData != null && owner.pendingData.length > 0) {
			// Base64.DEFAULT breaks the output into lines of 76 characters.
			AppHolder.getCallbacks().onDataReceived(Base64.encodeToString(owner.pendingData, Base64.DEFAULT));
		}
	}
}
