package app.di3;

import android.app.Application;

import adherence.AdherenceRepository;
import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;

import pn.a_2;

/**
 * Builds an AdherenceRepository through ServiceModule from six providers, two of them network
 * APIs.
 */
public final class ErxVoucherFactory implements c<AdherenceRepository> {
  public final ServiceModule module;

  public final a_2<LanvelorApi> lanvelorApiProvider;

  public final a_2<ErxApi> erxApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<PrefsStore> prefsStoreProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Takes TokenStorage before PrefsStore, matching createAdherenceRepository. Only stores the
   * providers.
   */
  public ErxVoucherFactory(ServiceModule module, a_2<LanvelorApi> lanvelorApiProvider,
      a_2<ErxApi> erxApiProvider, a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<PrefsStore> prefsStoreProvider,
      a_2<Application> applicationProvider) {
    this.module = module;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.erxApiProvider = erxApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdherenceRepository get() {
    // Resolves every provider on each call, left to right in argument order. Nothing is cached, so
    // each call asks the module again.
    return provideInstance(module, lanvelorApiProvider.get(), erxApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), prefsStoreProvider.get(), applicationProvider.get());
  }

  public static ErxVoucherFactory create(ServiceModule module,
      a_2<LanvelorApi> lanvelorApiProvider, a_2<ErxApi> erxApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<PrefsStore> prefsStoreProvider,
      a_2<Application> applicationProvider) {
    return new ErxVoucherFactory(module, lanvelorApiProvider, erxApiProvider, loginResponseHandlerProvider, tokenStorageProvider, prefsStoreProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through f.d before
   * it is returned.
   */
  public static AdherenceRepository provideInstance(ServiceModule module, LanvelorApi lanvelorApi,
      ErxApi erxApi, LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      PrefsStore prefsStore, Application application) {
    return f.d(module.createAdherenceRepository(lanvelorApi, erxApi, loginResponseHandler, tokenStorage, prefsStore, application));
  }
}
