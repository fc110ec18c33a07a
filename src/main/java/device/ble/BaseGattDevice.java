/*
 * Wraps one BLE device for a subclass. The constructor registers gattReceiver and binds
 * BluetoothLeService; the bind callback connects the service to the stored device. When the
 * service broadcasts that GATT services were discovered, the receiver calls the subclass's
 * onServicesReady. Writes and notification requests go to the bound service together with
 * bluetoothDevice. The shared fields service and bluetoothDevice gate later calls, and disconnect
 * or releaseService clear them. The context must be an Android Service, because registering and
 * releasing cast it to one.
 */
package device.ble;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import logging.AppLog;

public abstract class BaseGattDevice {
    public Intent it2;
    public String deviceName = null;
    public String deviceAddress = null;
    public BluetoothDevice bluetoothDevice = null;
    public Context context = null;
    public BluetoothLeService service = null;
    /**
     * Runs once bindService completes. It stores the service from the in-process LocalBinder and
     * starts the GATT connection, so no connect happens before binding finishes.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName paramAnonymousComponentName, IBinder paramAnonymousIBinder) {
            BaseGattDevice.this.service = ((BluetoothLeService.LocalBinder) paramAnonymousIBinder).getService();
            Log.i("VitadockPluginsLib", "from1");
            BaseGattDevice.this.service.connect(BaseGattDevice.this.bluetoothDevice, BaseGattDevice.this.context);
        }

        public void onServiceDisconnected(ComponentName paramAnonymousComponentName) {
            BaseGattDevice.this.service = null;
        }
    };
    /**
     * Acts only on the services-discovered action, although createGattIntentFilter subscribes to
     * more. Exceptions from onServicesReady are logged instead of escaping onReceive.
     */
    public BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent) {
            if ("com.light.ble.service.ACTION_GATT_SERVICES_DISCOVERED".equals(paramAnonymousIntent.getAction())) {
                try {
                    BaseGattDevice.this.onServicesReady();
                } catch (Exception localException) {
                    AppLog.debug(localException.getMessage());
                }
            }
        }
    };

    public BaseGattDevice(Context paramContext, BluetoothDevice paramBluetoothDevice) {
        this.bluetoothDevice = paramBluetoothDevice;
        this.deviceName = paramBluetoothDevice.getName();
        this.deviceAddress = this.bluetoothDevice.getAddress();
        this.context = paramContext;
        registerGattReceiver();
        // it2 is still null on every new instance, so each construction binds. BIND_AUTO_CREATE
        // (flag 1) starts the service if it is not already running.
        if (this.it2 == null) {
            this.it2 = new Intent(this.context, BluetoothLeService.class);
            this.context.bindService(this.it2, this.serviceConnection, 1);
        }
    }

    public IntentFilter createGattIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.light.ble.service.ACTION_GATT_CONNECTED");
        filter.addAction("com.light.ble.service.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.light.ble.service.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.light.ble.service.ACTION_DATA_AVAILABLE");
        filter.addAction("com.light.ble.service.RSSI");
        filter.addAction("com.light.ble.service.ACTION_GATT_CONNECTING");
        filter.addAction("com.imagic.connected");
        return filter;
    }

    /**
     * Clears bluetoothDevice first so a later reconnect() finds no device. close() then
     * unregisters and unbinds, and because service is still set it asks the service to disconnect
     * a second time before nulling it.
     */
    public void disconnect() {
        this.bluetoothDevice = null;
        BluetoothLeService currentService = this.service;
        if (currentService == null) {
            return;
        }
        currentService.disconnect();
        close();
        this.service = null;
    }

    // Waits five seconds, then connects to the current device again.
    public void reconnect() {
        try {
            Thread.sleep(5000L);
        } catch (Exception localException) {}
        // The sleep blocks the calling thread, and a swallowed interrupt does not cancel it. The
        // connect runs only when both service and bluetoothDevice are still set, so after
        // disconnect() it does nothing.
        BluetoothLeService currentService = this.service;
        if (currentService != null) {
            BluetoothDevice currentDevice = this.bluetoothDevice;
            if (currentDevice != null) {
                currentService.connect(currentDevice, this.context);
            }
        }
    }

    public void registerGattReceiver() {
        // Throws ClassCastException unless context is a Service. Unregistering first stops
        // repeated calls from stacking registrations; on the first call it throws
        // IllegalArgumentException, which is logged.
        Service hostService = (Service) this.context;
        try {
            hostService.unregisterReceiver(this.gattReceiver);
        } catch (Exception localException) {
            AppLog.debug(localException.getMessage());
        }
        hostService.registerReceiver(this.gattReceiver, createGattIntentFilter());
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        Log.i("VitadockPluginsLib", "setCharacteristicNotification");
        if (characteristic != null) {
            Log.i("VitadockPluginsLib", "char is not null");
            // Only call this after onServiceConnected has set service.
            this.service.setCharacteristicNotification(this.bluetoothDevice, characteristic, enable);
        }
    }

    /**
     * Each step tolerates a receiver or binding that is already gone. Unbinding does not trigger
     * onServiceDisconnected, so service is cleared here by hand after its connection is asked to
     * drop.
     */
    public void releaseService() {
        Service hostService = (Service) this.context;
        try {
            hostService.unregisterReceiver(this.gattReceiver);
        } catch (IllegalArgumentException localException) {
            AppLog.debug(localException.getMessage());
        }
        try {
            hostService.unbindService(this.serviceConnection);
        } catch (IllegalArgumentException localException) {
            AppLog.debug(localException.getMessage());
        }
        BluetoothLeService currentService = this.service;
        if (currentService == null) {
            return;
        }
        currentService.disconnect();
        this.service = null;
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            Log.i("VitadockPluginsLib", "char null");
        } else {
            BluetoothLeService currentService = this.service;
            if (currentService == null) {
                return;
            }
            // The write is asynchronous; its result comes back through the service's
            // onCharacteristicWrite broadcasts.
            currentService.writeCharacteristic(this.bluetoothDevice, characteristic);
        }
    }

    public void close() {
        releaseService();
    }

    public abstract void onServicesReady();
}
