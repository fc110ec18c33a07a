/*
 * Builds an OkHttpClient through NetworkModule.provideMonitoredClientAlt. Its eight inputs are the
 * same types, in the same order, as ConfigModuleSecureHttpClientFactory, which calls
 * provideMonitoredClient instead. Only the module method differs between the two. Here
 * databaseProvider yields the NetworkCheckInterceptor, repositoryProvider the ApiErrorInterceptor,
 * authProvider the HttpLoggingInterceptor, interceptorProvider the TokenStorage, cacheProvider the
 * PrefsStore and serviceProvider the AnalyticsTracker. The providers are held until get() resolves
 * them.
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

public final class ConfigModuleLoggingHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<NetworkCheckInterceptor> databaseProvider;

  public final Provider<ApiErrorInterceptor> repositoryProvider;

  public final Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider;

  public final Provider<TokenStorage> interceptorProvider;

  public final Provider<PrefsStore> cacheProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<AnalyticsTracker> serviceProvider;

  public ConfigModuleLoggingHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkCheckInterceptor> databaseProvider,
      Provider<ApiErrorInterceptor> repositoryProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider,
      Provider<TokenStorage> interceptorProvider, Provider<PrefsStore> cacheProvider,
      Provider<Gson> gsonProvider, Provider<AnalyticsTracker> serviceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Resolves all eight providers in argument order, from applicationProvider through
   * serviceProvider, on every call. This factory keeps no client, so reuse depends on the module
   * and the component.
   */
  @Override
  public OkHttpClient get() {
    return provideLoggingHttpClient(module, applicationProvider.get(), databaseProvider.get(), repositoryProvider.get(), authProvider.get(), interceptorProvider.get(), cacheProvider.get(), gsonProvider.get(), serviceProvider.get());
  }

  /**
   * Parameter order matches the constructor and the order of the module method's arguments.
   */
  public static ConfigModuleLoggingHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkCheckInterceptor> databaseProvider,
      Provider<ApiErrorInterceptor> repositoryProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider,
      Provider<TokenStorage> interceptorProvider, Provider<PrefsStore> cacheProvider,
      Provider<Gson> gsonProvider, Provider<AnalyticsTracker> serviceProvider) {
    return new ConfigModuleLoggingHttpClientFactory(module, applicationProvider, databaseProvider, repositoryProvider, authProvider, interceptorProvider, cacheProvider, gsonProvider, serviceProvider);
  }

  /**
   * Forwards the arguments unchanged to provideMonitoredClientAlt. A null result fails with
   * NullPointerException instead of reaching an injection site.
   */
  public static OkHttpClient provideLoggingHttpClient(NetworkModule instance,
      Application application, NetworkCheckInterceptor database, ApiErrorInterceptor repository,
      okhttp3.logging.HttpLoggingInterceptor auth, TokenStorage interceptor, PrefsStore cache, Gson gson,
      AnalyticsTracker service) {
    return Preconditions.checkNotNullFromProvides(instance.provideMonitoredClientAlt(application, database, repository, auth, interceptor, cache, gson, service));
  }
}
