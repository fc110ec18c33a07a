/*
 * Builds an OkHttpClient by resolving eight inputs and passing them to
 * NetworkModule.provideCookieAuthenticatedClient. The constructor and create() only store
 * providers, so nothing is resolved until get() runs. Field names do not follow the types they
 * yield: databaseProvider gives the NetworkCheckInterceptor, repositoryProvider the
 * ApiErrorInterceptor, authProvider the HttpLoggingInterceptor, cacheProvider the PrefsStore,
 * serviceProvider the AnalyticsTracker and interceptorProvider the TokenStorage. The same names
 * carry other types in sibling factories, so check the type before rewiring.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.auth.NetworkCheckInterceptor;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import analytics.AnalyticsTracker;
import analytics.ApiErrorInterceptor;

public final class ConfigModuleApiClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<NetworkCheckInterceptor> databaseProvider;

  public final Provider<ApiErrorInterceptor> repositoryProvider;

  public final Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<PrefsStore> cacheProvider;

  public final Provider<AnalyticsTracker> serviceProvider;

  public final Provider<TokenStorage> interceptorProvider;

  public final Provider<Gson> gsonProvider;

  public ConfigModuleApiClientFactory(NetworkModule module,
      Provider<NetworkCheckInterceptor> databaseProvider,
      Provider<ApiErrorInterceptor> repositoryProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider, Provider<Application> applicationProvider,
      Provider<PrefsStore> cacheProvider, Provider<AnalyticsTracker> serviceProvider,
      Provider<TokenStorage> interceptorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
    this.interceptorProvider = interceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers resolve in order from
   * databaseProvider to gsonProvider. Each call resolves all of them again and builds through the
   * module again, because this factory caches no client.
   */
  @Override
  public OkHttpClient get() {
    return provideApiClient(module, databaseProvider.get(), repositoryProvider.get(), authProvider.get(), applicationProvider.get(), cacheProvider.get(), serviceProvider.get(), interceptorProvider.get(), gsonProvider.get());
  }

  /**
   * Parameter order must match the constructor. It is the order component code passes providers
   * in.
   */
  public static ConfigModuleApiClientFactory create(NetworkModule module,
      Provider<NetworkCheckInterceptor> databaseProvider,
      Provider<ApiErrorInterceptor> repositoryProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider, Provider<Application> applicationProvider,
      Provider<PrefsStore> cacheProvider, Provider<AnalyticsTracker> serviceProvider,
      Provider<TokenStorage> interceptorProvider, Provider<Gson> gsonProvider) {
    return new ConfigModuleApiClientFactory(module, databaseProvider, repositoryProvider, authProvider, applicationProvider, cacheProvider, serviceProvider, interceptorProvider, gsonProvider);
  }

  /**
   * Each argument is forwarded to the module method in the order it arrives. A null client from
   * the module becomes a NullPointerException here.
   */
  public static OkHttpClient provideApiClient(NetworkModule instance, NetworkCheckInterceptor database,
      ApiErrorInterceptor repository, okhttp3.logging.HttpLoggingInterceptor auth, Application application,
      PrefsStore cache, AnalyticsTracker service, TokenStorage interceptor, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieAuthenticatedClient(database, repository, auth, application, cache, service, interceptor, gson));
  }
}
