/*
 * Dagger Factory that builds a new DeviceRepository on every get() from whatever the wrapped
 * DeviceDataSource provider returns. create wraps a provider, and newDevice builds a repository
 * from a ready source.
 */
package app.providers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BleDeviceProvider implements Factory<DeviceRepository> {

    public final Provider<DeviceDataSource> provider;
    public BleDeviceProvider(Provider<DeviceDataSource> provider){
        this.provider = provider;
    }

    public static BleDeviceProvider create(Provider<DeviceDataSource> provider){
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
