/*
 * Supplies the AlgoliaAnalyticsLogger that ServiceModuleDomainRepositoryFactory combines into the
 * AnalyticsTracker. The constructor and create() only store the two providers. They are resolved
 * later, in get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics.AlgoliaAnalyticsLogger;

/**
 * Builds AlgoliaAnalyticsLogger through provideSearchRepository from kotlinx.coroutines.CoroutineScope and com.algolia.search.client.ClientInsights. The
 * com.algolia.search.client.ClientInsights is the same type that ServiceModuleConfigFactory yields.
 */
public final class ServiceModuleRepositoryFactory implements Factory<AlgoliaAnalyticsLogger> {
  public final AppModule module;

  /**
   * Despite its name, this field yields a CoroutineScope. It is passed to the module as the first
   * argument.
   */
  public final Provider<kotlinx.coroutines.CoroutineScope> storeProvider;

  /**
   * Yields the ClientInsights passed as the second argument.
   */
  public final Provider<com.algolia.search.client.ClientInsights> configProvider;

  public ServiceModuleRepositoryFactory(AppModule module, Provider<kotlinx.coroutines.CoroutineScope> storeProvider,
      Provider<com.algolia.search.client.ClientInsights> configProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AlgoliaAnalyticsLogger get() {
    // kotlinx.coroutines.CoroutineScope is resolved before com.algolia.search.client.ClientInsights, and both are resolved again on every call.
    return provideRepository(module, storeProvider.get(), configProvider.get());
  }

  /**
   * The order of providers matches the constructor: scope first, then ClientInsights.
   */
  public static ServiceModuleRepositoryFactory create(AppModule module,
      Provider<kotlinx.coroutines.CoroutineScope> storeProvider, Provider<com.algolia.search.client.ClientInsights> configProvider) {
    return new ServiceModuleRepositoryFactory(module, storeProvider, configProvider);
  }

  /**
   * Forwards both values unchanged to the module. A null logger fails here with
   * NullPointerException.
   */
  public static AlgoliaAnalyticsLogger provideRepository(AppModule instance, kotlinx.coroutines.CoroutineScope store,
      com.algolia.search.client.ClientInsights config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(store, config));
  }
}
