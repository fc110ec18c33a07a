/*
 * Supplies the ClientInsights built by AppModule.provideSearchClient, calling the module on every
 * get(). ServiceModuleRepositoryFactory receives the result through configProvider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields com.algolia.search.client.ClientInsights from AppModule.provideSearchClient. It has no inputs, so the result depends only
 * on the module.
 */
public final class ServiceModuleConfigFactory implements Factory<com.algolia.search.client.ClientInsights> {
  public final AppModule module;

  public ServiceModuleConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.algolia.search.client.ClientInsights get() {
    return provideConfig(module);
  }

  public static ServiceModuleConfigFactory create(AppModule module) {
    return new ServiceModuleConfigFactory(module);
  }

  /**
   * A null ClientInsights from the module fails with NullPointerException.
   */
  public static com.algolia.search.client.ClientInsights provideConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchClient());
  }
}
