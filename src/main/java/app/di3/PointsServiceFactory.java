package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.binding2.InvoiceDetailsRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.PointsApi;

import pn.a_2;

/**
 * Builds an InvoiceDetailsRepository through ServiceModule from five providers, including
 * app.prefs.PrefsStore.
 */
public final class PointsServiceFactory implements c<InvoiceDetailsRepository> {
  public final ServiceModule module;

  public final a_2<PointsApi> pointsApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<PrefsStore> prefsStoreProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Takes PrefsStore before TokenStorage, matching createInvoiceDetailsRepository. Only stores the
   * providers.
   */
  public PointsServiceFactory(ServiceModule module, a_2<PointsApi> pointsApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<Application> applicationProvider) {
    this.module = module;
    this.pointsApiProvider = pointsApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceDetailsRepository get() {
    // Resolves every provider on each call in argument order. Nothing is cached, so each call asks
    // the module again.
    return provideInstance(module, pointsApiProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static PointsServiceFactory create(ServiceModule module,
      a_2<PointsApi> pointsApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<Application> applicationProvider) {
    return new PointsServiceFactory(module, pointsApiProvider, loginResponseHandlerProvider, prefsStoreProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through f.d before
   * it is returned.
   */
  public static InvoiceDetailsRepository provideInstance(ServiceModule module, PointsApi pointsApi,
      LoginResponseHandler loginResponseHandler, PrefsStore prefsStore, TokenStorage tokenStorage,
      Application application) {
    return f.d(module.createInvoiceDetailsRepository(pointsApi, loginResponseHandler, prefsStore, tokenStorage, application));
  }
}
