/*
 * Produces the NetworkCheckInterceptor by passing the resolved Application to
 * NetworkModule.provideConnectivityChecker. The OkHttpClient factories in this package receive the
 * result through their field named databaseProvider.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.auth.NetworkCheckInterceptor;

public final class ConfigModuleDatabaseFactory implements Factory<NetworkCheckInterceptor> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public ConfigModuleDatabaseFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the Application and calls the module on every call. No interceptor is kept between
   * calls.
   */
  @Override
  public NetworkCheckInterceptor get() {
    return provideDatabase(module, applicationProvider.get());
  }

  public static ConfigModuleDatabaseFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new ConfigModuleDatabaseFactory(module, applicationProvider);
  }

  /**
   * The module method's name differs from this one. A null return throws NullPointerException.
   */
  public static NetworkCheckInterceptor provideDatabase(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityChecker(application));
  }
}
