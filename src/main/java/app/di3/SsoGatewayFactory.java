package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.login.VerificationRepository;
import app.network.headers.TokenStorage;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.SsoApi;

import pn.a_2;

/**
 * Builds a VerificationRepository through RepositoryModule, not ServiceModule, from four
 * providers.
 */
public final class SsoGatewayFactory implements c<VerificationRepository> {
  public final RepositoryModule module;

  public final a_2<SsoApi> ssoApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Only stores the providers. None is resolved until get() is called.
   */
  public SsoGatewayFactory(RepositoryModule module, a_2<SsoApi> ssoApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    this.module = module;
    this.ssoApiProvider = ssoApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationRepository get() {
    // Resolves every provider on each call in argument order. Nothing is cached, so each call asks
    // the module again.
    return provideInstance(module, ssoApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static SsoGatewayFactory create(RepositoryModule module,
      a_2<SsoApi> ssoApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    return new SsoGatewayFactory(module, ssoApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through f.d before
   * it is returned.
   */
  public static VerificationRepository provideInstance(RepositoryModule module, SsoApi ssoApi,
      LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    return f.d(module.provideSessionRepository(ssoApi, loginResponseHandler, tokenStorage, application));
  }
}
