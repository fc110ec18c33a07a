/*
 * Supplies an EmailRepository for Dagger by calling RepositoryModule.provideLoginRepository with
 * an SsoApi, the LoginResponseHandler, TokenStorage and the Application. The four providers and
 * the module are stored at construction. get() resolves the providers left to right and forwards
 * the values to the static provideInstance, which null-checks the module result.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.email.EmailRepository;
import app.network.headers.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.SsoApi;

import javax.inject.Provider;

public final class SsoCartFactory implements Factory<EmailRepository> {
  /**
   * Builds the EmailRepository; the factory itself only carries inputs to it.
   */
  public final RepositoryModule module;

  public final Provider<SsoApi> ssoApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<Application> applicationProvider;

  public SsoCartFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.ssoApiProvider = ssoApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching: repeated calls repeat the lookups and the module call. If a provider throws, the
   * providers after it in the argument list are not called.
   */
  @Override
  public EmailRepository get() {
    return provideInstance(module, ssoApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static SsoCartFactory create(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    return new SsoCartFactory(module, ssoApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static EmailRepository provideInstance(RepositoryModule module, SsoApi ssoApi,
      LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    // The module's return value is passed on unchanged unless it is null, in which case
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(module.provideLoginRepository(ssoApi, loginResponseHandler, tokenStorage, application));
  }
}
