/*
 * Gives out the HttpLoggingInterceptor built by NetworkModule.provideHttpLoggingInterceptor. Each
 * get() calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides okhttp3.logging.HttpLoggingInterceptor from NetworkModule with no inputs. Every OkHttpClient factory here takes it as
 * authProvider.
 */
public final class ConfigModuleAuthFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  public final NetworkModule module;

  public ConfigModuleAuthFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideAuth(module);
  }

  public static ConfigModuleAuthFactory create(NetworkModule module) {
    return new ConfigModuleAuthFactory(module);
  }

  /**
   * A null interceptor from the module fails here with NullPointerException.
   */
  public static okhttp3.logging.HttpLoggingInterceptor provideAuth(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
