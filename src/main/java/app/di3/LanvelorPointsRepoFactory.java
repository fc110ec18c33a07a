package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.PointsApi;

import coupons.CouponsRepository;

import pn.a_2;

/**
 * Builds a CouponsRepository through ServiceModule from five providers. The providers are held
 * until get() is called.
 */
public final class LanvelorPointsRepoFactory implements c<CouponsRepository> {
  public final ServiceModule module;

  public final a_2<LanvelorApi> lanvelorApiProvider;

  public final a_2<PointsApi> pointsApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Only stores the providers. None is resolved here, so creating the factory cannot fail on a
   * missing dependency.
   */
  public LanvelorPointsRepoFactory(ServiceModule module, a_2<LanvelorApi> lanvelorApiProvider,
      a_2<PointsApi> pointsApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    this.module = module;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.pointsApiProvider = pointsApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CouponsRepository get() {
    // Resolves every provider on each call, left to right in argument order. Nothing is cached, so
    // each call asks the module again.
    return provideInstance(module, lanvelorApiProvider.get(), pointsApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static LanvelorPointsRepoFactory create(ServiceModule module,
      a_2<LanvelorApi> lanvelorApiProvider, a_2<PointsApi> pointsApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    return new LanvelorPointsRepoFactory(module, lanvelorApiProvider, pointsApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  public static CouponsRepository provideInstance(ServiceModule module, LanvelorApi lanvelorApi,
      PointsApi pointsApi, LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    // Static so callers that already hold instances can skip the providers. The module result
    // passes through f.d before it is returned.
    return f.d(module.createPointsLocationHandler(lanvelorApi, pointsApi, loginResponseHandler, tokenStorage, application));
  }
}
