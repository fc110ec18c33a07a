package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import lanvelor.LanvelorRepository;

import pn.a_2;

/**
 * Builds a LanvelorRepository through ServiceModule from five providers.
 */
public final class LanvelorProvideFactory implements c<LanvelorRepository> {
  public final ServiceModule module;

  public final a_2<LanvelorApi> lanvelorApiProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<PrefsStore> prefsStoreProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Takes TokenStorage before LoginResponseHandler, the reverse of most sibling factories. Keep
   * the constructor, create() and get() in this order.
   */
  public LanvelorProvideFactory(ServiceModule module, a_2<LanvelorApi> lanvelorApiProvider,
      a_2<TokenStorage> tokenStorageProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<Application> applicationProvider) {
    this.module = module;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanvelorRepository get() {
    // Resolves every provider on each call in argument order. Nothing is cached, so each call asks
    // the module again.
    return provideInstance(module, lanvelorApiProvider.get(), tokenStorageProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), applicationProvider.get());
  }

  public static LanvelorProvideFactory create(ServiceModule module,
      a_2<LanvelorApi> lanvelorApiProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<Application> applicationProvider) {
    return new LanvelorProvideFactory(module, lanvelorApiProvider, tokenStorageProvider, loginResponseHandlerProvider, prefsStoreProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through f.d before
   * it is returned.
   */
  public static LanvelorRepository provideInstance(ServiceModule module, LanvelorApi lanvelorApi,
      TokenStorage tokenStorage, LoginResponseHandler loginResponseHandler, PrefsStore prefsStore,
      Application application) {
    return f.d(module.createLanvelorRepository(lanvelorApi, tokenStorage, loginResponseHandler, prefsStore, application));
  }
}
