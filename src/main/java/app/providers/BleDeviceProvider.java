package app.providers;

import bk.c;
import pn.a_2;

/**
 * Builds a new DeviceRepository from the current DeviceDataSource on every get(); no instance is
 * cached or reused.
 */
public final class BleDeviceProvider implements c<DeviceRepository> {

    public final a_2<DeviceDataSource> provider;
    public BleDeviceProvider(a_2<DeviceDataSource> provider){
        this.provider = provider;
    }

    public static BleDeviceProvider create(a_2<DeviceDataSource> provider){
        return new BleDeviceProvider(provider);
    }

    public static DeviceRepository newDevice(DeviceDataSource object){
        return new DeviceRepository(object);
    }

    @Override
    public DeviceRepository get(){
        return newDevice(provider.get());
    }
}
