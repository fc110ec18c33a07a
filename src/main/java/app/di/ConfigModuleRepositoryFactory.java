/*
 * Produces the ApiErrorInterceptor from a Gson and a PrefsStore through a NetworkModule method.
 * The cookie, logging and secure OkHttpClient factories take the result through their
 * repositoryProvider field. Each get() resolves both inputs again.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.prefs.PrefsStore;
import analytics.ApiErrorInterceptor;

public final class ConfigModuleRepositoryFactory implements Factory<ApiErrorInterceptor> {
  public final NetworkModule module;

  public final Provider<Gson> gsonProvider;

  public final Provider<PrefsStore> cacheProvider;

  public ConfigModuleRepositoryFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<PrefsStore> cacheProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Gson resolves before PrefsStore, matching the order the module method takes them.
   */
  @Override
  public ApiErrorInterceptor get() {
    return provideRepository(module, gsonProvider.get(), cacheProvider.get());
  }

  public static ConfigModuleRepositoryFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<PrefsStore> cacheProvider) {
    return new ConfigModuleRepositoryFactory(module, gsonProvider, cacheProvider);
  }

  /**
   * The module method's name differs from this one. A null interceptor raises
   * NullPointerException.
   */
  public static ApiErrorInterceptor provideRepository(NetworkModule instance, Gson gson,
      PrefsStore cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewRelicLoggerInterceptor(gson, cache));
  }
}
