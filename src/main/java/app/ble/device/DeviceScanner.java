/*
 * Turns each scan hit into a typed BaseBleDevice, keeps one entry per MAC address in devices, and
 * decides whether to connect. onDeviceFound parses the advertisement and picks a subclass from the
 * advertised service UUIDs and the name. It then drops types the controller is not scanning for,
 * and either refreshes an existing entry or adds and reports a new one. Finally it connects to
 * targetAddress or, with auto-connect on and no target, to the first new device. clear and
 * connectToAddress work on the same list.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import app.ble.ScanRecord;
import app.ble.uuids.CdServiceUuids;
import app.ble.uuids.ControlUuids;
import app.ble.uuids.DeviceInfoUuids;
import app.ble.uuids.HealthUuids;
import app.ble.uuids.MediaUuids;
import app.ble.uuids.SensorUuids;
import app.ble.uuids.TimeUuids;
import app.ble.uuids.VendorUuids;
import app.core.AppHolder;
import app.core.AppLog;
import app.core.BluetoothHelper;
import app.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceScanner {
    /**
     * Created by onDeviceFound on first use; null until the first hit.
     */
    public List<BaseBleDevice> devices;
    public String targetAddress;

public void onDeviceFound(BluetoothDevice device, byte[] scanRecord) {
    String deviceText = device.getName()
            + ": " +
            device.getAddress();
    if (devices == null)
        devices = new ArrayList<>();
    BaseBleDevice bleDevice = null;
    ScanRecord scanResult;

    // Raw advertisement bytes are parsed when present; otherwise, as for devices that are already
    // connected, a record is built from the device itself.
    if (scanRecord != null && scanRecord.length > 0) {
           scanResult = ScanRecord.parseRecord(scanRecord);
    } else {
        scanResult = ScanRecord.fromDevice(device);
    }


    String foundUuids = "";
    if (scanResult != null) {
        if (scanResult.getServiceUuids() != null
                && scanResult.getServiceUuids().size() > 0)
            foundUuids = String.valueOf(scanResult.getServiceUuids().get(0));
    }
    if (!foundUuids.equals("")) {
        deviceText = deviceText + " : " + foundUuids;
    }
    AppLog.verbose(deviceText);

    // Without a record, only a name containing 'TOUCH' is kept, as a VifitDevice with no scan
    // record.
    if (scanResult == null) {
        if (device.getName() == null || !device.getName().contains("TOUCH"))
            return;
        bleDevice = new VifitDevice(device, null);
    } else if (scanResult.getServiceUuids() != null
                && scanResult.getServiceUuids().size() > 0) {

            // These checks do not exclude each other: every match overwrites bleDevice, so the
            // last matching rule wins and their order decides the type.
            if (scanResult.getServiceUuids().contains(DeviceInfoUuids.SERVICE_UUID)
                    && device.getName() != null
                    && !device.getName().toLowerCase().contains("blesmart")) {
                bleDevice = new BloodPressureDevice(device, scanResult);
            }

            if (scanResult.getServiceUuids().contains(HealthUuids.SERVICE_UUID)) {
                bleDevice = new SensorDevice(device, scanResult);
            }
            if (scanResult.getServiceUuids().contains(TimeUuids.SERVICE_UUID)) {
                bleDevice = new NotifyOnlyDevice(device, scanResult);
            }
            if (scanResult.getServiceUuids().contains(SensorUuids.SERVICE_UUID)) {
                bleDevice = new AlarmMeterDevice(device, scanResult);
                // deviceType is overwritten after construction; type 14 entries are also the ones
                // clear() does not close.
                if (device.getName() != null && device.getName().toLowerCase().contains("sugarwatch"))
                    bleDevice.deviceType = 14;
            }
            if (scanResult.getServiceUuids().contains(MediaUuids.SERVICE_UUID)) {
                if (!TextUtils.isEmpty(device.getName()) && device.getName().toLowerCase().startsWith("000000"))
                    bleDevice = new ThermometerAltDevice(device, scanResult);
                else
                    bleDevice = new SensorDevice2(device, scanResult);
            }
            if (scanResult.getServiceUuids().contains(VendorUuids.SERVICE_UUID)) {
                if (device.getName() != null) {
                    if (device.getName().contains("TOUCH"))
                        bleDevice = new VifitDevice(device, scanResult);
                    else
                        bleDevice = new DaySyncDevice(device, scanResult);
                }
            }
            // These name checks run whatever UUIDs were seen, so a name containing 'bpw' in any
            // case overrides every earlier UUID match.
            if (device.getName() != null) {
                if (device.getName().toLowerCase().contains("bpw"))
                    bleDevice = new BasicParamsDevice(device, scanResult);
                else if (device.getName().contains("1810HR"))
                    bleDevice = new VifitRunDevice(device, scanResult);
            }
            if (scanResult.getServiceUuids().contains(ControlUuids.SERVICE_UUID)) {
                // Option 3 decides which pedometers are taken: names containing '1405A' only when
                // it is set, all others only when it is unset.
                if (scanResult.getDeviceName().contains("1405A")) {
                    if (AppHolder.getController().hasOption(3)) {
                        bleDevice = new PedometerDevice(device, scanResult);
                    }
                } else if (!AppHolder.getController().hasOption(3)) {
                    bleDevice = new PedometerDevice(device, scanResult);
                }
            }

            // Only the first UUID containing the short text counts; the loop stops there even when
            // a 'sugar' name keeps the earlier choice.
            for (UUID uuid : scanResult.getServiceUuids()) {
                if (uuid.toString().contains(CdServiceUuids.shortUuidText)) {
                    if (!scanResult.getDeviceName().toLowerCase().contains("sugar"))
                        bleDevice = new WeightScaleDevice(device, scanResult, uuid);
                    break;
                }
            }
    } else if (device.getName() != null) {
        if(device.getName().contains("1810HR")) {
            bleDevice = new VifitRunDevice(device, scanResult);
        } else if(device.getName().toUpperCase().contains("VIFIT TOUCH")) {
            bleDevice = new VifitDevice(device, scanResult);
        }
    }
    AppLog.verbose("BleDevice: " + bleDevice);
    if (bleDevice != null) {

        if (!AppHolder.getController().isScanningFor(bleDevice.deviceType)) {
            AppLog.debug("Device " + bleDevice.describe() + " not added because we didn't scan for this");
            return;
        }

        // indexOf relies on BaseBleDevice.equals, so a device with the same MAC refreshes the
        // stored entry, which keeps its state, and nothing is reported again.
        int index = devices.indexOf(bleDevice);
        if (index != -1) {
            try {
                devices.get(index).updateFrom(bleDevice);
            } catch (Exception e) {
                AppLog.info(e.getMessage());
            }
            return;
        }
        AppLog.debug("Added device: " + bleDevice.describe());
        devices.add(bleDevice);
        if (scanResult != null)
       AppLog.debug(scanResult.toString());
        AppLog.debug(AppHolder.getCallbacks().toString());

        AppHolder.getCallbacks().onDeviceFound(bleDevice.toString());

        // With option 3, scanning ends once the first device is added.
        if (AppHolder.getController().hasOption(3)) {
            AppHolder.getController().getScanner().stopScan();
        }
       AppLog.debug("DeviceFoundReported");
        // && binds tighter than ||. This branch runs when a target address is set or auto-connect
        // is off, and it connects only a device whose MAC equals the target. With no target and
        // auto-connect on, the else branch connects at once.
        if (targetAddress != null && !targetAddress.equals("") || !AppHolder.getController().isAutoConnect()) {
            if (targetAddress != null && targetAddress.equals(device.getAddress())) {
               AppLog.debug("Connecting to macadress");
                AppHolder.getController().getScanner().stopScan();
                bleDevice.connect();
            }
        } else {
           AppLog.debug("Autoconnecting");
            AppHolder.getController().getScanner().stopScan();
            bleDevice.connect();
        }
    }
}

    /**
     * Closes and disconnects the found devices, except those of type 14, and empties the list.
     */
    public void clear() {
        AppLog.info("Clearing devices");
        try {
            // A failure in one device's close or disconnect is swallowed so the loop goes on; the
            // outer catch also covers devices still being null.
            for (BaseBleDevice d : devices) {
                if (d.deviceType == 14) continue;
                try {
                    d.close();
                    d.disconnect().enqueue();
                } catch (Exception ignore) {
                }
            }
            devices.clear();
        } catch (Exception ignore) {
        }
    }

    /**
     * Stops scanning and connects to the found device with the specified mac adress.
     *
     * @param address - mac adress of the device to connect to
     */
    public void connectToAddress(String address) {
        if (devices == null) return;
        // Compares against the address of the current handle, which updateFrom may have replaced;
        // an unknown address or an empty list does nothing.
        for (BaseBleDevice d : devices) {
            if (d.device.getAddress().equals(address)) {
                AppHolder.getController().getScanner().stopScan();
                AppLog.info("Connecting to mac: " + address);
                d.connect();
            }
        }
    }

    /**
     * Adds the devices that are already connected over GATT.
     */
    public void addConnectedDevices() {
        if (ByteUtils.isBluetoothEnabled()) {
            // This local list hides the devices field. Each entry goes through onDeviceFound
            // without advertisement bytes, so its classification rests on ScanRecord.fromDevice.
            List<BluetoothDevice> devices = BluetoothHelper.getBluetoothManager().getConnectedDevices(BluetoothGatt.GATT);
            AppLog.info("Found " + devices.size() + " connected devices");
            for (BluetoothDevice d : devices) {
                AppLog.info("adding connected device " + d.toString());
                onDeviceFound(d, null);
            }
        }

    }

    /**
     * A null or empty target, with auto-connect on, lets onDeviceFound connect the first new
     * device.
     */
    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }
}
