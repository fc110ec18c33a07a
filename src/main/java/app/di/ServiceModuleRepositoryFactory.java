package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics.AlgoliaAnalyticsLogger;

/**
 * Builds AlgoliaAnalyticsLogger through provideSearchRepository from po.n0_2 and k0.a_2. The
 * k0.a_2 is the same type that ServiceModuleConfigFactory yields.
 */
public final class ServiceModuleRepositoryFactory implements Factory<AlgoliaAnalyticsLogger> {
  public final AppModule module;

  public final Provider<po.n0_2> storeProvider;

  public final Provider<k0.a_2> configProvider;

  public ServiceModuleRepositoryFactory(AppModule module, Provider<po.n0_2> storeProvider,
      Provider<k0.a_2> configProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AlgoliaAnalyticsLogger get() {
    // po.n0_2 is resolved before k0.a_2, and both are resolved again on every call.
    return provideRepository(module, storeProvider.get(), configProvider.get());
  }

  public static ServiceModuleRepositoryFactory create(AppModule module,
      Provider<po.n0_2> storeProvider, Provider<k0.a_2> configProvider) {
    return new ServiceModuleRepositoryFactory(module, storeProvider, configProvider);
  }

  /**
   * A null logger throws NullPointerException.
   */
  public static AlgoliaAnalyticsLogger provideRepository(AppModule instance, po.n0_2 store,
      k0.a_2 config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(store, config));
  }
}
