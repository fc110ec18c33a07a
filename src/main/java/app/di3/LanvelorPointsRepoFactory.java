/*
 * Supplies a CouponsRepository for Dagger by calling ServiceModule.createLanvelorOffersHandler
 * with a LanvelorApi, a PointsApi, the LoginResponseHandler, TokenStorage and the Application.
 * get() resolves the five providers in that order and delegates to the static provideInstance,
 * which rejects a null module result. create wraps the constructor so wiring code can build the
 * factory without calling new.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.PointsApi;

import coupons.CouponsRepository;

import javax.inject.Provider;

public final class LanvelorPointsRepoFactory implements Factory<CouponsRepository> {
  /**
   * Used only inside provideInstance. Holding it lets get() call the module method on every
   * request rather than once at construction.
   */
  public final ServiceModule module;

  public final Provider<LanvelorApi> lanvelorApiProvider;

  public final Provider<PointsApi> pointsApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<Application> applicationProvider;

  public LanvelorPointsRepoFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
      Provider<PointsApi> pointsApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.pointsApiProvider = pointsApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call goes back to the module, so whether callers share one CouponsRepository depends on
   * the scoping of the providers and component, not on this class.
   */
  @Override
  public CouponsRepository get() {
    return provideInstance(module, lanvelorApiProvider.get(), pointsApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  /**
   * A static wrapper with the same argument order as the constructor; nothing is resolved here.
   */
  public static LanvelorPointsRepoFactory create(ServiceModule module,
      Provider<LanvelorApi> lanvelorApiProvider, Provider<PointsApi> pointsApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    return new LanvelorPointsRepoFactory(module, lanvelorApiProvider, pointsApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * A null result makes checkNotNullFromProvides throw NullPointerException, so a module that
   * returns null fails at injection time instead of handing out null.
   */
  public static CouponsRepository provideInstance(ServiceModule module, LanvelorApi lanvelorApi,
      PointsApi pointsApi, LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    // Static so callers that already hold instances can skip the providers. The module result
    // passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.createLanvelorOffersHandler(lanvelorApi, pointsApi, loginResponseHandler, tokenStorage, application));
  }
}
