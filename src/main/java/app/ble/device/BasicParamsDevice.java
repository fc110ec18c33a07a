/*
 * Runs one exchange with the device reached through BasicParamsCallback. Each notification moves
 * WriteState one step and writes the next numbered command from the controller. After the setup
 * commands, packets are buffered, counted and turned into progress until the expected count is
 * passed, and then the link is dropped.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import app.ble.ScanRecord;
import app.core.AppHolder;
import app.core.AppLog;

import no.nordicsemi.android.ble.data.Data;

public class BasicParamsDevice extends BaseBleDevice {
	public BluetoothGattCharacteristic notifyCharacteristic;
	public BluetoothGattCharacteristic writeCharacteristic;
	public WriteState state;

	/**
	 * Learned from the first counted packet; 0 means the count is not yet known.
	 */
	public int maxEntries = 0;
	public int currentEntry = 0;

	public BasicParamsDevice(BluetoothDevice device, ScanRecord scanResult) {
		super(device, scanResult);

		deviceType = 13;
		callback = new BasicParamsCallback(this);
	}
	
	public final no.nordicsemi.android.ble.callback.DataReceivedCallback dataCallback = new no.nordicsemi.android.ble.callback.DataReceivedCallback() {

		@Override
		public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
			AppLog.info("Got data, maxEntries: " + maxEntries + ", currentEntry: " + currentEntry + ", CurrentState: " + state);
			// Once the reset command has been sent, every notification only calls disconnect().enqueue() and
			// nothing is buffered.
			if (state == WriteState.FACTORY_RESET) {
				disconnect().enqueue();
				return;
			}
			switch (state) {
				// The first two replies only trigger the next command and are not buffered.
				// Replies from TIME_WRITTEN on break out of the switch and are buffered as well.
				case START: {
					writeCharacteristic(BasicParamsDevice.this, writeCharacteristic, AppHolder.getController().getCommand(1)).enqueue();
					state = WriteState.BASIC_PARAMETERS_WRITTEN;
					return;
				}
				case BASIC_PARAMETERS_WRITTEN: {
					writeCharacteristic(BasicParamsDevice.this, writeCharacteristic, AppHolder.getController().getCommand(2)).enqueue();
					state = WriteState.TIME_WRITTEN;
					return;
				}
				case TIME_WRITTEN: {
					writeCharacteristic(BasicParamsDevice.this, writeCharacteristic, AppHolder.getController().getCommand(3)).enqueue();
					state = WriteState.INTERVAL_ONE_RESET;
					break;
				}
				case INTERVAL_ONE_RESET: {
					writeCharacteristic(BasicParamsDevice.this, writeCharacteristic, AppHolder.getController().getCommand(4)).enqueue();
					state = WriteState.INTERVAL_TWO_RESET;
					break;
				}
				case INTERVAL_TWO_RESET: {
					writeCharacteristic(BasicParamsDevice.this, writeCharacteristic, AppHolder.getController().getCommand(5)).enqueue();
					state = WriteState.INTERVAL_THREE_RESET;
					break;
				}
				case INTERVAL_THREE_RESET: {
					writeCharacteristic(BasicParamsDevice.this, writeCharacteristic, AppHolder.getController().getCommand(6)).enqueue();
					state = WriteState.INTERVAL_WRITTEN;
					break;
				}
				// DATA has no case, so later packets go straight on to buffering.
				case INTERVAL_WRITTEN: {
					state = WriteState.DATA;
					break;
				}
			}
			// A packet longer than five bytes whose byte 3 is 64 and byte 4 is 0 is dropped
			// without being counted.
			if (data.size() > 5) {
				Byte stage = data.getByte(3);
				Byte sequenceNumber = data.getByte(4);
				if (stage == 64 && sequenceNumber == 0) return;
			}
			if (maxEntries == 0) {
				Byte sequenceNumber = data.getByte(4);
				if (sequenceNumber != null) {
					// Byte 4 is doubled, so a value of 10 means 20 entries are expected. getByte
					// returns null past the end of the packet, which leaves 0.
					maxEntries = sequenceNumber * 2;
				}
			}
			if (maxEntries != 0) {
				// Maps currentEntry 0..maxEntries onto progress 15..100. With 5 of 20, 5/20*85 =
				// 21.25, cast to 21, plus 15 reports 36.
				float f = (float)currentEntry/maxEntries * 85.0f;
				AppHolder.getCallbacks().onProgress((int) f + 15);
			}
			BasicParamsDevice.this.onDataReceived(data);
			currentEntry ++;
			// With 20 entries expected, the link drops after the 21st buffered packet. While
			// maxEntries is still 0, the first buffered packet already triggers the disconnect.
			if (currentEntry > maxEntries) {
				disconnect().enqueue();
			}
		}
	};
}
