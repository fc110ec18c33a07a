package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.sso.SsoRepository;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.SsoApi;

import pn.a_2;

/**
 * Builds an SsoRepository through RepositoryModule from four providers.
 */
public final class SsoAuthFactory implements c<SsoRepository> {
  public final RepositoryModule module;

  public final a_2<SsoApi> ssoApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Only stores the providers. None is resolved until get() is called.
   */
  public SsoAuthFactory(RepositoryModule module, a_2<SsoApi> ssoApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    this.module = module;
    this.ssoApiProvider = ssoApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SsoRepository get() {
    // Resolves every provider on each call in argument order. Nothing is cached, so each call asks
    // the module again.
    return provideInstance(module, ssoApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static SsoAuthFactory create(RepositoryModule module, a_2<SsoApi> ssoApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    return new SsoAuthFactory(module, ssoApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through f.d before
   * it is returned.
   */
  public static SsoRepository provideInstance(RepositoryModule module, SsoApi ssoApi,
      LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    return f.d(module.provideRegistrationRepository(ssoApi, loginResponseHandler, tokenStorage, application));
  }
}
