/*
 * Builds the com.google.android.gms LocationSettingsRequest by passing a resolved LocationRequest
 * to AppModule.createGmsLocationSettingsRequest. Each get() resolves the request again before
 * calling the module.
 */
package app.di;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleGoogleLocationSettingsFactory implements Factory<LocationSettingsRequest> {
  public final AppModule module;

  public final Provider<LocationRequest> requestProvider;

  public ServiceModuleGoogleLocationSettingsFactory(AppModule module,
      Provider<LocationRequest> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  /**
   * The request provider is resolved on every call. No settings request is kept here.
   */
  @Override
  public LocationSettingsRequest get() {
    return provideGoogleLocationSettings(module, requestProvider.get());
  }

  public static ServiceModuleGoogleLocationSettingsFactory create(AppModule module,
      Provider<LocationRequest> requestProvider) {
    return new ServiceModuleGoogleLocationSettingsFactory(module, requestProvider);
  }

  /**
   * A null settings request from the module raises NullPointerException.
   */
  public static LocationSettingsRequest provideGoogleLocationSettings(AppModule instance,
      LocationRequest request) {
    return Preconditions.checkNotNullFromProvides(instance.createGmsLocationSettingsRequest(request));
  }
}
