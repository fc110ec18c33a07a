package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields k0.a_2 from AppModule.provideSearchClient. It has no inputs, so the result depends only
 * on the module.
 */
public final class ServiceModuleConfigFactory implements Factory<k0.a_2> {
  public final AppModule module;

  public ServiceModuleConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public k0.a_2 get() {
    return provideConfig(module);
  }

  public static ServiceModuleConfigFactory create(AppModule module) {
    return new ServiceModuleConfigFactory(module);
  }

  /**
   * A null from the module throws.
   */
  public static k0.a_2 provideConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchClient());
  }
}
