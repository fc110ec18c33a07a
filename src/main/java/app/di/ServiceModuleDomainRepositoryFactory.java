/*
 * Produces the AnalyticsTracker by combining an AlgoliaAnalyticsLogger and a
 * FirebaseAnalyticsTracker in AppModule.provideAnalyticsTracker. The OkHttpClient factories take
 * the result as an input. localStoreProvider yields the AlgoliaAnalyticsLogger and
 * remoteStoreProvider the FirebaseAnalyticsTracker.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics.AlgoliaAnalyticsLogger;
import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsTracker;

public final class ServiceModuleDomainRepositoryFactory implements Factory<AnalyticsTracker> {
  public final AppModule module;

  public final Provider<AlgoliaAnalyticsLogger> localStoreProvider;

  public final Provider<FirebaseAnalyticsTracker> remoteStoreProvider;

  public ServiceModuleDomainRepositoryFactory(AppModule module,
      Provider<AlgoliaAnalyticsLogger> localStoreProvider,
      Provider<FirebaseAnalyticsTracker> remoteStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
    this.remoteStoreProvider = remoteStoreProvider;
  }

  /**
   * The AlgoliaAnalyticsLogger resolves before the FirebaseAnalyticsTracker. Both are resolved
   * again on each call.
   */
  @Override
  public AnalyticsTracker get() {
    return provideDomainRepository(module, localStoreProvider.get(), remoteStoreProvider.get());
  }

  public static ServiceModuleDomainRepositoryFactory create(AppModule module,
      Provider<AlgoliaAnalyticsLogger> localStoreProvider,
      Provider<FirebaseAnalyticsTracker> remoteStoreProvider) {
    return new ServiceModuleDomainRepositoryFactory(module, localStoreProvider, remoteStoreProvider);
  }

  /**
   * A null tracker from the module raises NullPointerException.
   */
  public static AnalyticsTracker provideDomainRepository(AppModule instance,
      AlgoliaAnalyticsLogger localStore, FirebaseAnalyticsTracker remoteStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(localStore, remoteStore));
  }
}
