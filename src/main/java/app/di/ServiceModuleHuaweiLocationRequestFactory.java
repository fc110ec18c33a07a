/*
 * Supplies the com.huawei.hms LocationRequest from AppModule.createLocationRequest. The Google
 * variant uses createGmsLocationRequest instead.
 */
package app.di;

import com.huawei.hms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleHuaweiLocationRequestFactory implements Factory<LocationRequest> {
  public final AppModule module;

  public ServiceModuleHuaweiLocationRequestFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return provideHuaweiLocationRequest(module);
  }

  public static ServiceModuleHuaweiLocationRequestFactory create(AppModule module) {
    return new ServiceModuleHuaweiLocationRequestFactory(module);
  }

  /**
   * A null request from the module throws NullPointerException.
   */
  public static LocationRequest provideHuaweiLocationRequest(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLocationRequest());
  }
}
