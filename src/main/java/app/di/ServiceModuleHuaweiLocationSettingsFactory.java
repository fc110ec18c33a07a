/*
 * Builds the com.huawei.hms LocationSettingsRequest by passing a resolved HMS LocationRequest to
 * AppModule.createLocationSettingsRequest. The Google variant's types share these class names but
 * come from another package.
 */
package app.di;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationSettingsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleHuaweiLocationSettingsFactory implements Factory<LocationSettingsRequest> {
  public final AppModule module;

  public final Provider<LocationRequest> requestProvider;

  public ServiceModuleHuaweiLocationSettingsFactory(AppModule module,
      Provider<LocationRequest> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  /**
   * Resolves the HMS request and calls the module on each call, caching nothing.
   */
  @Override
  public LocationSettingsRequest get() {
    return provideHuaweiLocationSettings(module, requestProvider.get());
  }

  public static ServiceModuleHuaweiLocationSettingsFactory create(AppModule module,
      Provider<LocationRequest> requestProvider) {
    return new ServiceModuleHuaweiLocationSettingsFactory(module, requestProvider);
  }

  /**
   * A null settings request from the module throws NullPointerException.
   */
  public static LocationSettingsRequest provideHuaweiLocationSettings(AppModule instance,
      LocationRequest request) {
    return Preconditions.checkNotNullFromProvides(instance.createLocationSettingsRequest(request));
  }
}
