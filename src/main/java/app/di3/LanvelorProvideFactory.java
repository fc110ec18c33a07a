/*
 * Supplies a LanvelorRepository for Dagger, built by ServiceModule.createLanvelorRepositoryHandler
 * from the LanvelorApi, SsoApi and PointsApi clients plus TokenStorage, LoginResponseHandler,
 * PrefsStore and the Application. The factory holds the module and seven providers. get() resolves
 * the providers in that order and passes the results through the static provideInstance, which
 * null-checks the result. Here TokenStorage comes before LoginResponseHandler, unlike most
 * factories in this package, and the constructor, create and provideInstance all keep that order.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.repository.LanvelorRepository;
import com.jalnonix.main.data.remote.api.PointsApi;
import com.jalnonix.main.data.remote.api.SsoApi;

import javax.inject.Provider;

/**
 * Builds a LanvelorRepository through ServiceModule from five providers.
 */
public final class LanvelorProvideFactory implements Factory<LanvelorRepository> {
  /**
   * Kept for each get(). The factory never calls the module during construction.
   */
  public final ServiceModule module;

  public final Provider<LanvelorApi> lanvelorApiProvider;

  public final Provider<SsoApi> ssoApiProvider;

  public final Provider<PointsApi> pointsApiProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<PrefsStore> prefsStoreProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Only stores references. No provider is resolved here, so constructing the factory creates no
   * dependency.
   */
  public LanvelorProvideFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider, Provider<SsoApi> ssoApiProvider, Provider<PointsApi> pointsApiProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.pointsApiProvider = pointsApiProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A repeated call repeats all seven lookups and the module call. A provider that throws stops
   * the chain, because Java evaluates these arguments left to right.
   */
  @Override
  public LanvelorRepository get() {
    return provideInstance(module, lanvelorApiProvider.get(), ssoApiProvider.get(), pointsApiProvider.get(), tokenStorageProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), applicationProvider.get());
  }

  /**
   * A static counterpart of the constructor with the same parameter order.
   */
  public static LanvelorProvideFactory create(ServiceModule module,
      Provider<LanvelorApi> lanvelorApiProvider, Provider<SsoApi> ssoApiProvider, Provider<PointsApi> pointsApiProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Application> applicationProvider) {
    return new LanvelorProvideFactory(module, lanvelorApiProvider, ssoApiProvider, pointsApiProvider, tokenStorageProvider, loginResponseHandlerProvider, prefsStoreProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static LanvelorRepository provideInstance(ServiceModule module, LanvelorApi lanvelorApi,
      SsoApi ssoApi, PointsApi pointsApi, TokenStorage tokenStorage, LoginResponseHandler loginResponseHandler, PrefsStore prefsStore,
      Application application) {
    // Arguments are positional, but all seven parameter types are distinct, so a swapped pair is a
    // compile error rather than a silent misroute. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createLanvelorRepositoryHandler(lanvelorApi, ssoApi, pointsApi, tokenStorage, loginResponseHandler, prefsStore, application));
  }
}
