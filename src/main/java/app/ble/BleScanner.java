/*
 * Runs BLE scanning. startScanning checks the pause and disable flags, Bluetooth support and
 * enablement, location permission and location services, and registers this object as a listener
 * and returns when permission or location is missing. Once every check passes, beginScan registers
 * a Bluetooth state receiver, starts either the LE scanner or the legacy startLeScan, and
 * schedules a restart every scanPeriod. Results come back through the callback wrappers into
 * onDeviceFound and on to the scan registry. The scanning flag guards against starting or stopping
 * twice.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import bluetooth.ByteUtils;
import bluetooth.DeviceListener;
import bluetooth.LocationListener;
import core.AppHolder;
import core.AppLog;
import core.BluetoothHelper;

import java.util.ArrayList;

public class BleScanner implements LocationListener, DeviceListener {
    /**
     * 10 * 1000 = 10000 ms between the automatic stop-and-restart cycles.
     */
    public final int scanPeriod = 10 * 1000;

    public boolean scanning;
    public boolean paused = false;
    public boolean disabled = false;
    public boolean enableRequested = false;
    public Handler handler;
    public LollipopScanCallback scanCallback;
    public LegacyScanCallback legacyCallback;

    public BleScanner() {
        AppHolder.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The handler is assigned on the UI thread, so it may still be null just after
                // construction; every use checks for null.
                handler = new Handler();
            }
        });

        // Only one wrapper is built, and stopScanning and beginScan take the same branch later.
        // When BLE is unavailable both stay null.
        if (ByteUtils.useLeScanner()) {
            scanCallback = new LollipopScanCallback(this);
        } else if (ByteUtils.isBleAvailable()) {
            legacyCallback = new LegacyScanCallback(this);
        }
    }

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return;
            }

            // A missing extra defaults to ERROR, which never matches STATE_ON.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                paused = false;
                AppLog.d("Bluetooth state on, scanning is " + String.valueOf(scanning));
                // stopScanning clears scanning and unregisters this receiver, so startScanning can
                // re-run its checks and begin a fresh scan.
                if (scanning) {
                    stopScanning();
                    startScanning();
                }
            }
        }
    };

    @Override
    public void onBluetoothReady() {
        // If location is on, the disabled flag is cleared and a scan starts; otherwise the flag
        // blocks startScanning until this runs again with location enabled.
        AppHolder.getApp().getLocationAccess().removeListener(this);
        if (AppHolder.getApp().getLocationAccess().isLocationEnabled()) {
            disabled = false;
            startScanning();
        } else {
            disableScan();
        }
    }

    public void startScanning() {
        if (paused || !ByteUtils.isBleAvailable() || disabled) {
            return;
        }

        if (!BluetoothHelper.isSupported()) return;

        // With the adapter off, no scan begins here; enabling is attempted only when
        // enableRequested is set, and control still reaches the status report.
        if (!BluetoothHelper.getAdapter().isEnabled()) {
            if (enableRequested)
                BluetoothHelper.enable();
        } else if (!AppHolder.getApp().getLocationAccess().hasLocationPermission()) {
            // The permission and location branches return before the status report, leaving this
            // scanner registered as a listener.
            AppHolder.getApp().getLocationAccess().addPermissionListener(this);
            AppHolder.getApp().getLocationAccess().requestLocationPermission();
            return;
        } else if (!AppHolder.getApp().getLocationAccess().isLocationEnabled()) {
            AppHolder.getApp().getLocationAccess().addLocationListener(this);
            AppHolder.getApp().getLocationAccess().requestLocationEnabled();
            return;
        } else {
            beginScan();
        }

        AppHolder.getStatusTracker().report(1);
    }

    public void stopScanning() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. Doing
        // this first drops the receiver even when BLE is unavailable or no scan is running.
        try {
            AppHolder.getActivity().unregisterReceiver(stateReceiver);
        } catch (IllegalArgumentException e) {
            //no op
        }

        if (!ByteUtils.isBleAvailable()) {
            return;
        }
        AppLog.log("Stopping scan");
        // Makes repeated stops no-ops once scanning is false.
        if (!scanning) return;
        scanning = false;

        if (handler != null) {
            // Drops the pending periodic restart so a stopped scan does not start itself again.
            handler.removeCallbacksAndMessages(null);
        }

        try {

            if (ByteUtils.useLeScanner()) {
                BluetoothLeScanner scanner = BluetoothHelper.getAdapter().getBluetoothLeScanner();
                scanner.stopScan(scanCallback.getScanCallback());
            } else {
                BluetoothHelper.getAdapter().stopLeScan(legacyCallback.getLeScanCallback());
            }
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
    }

    public final void beginScan() {
        if (scanning)
            return;

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The receiver is registered before scanning is set, and stopScanning unregisters it.
        AppHolder.getActivity().registerReceiver(stateReceiver, filter);
        scanning = true;

        AppHolder.getApp().getScanRegistry().onScanStarted();

        try {
            if (ByteUtils.useLeScanner()) {
                // An empty filter list reports every advertisement seen.
                ArrayList<ScanFilter> scanFilters = new ArrayList<>();
                ScanSettings scanSettings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();

                BluetoothLeScanner scanner = BluetoothHelper.getAdapter().getBluetoothLeScanner();
                scanner.startScan(scanFilters, scanSettings, scanCallback.getScanCallback());
            } else {
                BluetoothHelper.getAdapter().startLeScan(legacyCallback.getLeScanCallback());
            }

            // restart the scan after each period
            if (handler != null)
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Restarts go through beginScan rather than startScanning, so the pause,
                        // disable and permission checks are skipped. stopScanning clears scanning
                        // so beginScan proceeds and posts the next cycle.
                        stopScanning();
                        beginScan();
                    }
                }, scanPeriod);
        } catch (Exception e) {
            // If starting fails, scanning stays true and the receiver stays registered, so a later
            // stopScanning still runs its cleanup.
            e.printStackTrace();
        }
    }

    public void pause() {
        // Only blocks later startScanning calls and does not stop a running scan; the state
        // receiver clears it when Bluetooth turns on.
        this.paused = true;
    }

    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Reached from both callback wrappers; the device and raw record go to the scan registry.
        AppHolder.getApp().getScanRegistry().onDeviceScanned(device, scanRecord);
    }

    public void disableScan() {
        // Cleared again only by onBluetoothReady when location is enabled.
        disabled = true;
    }
}
