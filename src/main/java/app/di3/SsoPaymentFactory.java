package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.password.PasswordRepository;
import app.prefs.PrefsStore;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.SsoApi;

import pn.a_2;

/**
 * Builds a PasswordRepository through RepositoryModule from five providers.
 */
public final class SsoPaymentFactory implements c<PasswordRepository> {
  public final RepositoryModule module;

  public final a_2<SsoApi> ssoApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<PrefsStore> prefsStoreProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Takes PrefsStore before TokenStorage. That order runs through create(), get() and
   * provideInstance. Only stores the providers.
   */
  public SsoPaymentFactory(RepositoryModule module, a_2<SsoApi> ssoApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<Application> applicationProvider) {
    this.module = module;
    this.ssoApiProvider = ssoApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PasswordRepository get() {
    // Resolves every provider on each call in argument order. Nothing is cached, so each call asks
    // the module again.
    return provideInstance(module, ssoApiProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static SsoPaymentFactory create(RepositoryModule module, a_2<SsoApi> ssoApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<Application> applicationProvider) {
    return new SsoPaymentFactory(module, ssoApiProvider, loginResponseHandlerProvider, prefsStoreProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through f.d before
   * it is returned.
   */
  public static PasswordRepository provideInstance(RepositoryModule module, SsoApi ssoApi,
      LoginResponseHandler loginResponseHandler, PrefsStore prefsStore, TokenStorage tokenStorage,
      Application application) {
    return f.d(module.provideProfileRepository(ssoApi, loginResponseHandler, prefsStore, tokenStorage, application));
  }
}
