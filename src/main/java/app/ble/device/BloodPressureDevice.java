/*
 * Downloads blood pressure records over Bluetooth LE. Discovery finds a signal characteristic, an
 * optional command characteristic and, for devices named "ls bpm", a name characteristic.
 * initialize either reads that name first or goes straight to sendRequest. sendRequest writes the
 * current time when a command characteristic exists, and only then enables notifications on the
 * signal characteristic. Each notification is one record whose timestamp at byte offset 7 drives
 * progress in one of two modes, chosen from the first two records. onServicesInvalidated delivers
 * the buffered data and, in count mode, saves the record count that the next session's progress
 * uses.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

import app.ble.ScanRecord;
import app.ble.uuids.BpUuids;
import app.ble.uuids.DeviceInfoUuids;
import callback.DataCallback;
import callback.WriteCallback;
import core.AppHolder;
import core.AppLog;
import no.nordicsemi.android.ble.data.Data;
import util.ByteUtils;

public class BloodPressureDevice extends BaseBleDevice {

    public BluetoothGattCharacteristic signalCharacteristic;
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic dataCharacteristic;
    public Date deviceTime;
    public boolean timeReceived;
    public int expectedReading = 0;
    /**
     * True when the first record's time is later than the second's; it selects count-based
     * progress instead of time-based progress.
     */
    public boolean deviceClockAhead;
    /**
     * Incremented before progress is computed, so the first record counts as 1.
     */
    public int receivedCount = 0;

    public BloodPressureDevice(BluetoothDevice device, ScanRecord info) {
        super(device, info);

        deviceType = 3;
        callback = new BpServiceSetup(this, device);
    }

    public DataCallback readingCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            AppHolder.importListener().onStatus(6);
            AppLog.info("Received data: " + ByteUtils.toHex(data.getValue()));

            if (!timeReceived) {
                // The mode is decided once, from the first two records: the first sets deviceTime,
                // the second is compared with it, and timeReceived then stops further checks.
                if (deviceTime == null) {
                    deviceTime = ByteUtils.toCalendar(data.getValue(), 7).getTime();
                } else {
                    deviceClockAhead = deviceTime.after(ByteUtils.toCalendar(data.getValue(), 7).getTime());
                    // This replaces the time-based value the first record set, because the first
                    // record always goes through the time branch.
                    if (deviceClockAhead) {
                        // Expects a count stored for this address; onServicesInvalidated saves one after a download
                        // in this mode.
                        expectedReading = AppHolder.dataStore().readingCounts().get(bluetoothDevice.getAddress()) + 1;
                    }
                    timeReceived = true;
                }
            }

            receivedCount++;
            onDataReceived(data);
            if (!deviceClockAhead) {
                int remainingTime = ByteUtils.difference(Calendar.getInstance(), ByteUtils.toCalendar(data.getValue(), 7));
                if (expectedReading == 0) {
                    expectedReading = remainingTime;
                }
                // Time mode: the first record sets expectedReading to its own remaining time,
                // giving 1 - 0.9 = 0.1, shown as 10; with expectedReading 50, a remaining 25 gives
                // 1 - 0.45 = 0.55, shown as 55, and 0 remaining gives 100.
                float percentageProgress = 1.0f - (float) remainingTime / expectedReading * 0.9f;
                AppHolder.importListener().onProgress((int) (percentageProgress * 100));
            } else {
                if (expectedReading == 0) {
                    return;
                }
                // Count mode: with expectedReading 20 and the tenth record, 10/20 * 0.9 = 0.45,
                // shown as 55 after the +10 offset.
                float percentageProgress = ((float) receivedCount / expectedReading) * 0.9f;
                AppHolder.importListener().onProgress((int) (percentageProgress * 100 + 10));
            }
        }
    };

    public WriteCallback timeWrittenCallback = new WriteCallback() {
        @Override
        public void onSent(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            AppLog.info("Time sent to device");
            // Notifications are enabled only after the time write is sent, so records arrive after
            // the clock update.
            handleNotificationDelayed(signalCharacteristic, readingCallback);
        }
    };

    public DataCallback nameCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            String name = new String(data.getValue());
            // The manufacturer name decides which bytes go to appendBytes; any other name appends
            // nothing, and the request is sent in every case.
            if (name.equalsIgnoreCase("bough tech")) {
                appendBytes(new byte[]{1, 2, 3});
            } else if (name.toLowerCase().contains("transtek")) {
                appendBytes(new byte[]{1, 2, 4});
            }
            sendRequest();
        }
    };

    public final boolean hasLsBpmName() {
        return (device.getName() != null && device.getName().equalsIgnoreCase("ls bpm"));
    }

    public final void sendRequest() {
        if (commandCharacteristic != null) {
            AppLog.info("Writing " + ByteUtils.toHex(ByteUtils.timeBytes()));
            writeDelayed(commandCharacteristic, timeWrittenCallback, ByteUtils.timeBytes());
        } else {
            handleNotificationDelayed(signalCharacteristic, readingCallback);
        }
    }

    public class BpServiceSetup extends no.nordicsemi.android.ble.BleManager.BleManagerGattCallback {
        private final BluetoothDevice device;
        private final BloodPressureDevice bpDevice;

        public BpServiceSetup(BloodPressureDevice bpDevice, BluetoothDevice device) {
            this.bpDevice = bpDevice;
            this.device = device;
        }

        @Override
        public void initialize() {
            super.initialize();
            deviceTime = null;
            if (bpDevice.hasLsBpmName()) {
                bpDevice.readCharacteristic(dataCharacteristic)
                        .with(nameCallback)
                        .enqueue();
            } else {
                sendRequest();
            }
        }

        @Override
        public void onServicesInvalidated() {
            // Buffered data means the download finished: it is delivered, the count is stored in
            // count mode for the next connection, and no reconnect is made.
            if (pendingData != null && pendingData.length > 0) {
                AppHolder.importListener().onResult(android.util.Base64.encodeToString(pendingData, android.util.Base64.DEFAULT));
                pendingData = null;
                if (deviceClockAhead) {
                    AppHolder.dataStore().readingCounts().put(device.getAddress(), receivedCount);
                }
                return;
            }
            bpDevice.retryConnect();
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            BluetoothGattService informationService = gatt.getService(DeviceInfoUuids.serviceUuid);
            if (informationService != null) {
                signalCharacteristic = informationService
                        .getCharacteristic(DeviceInfoUuids.valueCharUuid);
            }
            BluetoothGattService bpmService = gatt.getService(BpUuids.serviceUuid);
            if (bpmService != null) {
                commandCharacteristic = bpmService.getCharacteristic(BpUuids.commandCharUuid);
            }
            // For "ls bpm" devices the name characteristic becomes the requirement when the
            // information service is present; otherwise discovery succeeds only with the signal
            // characteristic.
            if (bpDevice.hasLsBpmName()) {
                BluetoothGattService infoService = gatt.getService(DeviceInfoUuids.infoServiceUuid);
                if (infoService != null) {
                    dataCharacteristic = infoService.getCharacteristic(DeviceInfoUuids.nameCharUuid);
                    return (dataCharacteristic != null);
                }
            }
            return (signalCharacteristic != null);
        }
    }
}
