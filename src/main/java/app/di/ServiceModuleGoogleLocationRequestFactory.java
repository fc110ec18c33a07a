/*
 * Supplies the com.google.android.gms LocationRequest from AppModule.createGmsLocationRequest.
 * ServiceModuleGoogleLocationSettingsFactory takes this type through its requestProvider.
 */
package app.di;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleGoogleLocationRequestFactory implements Factory<LocationRequest> {
  public final AppModule module;

  public ServiceModuleGoogleLocationRequestFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return provideGoogleLocationRequest(module);
  }

  public static ServiceModuleGoogleLocationRequestFactory create(AppModule module) {
    return new ServiceModuleGoogleLocationRequestFactory(module);
  }

  /**
   * A null request from the module fails with NullPointerException.
   */
  public static LocationRequest provideGoogleLocationRequest(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createGmsLocationRequest());
  }
}
