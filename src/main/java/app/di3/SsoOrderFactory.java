/*
 * Supplies an app.providers.SsoRepository for Dagger by calling
 * RepositoryModule.provideVerificationRepository with an SsoApi, the LoginResponseHandler,
 * TokenStorage and the Application. This is a different type from the app.sso.SsoRepository built
 * by SsoAuthFactory, so the import decides which one is meant. get() resolves the four providers
 * and forwards them through the static provideInstance, which null-checks the result.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.providers.SsoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.SsoApi;

import javax.inject.Provider;

public final class SsoOrderFactory implements Factory<SsoRepository> {
  /**
   * Holds provideVerificationRepository, the method that builds the value; it is not called at
   * construction.
   */
  public final RepositoryModule module;

  public final Provider<SsoApi> ssoApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<Application> applicationProvider;

  public SsoOrderFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.ssoApiProvider = ssoApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is remembered between calls; each one repeats the four lookups and the module call.
   */
  @Override
  public SsoRepository get() {
    return provideInstance(module, ssoApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static SsoOrderFactory create(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    return new SsoOrderFactory(module, ssoApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static SsoRepository provideInstance(RepositoryModule module, SsoApi ssoApi,
      LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    // A null module result throws NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideVerificationRepository(ssoApi, loginResponseHandler, tokenStorage, application));
  }
}
