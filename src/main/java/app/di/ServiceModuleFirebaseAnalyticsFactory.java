/*
 * Supplies FirebaseAnalytics by passing the resolved Application to
 * AppModule.provideFirebaseAnalytics. Each get() resolves the Application and calls the module
 * again.
 */
package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ServiceModuleFirebaseAnalyticsFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, applicationProvider.get());
  }

  public static ServiceModuleFirebaseAnalyticsFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ServiceModuleFirebaseAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Static so component code can pass an Application it already holds. A null result throws
   * NullPointerException.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(application));
  }
}
