/*
 * Drives a session with a BLE pedometer. The GATT callback checks that the control service offers
 * three characteristics, then listens on the data characteristic for pairing packets. A 0xA0
 * packet supplies and stores a password. A 0xA1 packet triggers the password answer, a time
 * packet, and then either one reset packet or a run of settings packets followed by a subscription
 * to records on the control characteristic. Record notifications turn their timestamps into
 * progress and report the collected data once a record falls within five seconds of now. The
 * shared state field decides, when services are invalidated, whether to report the bond reset,
 * report the collected data, or reconnect.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

import app.ble.ScanRecord;
import app.ble.callback.DataCallback;
import app.ble.uuids.ControlUuids;
import app.core.AppHolder;
import app.core.AppLog;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import util.bytes.ByteUtils;
import util.codec.TimeCodec;

public class PedometerDevice extends BaseBleDevice {

    private static final int STATE_IDLE = 0;
    private static final int STATE_INIT_PAIR = 1;
    private static final int STATE_PASSWORD = 2;
    private static final int STATE_RESET = 5;
    private static final int STATE_INIT = 13;
    /**
     * Moves from STATE_INIT_PAIR to STATE_PASSWORD and then to STATE_RESET or STATE_INIT;
     * onServicesInvalidated branches on it, and any other value leads to a reconnect.
     */
    private int state;

    /**
     * Holds the whole 0xA0 packet, marker byte included; TimeCodec combines it with the random
     * value from the 0xA1 packet.
     */
    private byte[] password;

    /**
     * Every command goes out through writeCharacteristic; pairing packets arrive on
     * dataCharacteristic and records on controlCharacteristic.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic controlCharacteristic;
    private BluetoothGattCharacteristic dataCharacteristic;

    // Earliest record time seen so far, used as the start point for the progress estimate
    private long lastTimestamp = 0;

    public PedometerDevice(BluetoothDevice device, ScanRecord scanRecord) {
        super(device, scanRecord);
        deviceType = 7;

        // Outside mode 3 no 0xA0 packet is expected, so the password stored by an earlier pairing
        // is reloaded for the 0xA1 answer.
        if (!AppHolder.getSettings().isModeEnabled(3)) {
            password = Base64.decode(AppHolder.getSettings().getPreferences().getString("TRANSTEK_PASSWORD"), Base64.DEFAULT);
            AppLog.info("Not in pair mode, password loaded");
        }

        callback = new DeviceCallback();
    }

    class DeviceCallback extends BleManager.BleManagerGattCallback {

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            // Resetting here makes an invalidation before any record fall into the reconnect
            // branch rather than the reset or result branches.
            state = STATE_INIT_PAIR;

            final BluetoothGattService service = gatt.getService(ControlUuids.serviceUuid);
            if (service != null) {
                dataCharacteristic = service.getCharacteristic(ControlUuids.notifyCharUuid);
                writeCharacteristic = service.getCharacteristic(ControlUuids.indicateCharUuid);
                controlCharacteristic = service.getCharacteristic(ControlUuids.commandCharUuid);

                // If any of the three is missing, the method returns false, which makes the
                // manager reject the device before initialize runs.
                return writeCharacteristic != null && dataCharacteristic != null && controlCharacteristic != null;
            }

            return false;
        }

        @Override
        public void initialize() {
            super.initialize();

            handleNotificationDelayed(dataCharacteristic, pairingCallback);

            AppLog.info("init finished");
        }

        @Override
        public void onServicesInvalidated() {
            if (state == STATE_RESET) {
                AppHolder.getSettings().getBondStore().remember(device.getAddress());
                AppHolder.getSettings().setPhase(3);
                AppHolder.getAnalytics().setStatus(5);

                AppHolder.getSettings().getBondStore().clear();
                AppHolder.getSettings().getScheduler().cancelAll();
            } else if (state == STATE_INIT){
                if (pendingData == null || pendingData.length == 0) {
                    AppHolder.getAnalytics().setStatus(4);
                } else {

                    AppHolder.getAnalytics().setProgress(100);
                    AppHolder.getAnalytics().setData(Base64.encodeToString(pendingData, Base64.DEFAULT));
                }

            } else {
                AppLog.info("Reconnecting");
                // STATE_IDLE is set before retryConnect, and isRequiredServiceSupported sets
                // STATE_INIT_PAIR again on the next connection.
                state = STATE_IDLE;
                retryConnect();
            }
        }
    }

    private DataCallback pairingCallback = new DataCallback() {
        @Override
        public void onData(@NonNull BluetoothDevice device, @NonNull Data data) {
            final byte[] pairingPacket = data.getValue();
            if (pairingPacket == null || pairingPacket.length < 1) {
                AppLog.info("Data is null or empty");
                return;
            }

            AppLog.debug(ByteUtils.toHex(pairingPacket) + ", " + String.format("%02x", pairingPacket[0]));

            // 0xA0 carries the device password, 0xA1 carries the random value to answer with
            if (pairingPacket[0] == (byte) 0xA0) {
                password = pairingPacket;
                // Persisting the password lets later sessions outside mode 3 answer 0xA1 without a
                // fresh 0xA0 packet.
                AppHolder.getSettings().getPreferences().putString("TRANSTEK_PASSWORD", Base64.encodeToString(password, Base64.DEFAULT));

                AppHolder.getAnalytics().setDevice(deviceType, PedometerDevice.this.device.getAddress(), PedometerDevice.this.device.getName());
                writeCharacteristic(writeCharacteristic, AppHolder.getSettings().getPacket(0)).enqueue();
                AppHolder.getAnalytics().setProgress(3);
                return;
            }

            if (pairingPacket[0] == (byte) 0xA1) {
                state = STATE_PASSWORD;

                // Enqueued writes go out in order: first the password answer, then the time
                // packet, then the mode-specific packets.
                writeCharacteristic(writeCharacteristic, TimeCodec.combinePasswordAndRandom(password, pairingPacket)).enqueue();
                AppHolder.getAnalytics().setProgress(4);

                writeCharacteristic(writeCharacteristic, TimeCodec.buildTimeDiffPacket()).enqueue();

                if (AppHolder.getSettings().isModeEnabled(3)) {

                    writeCharacteristic(writeCharacteristic, AppHolder.getSettings().getPacket(2)).enqueue();

                    // Only STATE_RESET makes the next invalidation store the bond address and
                    // update phase and status instead of reconnecting.
                    state = STATE_RESET;
                } else {

                    // Sends settings packets 3 through 7, five writes in all, before records are
                    // requested.
                    for (int i = 3; i < 8; i++) {
                        writeCharacteristic(writeCharacteristic, AppHolder.getSettings().getPacket(i)).enqueue();
                    }

                    // Record notifications are only handled once the settings writes are queued
                    // ahead of them.
                    handleNotification(controlCharacteristic, recordCallback);
                }
            }
        }
    };

    private DataCallback recordCallback = new DataCallback() {
        @Override
        public void onData(@NonNull BluetoothDevice device, @NonNull Data data) {
            if (data.getValue() == null || data.getValue().length < 1) {
                AppLog.info("Data is null or empty");
                return;
            }

            // Once any record arrives, a later onServicesInvalidated call reports the result instead of reconnecting.
            state = STATE_INIT;

            onDataReceived(data);

            Calendar now = Calendar.getInstance();

            // Shifts UTC millis by the zone and DST offsets, the same shift that estimateProgress
            // applies, so both compare against record times on one basis.
            long realNow = now.getTimeInMillis() +
                    now.get(Calendar.DST_OFFSET) +
                    now.get(Calendar.ZONE_OFFSET);

            long lastTime = TimeCodec.parseTimeFromBytes(data.getValue());

            // Keeps the smallest record time seen, so the progress base never moves later.
            if (lastTimestamp == 0 || lastTimestamp > lastTime) {
                lastTimestamp = lastTime;
            }
            long timeDiff = realNow - lastTime;

            int progress = estimateProgress(lastTime);
            AppHolder.getAnalytics().setProgress(progress);

            // A record stamped within five seconds of now counts as the newest; for example, with
            // realNow of 100000 and lastTime of 96000, timeDiff is 4000, so the data is reported
            // and packet 2 is sent.
            if (timeDiff < 5000) {
                AppLog.debug("Last record reached");
                AppHolder.getAnalytics().setProgress(100);

                AppHolder.getAnalytics().setData(Base64.encodeToString(pendingData, Base64.DEFAULT));

                writeCharacteristic(writeCharacteristic, AppHolder.getSettings().getPacket(2)).enqueue();
            }
        }
    };

    // Maps a record time onto the 12..100 progress range
    private int estimateProgress(long lastTime) {
        // A time one second before a whole day boundary, such as 86399000 ms, gives (86399 + 1) %
        // 86400 == 0, so progress is fixed at 12.
        if (((lastTime / 1000) + 1) % (60 * 60 * 24) == 0) {
            AppLog.info("Statistics pedo time discovered");
            return 12;
        }

        Calendar cal = Calendar.getInstance();
        long now = new Date().getTime() + cal.get(Calendar.DST_OFFSET) + cal.get(Calendar.ZONE_OFFSET);

        // For example, with lastTimestamp at 0 h, now at 10 h and lastTime at 5 h, the result is
        // 12 + 5 * 88 / 10 = 56; a record equal to lastTimestamp gives 12.
        return (int) (12 + ((lastTime - lastTimestamp) * 88d / (now - lastTimestamp)));
    }
}
