package app.ble.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.ble.uuids.CustomServiceUuids;
import app.core.AppHolder;

import no.nordicsemi.android.ble.e;
import no.nordicsemi.android.ble.l_2;

/**
 * Connects BasicParamsDevice to its custom service, starts the command sequence, and hands
 * buffered data to the app.
 */
public class BasicParamsCallback extends e<l_2>.e_2 {
	public final BasicParamsDevice owner;

	public BasicParamsCallback(BasicParamsDevice owner) {
		owner.super();
		this.owner = owner;
	}

	@Override
	public boolean i0(@NonNull BluetoothGatt gatt) {
		// Returns false unless both fields are set. A missing service leaves them as they were.
		BluetoothGattService customService = gatt.getService(CustomServiceUuids.primaryServiceUuid);
		if (customService != null) {
			owner.notifyCharacteristic = customService.getCharacteristic(CustomServiceUuids.writeCharUuid);
			owner.writeCharacteristic = customService.getCharacteristic(CustomServiceUuids.notifyCharUuid);
		}
		return owner.notifyCharacteristic != null
				&& owner.writeCharacteristic != null;
	}

	@Override
	public void e0() {
		super.e0();
		// Set up indications or notifications.
		owner.state = WriteState.START;
		owner.handleNotification(owner.notifyCharacteristic, owner.dataCallback);
		if (AppHolder.getController().hasOption(1)) {
			BaseBleDevice.writeCharacteristic(owner, owner.writeCharacteristic, AppHolder.getController().getCommand(7)).d();
			owner.state = WriteState.FACTORY_RESET;
		} else {
			BaseBleDevice.writeCharacteristic(owner, owner.writeCharacteristic, AppHolder.getController().getCommand(0)).d();
		}
	}

	@Override
	public void A0() {
		// Buffered bytes are sent as Base64 text; nothing is sent when no data was received.
		if (owner.pendingData != null && owner.pendingData.length > 0) {
			AppHolder.getCallbacks().onDataReceived(Base64.encodeToString(owner.pendingData, Base64.DEFAULT));
		}
	}
}
