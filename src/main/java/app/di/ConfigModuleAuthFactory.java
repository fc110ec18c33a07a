package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides aa.e from NetworkModule with no inputs. Every OkHttpClient factory here takes it as
 * authProvider.
 */
public final class ConfigModuleAuthFactory implements Factory<aa.e> {
  public final NetworkModule module;

  public ConfigModuleAuthFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public aa.e get() {
    return provideAuth(module);
  }

  public static ConfigModuleAuthFactory create(NetworkModule module) {
    return new ConfigModuleAuthFactory(module);
  }

  /**
   * A null from the module throws.
   */
  public static aa.e provideAuth(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
