/*
 * Builds an OkHttpClient through NetworkModule.provideAuthenticatedClient from seven inputs.
 * Unlike the cookie, logging and secure client factories, it takes no ApiErrorInterceptor. In this
 * class repositoryProvider yields an AnalyticsTracker, not the ApiErrorInterceptor it yields
 * elsewhere. databaseProvider gives the NetworkCheckInterceptor, interceptorProvider the
 * TokenStorage and cacheProvider the PrefsStore. Providers are stored at construction and only
 * resolved in get().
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

public final class ConfigModuleFullHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider;

  public final Provider<NetworkCheckInterceptor> databaseProvider;

  public final Provider<TokenStorage> interceptorProvider;

  public final Provider<PrefsStore> cacheProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Supplies the AnalyticsTracker. It is passed last to the module, after gson.
   */
  public final Provider<AnalyticsTracker> repositoryProvider;

  public ConfigModuleFullHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider,
      Provider<NetworkCheckInterceptor> databaseProvider,
      Provider<TokenStorage> interceptorProvider, Provider<PrefsStore> cacheProvider,
      Provider<Gson> gsonProvider, Provider<AnalyticsTracker> repositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authProvider = authProvider;
    this.databaseProvider = databaseProvider;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the providers left to right, starting with applicationProvider and ending with
   * repositoryProvider. Each call resolves them again and calls the module again, with no caching
   * here.
   */
  @Override
  public OkHttpClient get() {
    return provideFullHttpClient(module, applicationProvider.get(), authProvider.get(), databaseProvider.get(), interceptorProvider.get(), cacheProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  public static ConfigModuleFullHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> authProvider,
      Provider<NetworkCheckInterceptor> databaseProvider,
      Provider<TokenStorage> interceptorProvider, Provider<PrefsStore> cacheProvider,
      Provider<Gson> gsonProvider, Provider<AnalyticsTracker> repositoryProvider) {
    return new ConfigModuleFullHttpClientFactory(module, applicationProvider, authProvider, databaseProvider, interceptorProvider, cacheProvider, gsonProvider, repositoryProvider);
  }

  /**
   * Arguments reach provideAuthenticatedClient unchanged and in the same order. A null client
   * raises NullPointerException.
   */
  public static OkHttpClient provideFullHttpClient(NetworkModule instance, Application application,
      okhttp3.logging.HttpLoggingInterceptor auth, NetworkCheckInterceptor database, TokenStorage interceptor,
      PrefsStore cache, Gson gson, AnalyticsTracker repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedClient(application, auth, database, interceptor, cache, gson, repository));
  }
}
