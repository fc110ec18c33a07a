/*
 * Runs a scale session in a fixed order: startScan reports matching advertisements, the app then
 * calls connect, and the GATT callbacks chain service discovery, enabling weight notifications,
 * writing the stored command and forwarding each weight packet. scanning, found and targetAddress
 * are shared between startScan and the scan callback; command, gatt and userCharacteristic are
 * shared between connect and the GATT callbacks. Every event goes to the reporter held by
 * AppHolder, which must be registered first.
 */
package connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.util.Base64;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.ble.uuids.CdServiceUuids;
import device.Analytics;
import device.ScaleStatus;

/**
 * Scans for the scale, connects to it over GATT, sends it the given command and passes each weight
 * packet to the reporter. Status codes: 1 scanning, 2 connecting, 3 connected, 4 disconnected.
 * The scale is device type 1; it advertises a service whose UUID holds CdServiceUuids.shortUuidText.
 */
public final class ScaleManager {

    /** The Client Characteristic Configuration descriptor that turns notifications on. */
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The only device type handled here; it is checked against deviceTypes and put first in each
     * found payload.
     */
    private static final int SCALE = 1;

    /**
     * Empty until a scan starts, so scanningFor is false and nothing is reported before then.
     */
    private int[] deviceTypes = new int[0];
    private String targetAddress = "";
    /**
     * Addresses already reported in the current scan, so repeated advertisements from one scale
     * give one found event.
     */
    private final Set<String> found = new HashSet<>();
    private boolean scanning;
    /**
     * Decoded in connect and written once notifications are on; empty if connect got no commands.
     */
    private byte[] command = new byte[0];
    private BluetoothGatt gatt;
    /**
     * Set during service discovery and read when the descriptor write completes, so it always
     * belongs to the latest discovery.
     */
    private BluetoothGattCharacteristic userCharacteristic;

    ScaleManager() {
    }

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onDeviceScanned(result.getDevice(), result.getScanRecord());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results take the same path as single ones.
            for (ScanResult result : results) {
                onDeviceScanned(result.getDevice(), result.getScanRecord());
            }
        }
    };

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            // On connect the device and status 3 are reported, then service discovery starts;
            // setup continues in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                BluetoothDevice device = bluetoothGatt.getDevice();
                report().reportConnectedDevice(SCALE, device.getAddress(), device.getName());
                report().reportStatus(3);
                bluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                report().reportStatus(4);
                // Closing frees the GATT client; the field is cleared only if it still holds this
                // connection, so a newer one opened by connect is kept.
                bluetoothGatt.close();
                if (gatt == bluetoothGatt) gatt = null;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            BluetoothGattService service = null;
            // Takes the first service whose UUID string contains CdServiceUuids.shortUuidText;
            // later matches are ignored.
            for (BluetoothGattService s : bluetoothGatt.getServices()) {
                if (s.getUuid().toString().contains(CdServiceUuids.shortUuidText)) {
                    service = s;
                    break;
                }
            }
            // Each lookup is null-guarded, so a missing service, characteristic or descriptor
            // becomes a null that the check below catches.
            BluetoothGattCharacteristic weight = service == null ? null : service.getCharacteristic(CdServiceUuids.statusCharUuid);
            userCharacteristic = service == null ? null : service.getCharacteristic(CdServiceUuids.serviceUuid);
            BluetoothGattDescriptor config = weight == null ? null : weight.getDescriptor(CLIENT_CONFIG_UUID);
            if (status != BluetoothGatt.GATT_SUCCESS || userCharacteristic == null || config == null) {
                // Not the scale's services: drop the connection, which reports status 4.
                bluetoothGatt.disconnect();
                return;
            }
            // Notifications need both the local switch and the descriptor write on the device;
            // that write's completion triggers onDescriptorWrite.
            bluetoothGatt.setCharacteristicNotification(weight, true);
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(config);
            // Progress runs 50 here, 75 after the command write, and 100 on each weight packet.
            report().reportProgress(50);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor, int status) {
            // Once weight notifications are on, the command is sent to the scale.
            userCharacteristic.setValue(command);
            bluetoothGatt.writeCharacteristic(userCharacteristic);
            report().reportProgress(75);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
            // Only packets from the status characteristic are forwarded; others are ignored.
            if (!CdServiceUuids.statusCharUuid.equals(characteristic.getUuid())) return;
            report().reportProgress(100);
            // DEFAULT flags wrap the Base64 text into lines ending in a newline.
            report().reportData(Base64.encodeToString(characteristic.getValue(), Base64.DEFAULT));
        }
    };

    /**
     * Scans for the given device types; with a non-empty macAddress only that device is reported.
     * commands, options and the flags are what the scale's SDK takes; the scale needs none of them
     * to be found.
     */
    public void startScan(int[] deviceTypes, boolean pair, boolean autoConnect, boolean allDevices,
                          String[] commands, int[] options, String macAddress, boolean debug) {
        BluetoothAdapter adapter = ScaleStatus.scale();
        // Without an adapter or with Bluetooth off, the reporter hears false and no scan or status
        // 1 follows.
        if (adapter == null || !adapter.isEnabled()) {
            report().reportBluetoothStatusChange(false);
            return;
        }
        // Stops any earlier scan first, so one scan runs at a time.
        stopScan();
        this.deviceTypes = deviceTypes;
        // Null becomes an empty address, which onDeviceScanned treats as no address filter.
        this.targetAddress = macAddress == null ? "" : macAddress;
        // Clearing found lets a scale reported in an earlier scan be reported again.
        found.clear();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // No filters: every advertisement is looked at, as the scale's full service UUID varies.
        scanning = true;
        // scanning is already true here, so results arriving as soon as the scanner starts pass
        // the check in onDeviceScanned.
        report().reportStatus(1);
        scanner.startScan(null, settings, scanCallback);
    }

    public void stopScan() {
        // Has no effect when no scan runs, so startScan can call it unconditionally.
        if (!scanning) return;
        // The flag drops first, so late results are ignored even when the scanner can't be
        // reached.
        scanning = false;
        BluetoothAdapter adapter = ScaleStatus.scale();
        // The scanner is null while Bluetooth is off, and then nothing is scanning.
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(scanCallback);
    }

    /**
     * Connects to the scale at address and, once its weight notifications are on, writes the first
     * of commands (Base64) to it.
     */
    public void connect(String[] commands, String address, int[] options) {
        BluetoothAdapter adapter = ScaleStatus.scale();
        if (adapter == null) return;
        // Only the first command is kept and an empty array gives an empty command; a string that
        // isn't valid Base64 makes decode throw IllegalArgumentException before any state changes.
        command = commands.length > 0 ? Base64.decode(commands[0], Base64.DEFAULT) : new byte[0];
        // An earlier connection is closed before the new one replaces it in gatt.
        if (gatt != null) gatt.close();
        report().reportStatus(2);
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // autoConnect is false, so this is a direct attempt; the outcome arrives in
        // onConnectionStateChange.
        gatt = device.connectGatt(AppHolder.context(), false, gattCallback);
    }

    private void onDeviceScanned(BluetoothDevice device, ScanRecord record) {
        // Drops results after stopScan and advertisements that list no service UUIDs.
        if (!scanning || record == null || record.getServiceUuids() == null) return;
        String address = device.getAddress();
        if (!targetAddress.isEmpty() && !targetAddress.equals(address)) return;
        // Skipped unless deviceTypes contains 1, and when this address was already reported in
        // this scan.
        if (!scanningFor(SCALE) || found.contains(address)) return;
        // The advertised name is preferred; the device's own name is the fallback and may be null.
        String name = record.getDeviceName() != null ? record.getDeviceName() : device.getName();
        for (ParcelUuid uuid : record.getServiceUuids()) {
            if (uuid.getUuid().toString().contains(CdServiceUuids.shortUuidText)) {
                // A matching device whose name contains "sugar" in any case is not reported and
                // not added to found, so it is checked again on each advertisement.
                if (name != null && name.toLowerCase().contains("sugar")) return;
                found.add(address);
                // Type and address joined by a semicolon: "1;" followed by the address.
                report().reportDeviceFound(SCALE + ";" + address);
                return;
            }
        }
    }

    /**
     * Linear search of deviceTypes; false for the initial empty array.
     */
    private boolean scanningFor(int type) {
        for (int t : deviceTypes) {
            if (t == type) return true;
        }
        return false;
    }

    /**
     * Reads the reporter on each call, so a newly registered one gets the next event.
     */
    private Analytics report() {
        return AppHolder.reporter();
    }
}
