/*
 * Bound Android service that holds a single GATT connection and turns each BluetoothGattCallback
 * event into a broadcast Intent for BaseGattDevice subclasses. A client binds, gets this instance
 * through LocalBinder and calls connect. Once connected, the callback starts service discovery,
 * retries a failed discovery up to three times, and announces success with
 * ACTION_GATT_SERVICES_DISCOVERED. Notification setup and writes then go through the same
 * connection, and their results return as further broadcasts. Every method shares bluetoothGatt:
 * connect replaces it, a disconnect event closes and clears it, and the other methods' device
 * arguments are not used to pick a connection.
 */
package device.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import logging.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class BluetoothLeService extends Service {
    /**
     * The standard Client Characteristic Configuration descriptor UUID; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the peripheral to send notifications.
     */
    public final static UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static ArrayList<BluetoothGatt> connectedGatts = new ArrayList<BluetoothGatt>();
    public final IBinder binder = new LocalBinder();
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public HashMap<BluetoothDevice, BluetoothGatt> gattByDevice = new HashMap<BluetoothDevice, BluetoothGatt>();
    public HashMap<String, BluetoothGatt> gattByAddress = new HashMap<String, BluetoothGatt>();
    /**
     * Counts failed discovery attempts. Only a successful discovery resets it (connect does not),
     * and every connection of this service shares it.
     */
    public int discoveryRetries;

    /**
     * The one active connection. connect sets it, and a disconnect event clears it only for this
     * same gatt object.
     */
    public BluetoothGatt bluetoothGatt;
    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        public void onCharacteristicChanged(BluetoothGatt paramAnonymousBluetoothGatt, BluetoothGattCharacteristic paramAnonymousBluetoothGattCharacteristic) {
            // Peripheral notifications are rebroadcast as ACTION_DATA_AVAILABLE together with the
            // sender's address.
            AppLog.debug(paramAnonymousBluetoothGatt.getDevice().getAddress() + "  " + DeviceHolder.toHexString(paramAnonymousBluetoothGattCharacteristic.getValue()));
            BluetoothLeService.this.sendCharacteristicBroadcast("com.light.ble.service.ACTION_DATA_AVAILABLE", paramAnonymousBluetoothGattCharacteristic, paramAnonymousBluetoothGatt.getDevice().getAddress());
        }

        public void onCharacteristicRead(BluetoothGatt paramAnonymousBluetoothGatt, final BluetoothGattCharacteristic paramAnonymousBluetoothGattCharacteristic, int paramAnonymousInt) {
            // Status 0 is GATT_SUCCESS. A successful read uses the same action as a notification,
            // so receivers cannot tell the two apart by action. Failed reads are only logged.
            if (paramAnonymousInt == 0) {

                AppLog.debug("onCharacteristicRead true " + paramAnonymousInt + paramAnonymousBluetoothGattCharacteristic.toString());
                BluetoothLeService.this.sendCharacteristicBroadcast("com.light.ble.service.ACTION_DATA_AVAILABLE", paramAnonymousBluetoothGattCharacteristic, paramAnonymousBluetoothGatt.getDevice().getAddress());

                return;
            }
            AppLog.debug("onCharacteristicRead false " + paramAnonymousInt + paramAnonymousBluetoothGattCharacteristic.toString());
        }


        //BluetoothGattCallback记录特征写是否成功
        public void onCharacteristicWrite(BluetoothGatt paramAnonymousBluetoothGatt, BluetoothGattCharacteristic paramAnonymousBluetoothGattCharacteristic, int paramAnonymousInt) {
            // Every successful write ends with an onReady broadcast; when the first value byte is
            // 96, onANCS is broadcast before it.
            if (paramAnonymousInt == 0) {
                AppLog.debug("LightBLEService onCharacteristicsWrite. device=" + paramAnonymousBluetoothGatt.getDevice() + "; " + DeviceHolder.toHexString(paramAnonymousBluetoothGattCharacteristic.getValue()));
                if (paramAnonymousBluetoothGattCharacteristic.getValue()[0] == 96) {
                    BluetoothLeService.this.broadcastAction("onANCS");
                } else {
                    byte b = paramAnonymousBluetoothGattCharacteristic.getValue()[0];
                }
                BluetoothLeService.this.broadcastAction("onReady");
            } else if (257 == paramAnonymousInt) {
                AppLog.debug("LightBLEService onCharacteristicsWrite failure. device=" + paramAnonymousBluetoothGatt.getDevice() + "; " + DeviceHolder.toHexString(paramAnonymousBluetoothGattCharacteristic.getValue()));
            }
        }

        public void onConnectionStateChange(BluetoothGatt paramAnonymousBluetoothGatt, int paramAnonymousInt1, int paramAnonymousInt2) {
            if (paramAnonymousInt2 == BluetoothProfile.STATE_CONNECTED) {
                AppLog.debug("LightBLEService state_connected");
                // Discovery is requested before the connected broadcast, and its result arrives in
                // onServicesDiscovered. A null address skips the broadcast but not the discovery.
                paramAnonymousBluetoothGatt.discoverServices();
                Intent localIntent1 = new Intent("com.light.ble.service.ACTION_GATT_CONNECTED");
                String str1 = paramAnonymousBluetoothGatt.getDevice().getAddress();
                if (str1 == null) {
                    return;
                }
                localIntent1.putExtra("seraddress", str1);
                BluetoothLeService.this.sendBroadcast(localIntent1);
                return;
            }
            // Closes the gatt passed in and clears the current field only when it is that gatt.
            // After close, only a new connect() reconnects.
            if (paramAnonymousInt2 == BluetoothProfile.STATE_DISCONNECTED) {
                AppLog.debug("LightBLEDevice state disconnected");
                String str2 = paramAnonymousBluetoothGatt.getDevice().getAddress();
                Intent localIntent2 = new Intent("com.light.ble.service.ACTION_GATT_DISCONNECTED");
                if (str2 == null) {
                    paramAnonymousBluetoothGatt.close();
                    if (BluetoothLeService.this.bluetoothGatt == paramAnonymousBluetoothGatt) {
                        BluetoothLeService.this.bluetoothGatt = null;
                    }
                    return;
                }
                // The broadcast carries the address under seraddress, the same key the connected
                // broadcast uses.
                localIntent2.putExtra("seraddress", str2);
                BluetoothLeService.this.sendBroadcast(localIntent2);
                paramAnonymousBluetoothGatt.close();
                if (BluetoothLeService.this.bluetoothGatt == paramAnonymousBluetoothGatt) {
                    BluetoothLeService.this.bluetoothGatt = null;
                }
            }

        }

        public void onDescriptorWrite(BluetoothGatt paramAnonymousBluetoothGatt, BluetoothGattDescriptor paramAnonymousBluetoothGattDescriptor, int paramAnonymousInt) {
            AppLog.debug("LightBLEService onDescriptionWrite stauts=" + paramAnonymousInt);
            // A success here follows, for example, the CCCD write made by
            // setCharacteristicNotification.
            if (paramAnonymousInt == 0) {
                AppLog.debug("LightBLEService onDescriptionWrite status is right");
                BluetoothLeService.this.broadcastAction("onDescriptorWrite");
            }
        }

        public void onServicesDiscovered(BluetoothGatt paramAnonymousBluetoothGatt, int paramAnonymousInt) {
            if (paramAnonymousInt == 0) {
                BluetoothLeService.this.broadcastAction("com.light.ble.service.ACTION_GATT_SERVICES_DISCOVERED");
                BluetoothLeService.this.discoveryRetries = 0;
                return;
            }
            // The post-increment allows three retries: with the counter at 0, 1 and 2, discovery
            // is requested again. At 3 it stops, and further failures keep skipping until a
            // success resets the counter.
            if (BluetoothLeService.this.discoveryRetries++ < 3) {
                paramAnonymousBluetoothGatt.discoverServices();
            }


            AppLog.info("onServicesDiscovered received: " + paramAnonymousInt);
        }
    };

    public final void broadcastAction(String paramString) {
        AppLog.debug("LightBLEService broadcastUpdate");
        // The intent carries only the action, with no extras.
        sendBroadcast(new Intent(paramString));
    }

    public final BluetoothGatt getGattForDevice(BluetoothDevice paramBluetoothDevice) {
        // Ignores its argument and returns the current connection, which may be null.
        return this.bluetoothGatt;
    }

    public final void initialize() {
        AppLog.debug("LightBLEService initAdapter");
        // Looks the manager up once by the bluetooth system service name; if that returns null,
        // the adapter is left unset.
        if (this.bluetoothManager == null) {
            AppLog.debug("blutoothManager is null");
            this.bluetoothManager = ((BluetoothManager) getSystemService("bluetooth"));
            if (this.bluetoothManager == null) {
                return;
            }
        }
        this.bluetoothAdapter = this.bluetoothManager.getAdapter();
    }

    public final void sendCharacteristicBroadcast(String paramString1, BluetoothGattCharacteristic paramBluetoothGattCharacteristic, String paramString2) {
        Intent localIntent = new Intent(paramString1);
        byte[] arrayOfByte = paramBluetoothGattCharacteristic.getValue();
        // Extras are attached only for a non-empty value. A null or empty value still sends the
        // action, but with no data, UUID or BT-MAC.
        if ((arrayOfByte != null) && (arrayOfByte.length > 0)) {
            localIntent.putExtra("com.light.ble.service.EXTRA_DATA", paramBluetoothGattCharacteristic.getValue());
            localIntent.putExtra("com.light.ble.service.characteristic", paramBluetoothGattCharacteristic.getUuid().toString());
            localIntent.putExtra("BT-MAC", paramString2);
        }
        sendBroadcast(localIntent);
    }

    public void disconnect() {
        // Only requests the disconnect; closing and clearing bluetoothGatt happen later in
        // onConnectionStateChange.
        if (this.bluetoothGatt == null) {
            return;
        }
        this.bluetoothGatt.disconnect();
    }

    public List<BluetoothGattService> getSupportedServices(BluetoothDevice paramBluetoothDevice) {
        // Returns null when there is no connection; otherwise the list reflects the last
        // discovery.
        if (this.bluetoothGatt == null) {
            return null;
        }
        List localList = this.bluetoothGatt.getServices();
        return localList;
    }

    public IBinder onBind(Intent paramIntent) {
        AppLog.info("LightBLEService onBind");
        // initialize runs on each bind, so bluetoothAdapter is set before any client can reach
        // connect through the binder, provided a BluetoothManager exists.
        initialize();
        return this.binder;
    }

    public boolean onUnbind(Intent paramIntent) {
        AppLog.debug("LightBLEService onUnbind");
        return super.onUnbind(paramIntent);
    }

    public boolean connect(BluetoothDevice paramBluetoothDevice, Context paramContext) {
        AppLog.debug("LightBLEService initBluetoothDevice device = " + paramBluetoothDevice);
        if (paramBluetoothDevice == null) {
            return false;
        }
        BluetoothGatt gatt2 = getGattForDevice(paramBluetoothDevice);
        // An existing gatt is logged and closed before the field is overwritten below.
        if (gatt2 != null) {
            AppLog.debug("LightBLEService getBluetoothGatt is not null");
            gatt2.close();
        }


        // Re-resolves the device by address from this service's adapter. autoConnect true in
        // connectGatt lets Android wait for the device to come into range instead of failing at
        // once.
        BluetoothDevice localBluetoothDevice = this.bluetoothAdapter.getRemoteDevice(paramBluetoothDevice.getAddress());//得到一个device
        AppLog.debug("LightBLEService initBluetoothDevice device2=" + localBluetoothDevice);

        this.bluetoothGatt = localBluetoothDevice.connectGatt(paramContext, true, this.gattCallback);
        AppLog.debug("LightBLEService initBluetoothDevice mgatt=" + this.bluetoothGatt);
        if (this.bluetoothGatt == null) {
            AppLog.debug("LightBLEService initBluetoothDevice mgatt is null");
        }
        // true means a connection was requested, even if connectGatt returned null.
        return true;
    }

    //告知android系统，设备的那个特征要接收通知

    public void setCharacteristicNotification(final BluetoothDevice paramBluetoothDevice, BluetoothGattCharacteristic paramBluetoothGattCharacteristic, boolean paramBoolean) {
        AppLog.info("setCharacteristicNotification");
        if (this.bluetoothGatt == null) {
            AppLog.debug("mgatt is null");
            return;
        }
        // Enables local delivery first, pauses the calling thread for 20 ms, then writes the CCCD;
        // the result comes back through onDescriptorWrite.
        this.bluetoothGatt.setCharacteristicNotification(paramBluetoothGattCharacteristic, paramBoolean);


        try {
            Thread.sleep(20L);

        } catch (InterruptedException localInterruptedException) {
            AppLog.debug("error=" + localInterruptedException.getStackTrace());
            localInterruptedException.printStackTrace();
        }
        BluetoothGattDescriptor descriptor = paramBluetoothGattCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);//得到从机制定的这个特征的描述符
        // Without a CCCD, only the local enable has happened and nothing is written to the
        // peripheral.
        if (descriptor == null) {
            AppLog.debug("descriptor is null");
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        this.bluetoothGatt.writeDescriptor(descriptor);
    }


    //BLE写数据
    public void writeCharacteristic(BluetoothDevice paramBluetoothDevice, BluetoothGattCharacteristic paramBluetoothGattCharacteristic) {
        AppLog.info("LightBLEService writeValue");
        // The characteristic's value must be set beforehand; a missing connection or a null value
        // returns without writing.
        if (this.bluetoothGatt == null) {
            AppLog.debug("LightBLEService mgatt is null");
            return;
        }
        if (paramBluetoothGattCharacteristic.getValue() == null) {
            AppLog.debug("LightBLEService value ==null");
            return;
        }
        // Queues an asynchronous write; onCharacteristicWrite reports its completion.
        this.bluetoothGatt.writeCharacteristic(paramBluetoothGattCharacteristic);
        // For a UUID whose text contains ffb1, the calling thread then sleeps 15 ms, so
        // back-to-back writes to it are spaced at least that far apart.
        if (paramBluetoothGattCharacteristic.getUuid().toString().contains("ffb1")) {
            AppLog.debug("LightBLEService contains ffb1");
            try {
                Thread.sleep(15L);
                return;
            } catch (Exception e) {
                AppLog.debug("LightBLEService error=" + e.getStackTrace());
            }
        }
    }

    /**
     * Same-process binder: getService hands out this service object itself, which BaseGattDevice
     * gets by casting the IBinder.
     */
    public class LocalBinder extends Binder {

        public LocalBinder() {
        }

        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }
}
