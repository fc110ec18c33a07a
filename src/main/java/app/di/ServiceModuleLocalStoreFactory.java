/*
 * Supplies a LocationProvider by passing the resolved Application to AppModule.provideLocalStore.
 * Each get() resolves the Application and calls the module again.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import location.LocationProvider;

public final class ServiceModuleLocalStoreFactory implements Factory<LocationProvider> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ServiceModuleLocalStoreFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocalStore(module, applicationProvider.get());
  }

  public static ServiceModuleLocalStoreFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ServiceModuleLocalStoreFactory(module, applicationProvider);
  }

  /**
   * Static so component code can pass a resolved Application. A null provider raises
   * NullPointerException.
   */
  public static LocationProvider provideLocalStore(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(application));
  }
}
