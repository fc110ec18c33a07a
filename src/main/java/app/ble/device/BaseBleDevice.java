/*
 * Wraps one Bluetooth LE peripheral as a Nordic BleManager that is also its own callback listener,
 * holding its address, display name, numeric type code and a byte buffer that notifications fill.
 * Subclasses set deviceType and the GATT callback in their constructors. connect() queues the
 * link, and the lifecycle callbacks below turn library events into progress and status calls on
 * AppHolder's callbacks. Equality and hashing use only the address, so the scanner's list treats a
 * peripheral that advertises again as the same entry.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.ble.ScanRecord;
import app.core.AppHolder;
import app.core.AppLog;
import app.util.ByteUtils;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.WriteRequest;

public class BaseBleDevice extends BleManager implements BleManagerCallbacks {
    public String deviceName;
    public int deviceType;
    public String address;
    /**
     * Filled by appendBytes from every buffered notification; null until the first one, and never
     * reset by this class, so it holds everything received on this object.
     */
    public byte[] pendingData;

    public BleManager.BleManagerGattCallback callback;

    public Handler handler;
    public boolean closed;

    public BluetoothDevice device;
    public ScanRecord scanResult;
    /**
     * Counts calls to retryConnect, not to connect; onDeviceDisconnected stays silent until it
     * reaches 3.
     */
    public int connectAttempts;

    public BaseBleDevice(BluetoothDevice device, ScanRecord scanResult) {
        super(AppHolder.getContext());
        setGattCallbacks(this);
        this.device = device;
        this.handler = new Handler(AppHolder.getContext().getMainLooper());
        this.scanResult = scanResult;
        resolveName();
        this.address = device.getAddress();
        this.connectAttempts = 0;
    }

    public void handleNotification(BluetoothGattCharacteristic characteristic, no.nordicsemi.android.ble.callback.DataReceivedCallback dataCallback) {
        if (this.closed) {
            return;
        }
        // Indications are used when the characteristic offers them, and plain notifications
        // otherwise, with the same callback in both cases. Both requests are queued, so the
        // subscription happens only after earlier queued operations.
        if (supportsIndicate(characteristic)) {
            setIndicationCallback(characteristic).with(dataCallback);
            enableIndications(characteristic).enqueue();
        } else {
            setNotificationCallback(characteristic).with(dataCallback);
            enableNotifications(characteristic).enqueue();
        }
    }

    public void appendBytes(byte[] bytes) {
        int oldSize = 0;
        // The first chunk is copied into a new array of its own length, and later chunks are
        // joined on by ByteUtils.concat. oldSize stays 0 on the first call, so a first 20-byte
        // chunk logs 'Adding 20 bytes to 0'.
        if (pendingData == null) {
            pendingData = new byte[bytes.length];
            System.arraycopy(bytes, 0, pendingData, 0, bytes.length);
        } else {
            oldSize = pendingData.length;
            pendingData = ByteUtils.concat(pendingData, bytes);
        }
        AppLog.info("Adding " + bytes.length + " bytes to " + oldSize + ", new size is " + pendingData.length);
    }

    public void onDataReceived(Data data) {
        appendBytes(data.getValue());
    }

    public void connect() {
        // Up to 3 retries 100 ms apart, over a direct rather than auto-connect link. enqueue
        // returns at once, so the reports below go out while the link is still being made.
        connect(this.device)
                .retry(3, 100)
                .useAutoConnect(false)
                .enqueue();
        AppHolder.getCallbacks().onConnectStarted();
        // Types 7, 8, 9, 16 and 99 skip the onDeviceConnecting report; typeName calls the first
        // three PEDOTRANSTEK, VIFIT and VIFIT_TOUCH.
        if (deviceType != 9 &&
                deviceType != 8 &&
                deviceType != 99 &&
                deviceType != 7 &&
                deviceType != 16) {
            AppHolder.getCallbacks().onDeviceConnecting(deviceType, device.getAddress(), device.getName());
        }
        AppHolder.getCallbacks().onStatus(2);
    }

    public final String getAddress() {
        return address;
    }

    public int getType() {
        return deviceType;
    }

    public final String getName() {
        return this.deviceName;
    }

    @NonNull
    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        AppLog.debug("Returning " + callback);
        return this.callback;
    }

    /**
     * The count rises before the check, so calls one to three reconnect, and the fourth reports
     * status 4 and stops; nothing here resets the count.
     */
    public void retryConnect() {
        this.connectAttempts += 1;
        if (this.connectAttempts > 3) {
            AppHolder.getCallbacks().onStatus(4);
            return;
        }
        connect();
    }

    public final boolean supportsIndicate(BluetoothGattCharacteristic characteristic) {
        int properties = characteristic.getProperties();
        // 32 is 0x20, BluetoothGattCharacteristic.PROPERTY_INDICATE.
        return (properties & 32) != 0;
    }

    @Override
    public void onDeviceReady(@NonNull BluetoothDevice device) {
        // Progress reported during a connection climbs through 2 when connecting, 5 when
        // connected, 8 when services are discovered and 10 here.
        AppHolder.getCallbacks().onProgress(10);
        AppLog.debug("On device ready " + device.getName());
    }

    @Override
    public void onDeviceNotSupported(@NonNull BluetoothDevice device) {
        AppLog.debug("On device not supported: " + device.getName());
    }

    @Override
    public void onBondingFailed(@NonNull BluetoothDevice device) {
        AppLog.debug("Bonding failed " + device.getName());
    }

    @Override
    public void onDeviceConnected(@NonNull BluetoothDevice device) {
        AppLog.debug("Connected to " + device.getName());
        AppHolder.getCallbacks().onProgress(5);
    }

    @Override
    public void onBondingRequired(@NonNull BluetoothDevice device) {
        AppLog.debug("On bonding required " + device.getName());
    }

    @Override
    public void onLinkLossOccurred(@NonNull BluetoothDevice device) {
        AppLog.debug("Link loss from " + device.getName());
    }

    @Override
    public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {
        AppHolder.getCallbacks().onProgress(8);
        AppLog.debug("Services discovered: " + device.getName());
    }

    @Override
    public void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode) {
        AppHolder.getCallbacks().onStatus(4);
        AppLog.debug("On error " + device.getName());
    }

    @Override
    public void onBatteryValueReceived(@NonNull BluetoothDevice device, int mode) {
    }

    @Override
    public void onDeviceDisconnected(@NonNull BluetoothDevice device) {
        // Disconnects are ignored until retryConnect has run at least three times. After that,
        // status 4 goes out only when no bytes were buffered.
        if (this.connectAttempts < 3) {
            return;
        }
        boolean hasData = this.pendingData != null && this.pendingData.length > 0;
        AppLog.debug("Disconnected from " + device.getName() + ", " + " has data: " + hasData);
        if (!hasData) {
            AppHolder.getCallbacks().onStatus(4);
        }
    }

    @Override
    public void onDeviceConnecting(@NonNull BluetoothDevice device) {
        AppLog.debug("Connecting to " + device.getName());
        AppHolder.getCallbacks().onProgress(2);
    }

    @Override
    public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        AppLog.debug("Disconnecting from " + device.getName());
    }

    @Override
    public void onBonded(@NonNull BluetoothDevice device) {
        AppLog.debug("bonded to " + device.getName());
    }

    @Override
    public boolean shouldEnableBatteryLevelNotifications(@NonNull BluetoothDevice device) {
        return false;
    }

    @Override
    public void log(int type, @NonNull String message) {
        AppLog.info(message);
    }

    public final void resolveName() {
        this.deviceName = device.getName();
        if (scanResult == null) return;
        if (scanResult.getDeviceName() != null)
            deviceName = scanResult.getDeviceName();
        if (deviceName == null) return;
        // Names containing '1405A0' become the fixed label 'pair LS405-B'. For '0405A0',
        // substring(6) drops the first six characters wherever the marker sits, so '0405A0X1'
        // becomes 'LS405-BX1'.
        if (deviceName.contains("1405A0")) deviceName = "pair " + "LS405-B";
        if (deviceName.contains("0405A0")) {
            deviceName = deviceName.substring(6);
            deviceName = "LS405-B" + deviceName;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The type code and MAC joined by a semicolon; the scanner passes this string to
        // onDeviceFound.
        return getType() + ";" + getAddress();
    }

    /**
     * Only the device handle and scan record are replaced, after which the name is resolved again;
     * address, type and buffer stay as they were.
     */
    public void updateFrom(@NonNull BaseBleDevice newDevice) {
        this.device = newDevice.device;
        this.scanResult = newDevice.scanResult;
        resolveName();
    }

    public String describe() {
        // Without a scan record only the type and MAC are shown. Otherwise the first advertised
        // service UUID is added, or an empty string when none was advertised.
        if (scanResult == null) {
            String type = typeName(getType());
            return "Type: " + type + ", Mac: " + getAddress();
        }
        String foundUuids = "";
        if (scanResult.getServiceUuids() != null
                && scanResult.getServiceUuids().size() > 0)
            foundUuids = scanResult.getServiceUuids().get(0).toString();
        return "Type: " + typeName(getType()) + ", Mac: " + getAddress() +
                ", Name: " + getName() +
                ", ServUUID: " + foundUuids;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaseBleDevice) {
            // A null address on either side makes equals false, even when compared with itself,
            // while hashCode gives 0.
            if (this.getAddress() == null) return false;
            if (((BaseBleDevice) obj).getAddress() == null) return false;
            return this.getAddress().equals(((BaseBleDevice) obj).getAddress());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }

    /**
     * Codes with no case, such as 13 set by BasicParamsDevice or 14 set by the scanner, give
     * 'UNKNOWN'.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "WEIGHTSCALE";
            case 2:
                return "BPM_WRIST";
            case 3:
                return "BPM_ARM";
            case 4:
                return "GLUCOSE";
            case 5:
                return "OXYMETER";
            case 8:
                return "VIFIT";
            case 7:
                return "PEDOTRANSTEK";
            case 9:
                return "VIFIT_TOUCH";
            case 6:
                return "HEARTRATE";
            case 10:
                return "THERMOMETER";
            case 15:
                return "YOLANDA";
        }
        return "UNKNOWN";
    }

    /**
     * Static wrapper that lets classes in this package, such as the GATT callback, issue the
     * inherited protected write on a given device; the caller must enqueue the request it returns.
     */
    public static WriteRequest writeCharacteristic(BaseBleDevice target, BluetoothGattCharacteristic characteristic, byte[] data){
        return target.writeCharacteristic(characteristic,data);
    }

    public void handleNotificationDelayed(final BluetoothGattCharacteristic characteristic, final no.nordicsemi.android.ble.callback.DataReceivedCallback dataCallback) {
        // Posted 300 ms later on the main-looper handler; the closed flag is checked when the task
        // runs, not when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleNotification(characteristic, dataCallback);
            }
        }, 300);
    }

    public void writeDelayed(final BluetoothGattCharacteristic characteristic, final no.nordicsemi.android.ble.callback.DataSentCallback writeCallback, final byte[] bytes) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                writeCharacteristic(BaseBleDevice.this, characteristic, bytes)
                        .with(writeCallback)
                        .enqueue();
            }
        }, 300);
    }
}
