/*
 * Supplies an OkHttpClient by resolving three providers and calling
 * NetworkModule.provideOkHttpClient. Each get() repeats the resolution and the module call.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.auth.NetworkCheckInterceptor;

/**
 * Builds the smallest OkHttpClient here from only the Application, okhttp3.logging.HttpLoggingInterceptor and
 * NetworkCheckInterceptor. It takes no TokenStorage, PrefsStore, Gson or analytics inputs, unlike
 * the larger client factories.
 */
public final class ConfigModuleHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider;

  public final Provider<NetworkCheckInterceptor> databaseProvider;

  public ConfigModuleHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider,
      Provider<NetworkCheckInterceptor> databaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authProvider = authProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Application resolves first, then the logging interceptor, then the NetworkCheckInterceptor.
   * This is Java's left-to-right order for arguments.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, applicationProvider.get(), authProvider.get(), databaseProvider.get());
  }

  public static ConfigModuleHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider,
      Provider<NetworkCheckInterceptor> databaseProvider) {
    return new ConfigModuleHttpClientFactory(module, applicationProvider, authProvider, databaseProvider);
  }

  /**
   * Static so component code can pass already resolved values. A null client from the module
   * throws NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Application application,
      okhttp3.logging.HttpLoggingInterceptor auth, NetworkCheckInterceptor database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application, auth, database));
  }
}
