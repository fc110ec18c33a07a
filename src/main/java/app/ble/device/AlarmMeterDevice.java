/*
 * Drives a Bluetooth LE alarm-style sensor. Discovery takes characteristics from the sensor
 * service, and initialize subscribes the measurement and status characteristics to one callback
 * that turns the second byte of each notification into a progress value for the import listener.
 * For device type 14, a value of 1 also subscribes the ack characteristic to alarmCallback and
 * hands pendingData over as a Base64 result. alarmCallback starts a ringtone, vibration and a
 * screen wake lock. A background thread ends them once notifications stop, sharing lastSignalTime
 * and those fields with the callback.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import java.util.Date;

import app.ble.ScanRecord;
import app.ble.uuids.AlarmUuids;
import app.ble.uuids.SensorUuids;
import callback.DataCallback;
import core.AppHolder;
import core.AppLog;
import no.nordicsemi.android.ble.data.Data;

public class AlarmMeterDevice extends BaseBleDevice {

    public BluetoothGattCharacteristic measurementCharacteristic;
    public BluetoothGattCharacteristic statusCharacteristic;
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic ackCharacteristic;
    /**
     * Full-scale value for progress; 0 means not yet known, and it is taken from the first
     * non-zero reading.
     */
    public int progress = 0;
    /**
     * Time of the latest alarm notification; the stop thread compares it with the current time, so
     * it is set before that thread starts.
     */
    public Date lastSignalTime;
    /**
     * Non-null while an alarm sounds, so repeated notifications only refresh lastSignalTime and
     * never start a second alarm or stop thread.
     */
    public Ringtone ringtone;
    public Vibrator vibrator;
    private PowerManager.WakeLock screenOn;

    public AlarmMeterDevice(BluetoothDevice device, ScanRecord info) {
        super(device, info);

        deviceType = 4;

        callback = new AlertServiceSetup(this);
    }

    public DataCallback measurementCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
            AlarmMeterDevice.this.onDataReceived(data);
            final int val = data.getByte(1);
            if (AlarmMeterDevice.this.deviceType == 14 && val == 1) {
                handleNotification(ackCharacteristic, alarmCallback);
                // Clearing the buffer after delivering it keeps onServicesInvalidated from
                // delivering the same data again.
                AppHolder.importListener().onResult(android.util.Base64.encodeToString(pendingData, android.util.Base64.DEFAULT));
                pendingData = null;
            }
            // the first reported value is taken as the starting point of the progress
            if (progress == 0) {
                progress = val;
            }
            if (progress != 0) {
                // Integer maths: with progress 20, a value of 5 gives 90 - 450/20 = 90 - 22 = 68,
                // reported as 78; the first value always gives 10 and a value of 0 gives 100.
                int i = 90 - val * 90 / progress;
                AppHolder.importListener().onProgress(i + 10);
            }
        }
    };

    public DataCallback alarmCallback = new DataCallback() {
        @Override
        public void onReceived(@NonNull BluetoothDevice bluetoothDevice, @NonNull Data data) {
            AppLog.debug("Got data: " + data);
            lastSignalTime = new Date();

            if (ringtone == null) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(AppHolder.context(), notification);
                ringtone.play();

                vibrator = (Vibrator) AppHolder.context().getSystemService(Context.VIBRATOR_SERVICE);
                long[] pattern = {0, 100, 1000};
                // Waits 0 ms, vibrates 100 ms, pauses 1000 ms; repeat index 0 loops the pattern
                // until cancel() in stopAlarmTask.
                vibrator.vibrate(pattern, 0);

                PowerManager pm = (PowerManager) AppHolder.context().getSystemService(Context.POWER_SERVICE);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken; acquire() has
                // no timeout, so the lock stays held until stopAlarmTask releases it.
                screenOn = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "HealthSync:PluginLogger");
                screenOn.acquire();

                new Thread(stopAlarmTask).start();
            }
        }
    };

    // stops ringtone and vibration once no signal arrived for more than three seconds
    public Runnable stopAlarmTask = new Runnable() {
        @Override
        public void run() {
            while (true) {
                try {
                    // Polling once a second means the alarm ends between about three and four
                    // seconds after the last notification.
                    Thread.sleep(1000);
                    Date now = new Date();
                    long timeDiff = now.getTime() - lastSignalTime.getTime();
                    if (timeDiff > 3000) {
                        ringtone.stop();
                        ringtone = null;
                        vibrator.cancel();
                        vibrator = null;
                        screenOn.release();
                        screenOn = null;
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * The library calls isRequiredServiceSupported before initialize, so the characteristic fields
     * are filled by the time initialize subscribes to them.
     */
    public class AlertServiceSetup extends no.nordicsemi.android.ble.BleManager.BleManagerGattCallback {
        private final AlarmMeterDevice alarmMeter;

        public AlertServiceSetup(AlarmMeterDevice alarmMeter) {
            this.alarmMeter = alarmMeter;
        }

        @Override
        public void initialize() {
            super.initialize();
            handleNotification(alarmMeter.measurementCharacteristic, alarmMeter.measurementCallback);
            handleNotification(alarmMeter.statusCharacteristic, alarmMeter.measurementCallback);
            // The command is sent only when the name contains "sugar" in any case and the command
            // characteristic was found.
            if (alarmMeter.deviceName != null && alarmMeter.deviceName.toLowerCase().contains("sugar") && alarmMeter.commandCharacteristic != null) {
                byte[] sensorOnCommand = {0x01, 0x01};
                alarmMeter.writeCharacteristic(commandCharacteristic, sensorOnCommand).enqueue();
            }
        }

        @Override
        public void onServicesInvalidated() {
            // A disconnect with buffered data ends the session by delivering it; only a disconnect
            // with nothing buffered leads to a reconnect.
            if (pendingData != null && pendingData.length > 0) {
                AppHolder.importListener().onResult(android.util.Base64.encodeToString(pendingData, android.util.Base64.DEFAULT));
                pendingData = null;
                return;
            }
            alarmMeter.retryConnect();
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            // The ack characteristic is looked up only for type 14 and is optional, so a missing
            // alarm service does not fail discovery.
            if (deviceType == 14) {
                BluetoothGattService alarmService = gatt.getService(AlarmUuids.serviceUuid);
                AppLog.info("isRequiredServiceSupported");
                if (alarmService != null) {
                    ackCharacteristic = alarmService.getCharacteristic(AlarmUuids.valueCharUuid);
                }
            }

            BluetoothGattService sensorService = gatt.getService(SensorUuids.serviceUuid);
            boolean hasService = (sensorService != null);

            if (hasService) {
                measurementCharacteristic = sensorService.getCharacteristic(SensorUuids.readCharUuid);
                statusCharacteristic = sensorService.getCharacteristic(SensorUuids.writeCharUuid);
                commandCharacteristic = sensorService.getCharacteristic(SensorUuids.controlCharUuid);
                // Measurement and status are required; the command characteristic may be null,
                // which initialize checks.
                return (statusCharacteristic != null && measurementCharacteristic != null);
            } else {
                return false;
            }

        }
    }
}
