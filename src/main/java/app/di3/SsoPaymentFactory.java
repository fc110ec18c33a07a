/*
 * Supplies a PasswordRepository for Dagger through RepositoryModule.provideProfileRepository,
 * which receives an SsoApi, the LoginResponseHandler, the PrefsStore, TokenStorage and the
 * Application. Among the RepositoryModule factories here, it is the only one that also takes a
 * PrefsStore. get() resolves the five providers in that order and routes the values through the
 * static provideInstance, which null-checks the module result.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.password.PasswordRepository;
import app.prefs.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.SsoApi;

import javax.inject.Provider;

public final class SsoPaymentFactory implements Factory<PasswordRepository> {
  /**
   * Its provideProfileRepository builds the repository; this factory only stores inputs for it.
   */
  public final RepositoryModule module;

  public final Provider<SsoApi> ssoApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<PrefsStore> prefsStoreProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<Application> applicationProvider;

  public SsoPaymentFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.ssoApiProvider = ssoApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call repeats all five lookups and the module call, with no caching. A provider that
   * throws prevents the later providers from being called.
   */
  @Override
  public PasswordRepository get() {
    return provideInstance(module, ssoApiProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  /**
   * Same as calling the constructor; providers stay unresolved until get().
   */
  public static SsoPaymentFactory create(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<Application> applicationProvider) {
    return new SsoPaymentFactory(module, ssoApiProvider, loginResponseHandlerProvider, prefsStoreProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static PasswordRepository provideInstance(RepositoryModule module, SsoApi ssoApi,
      LoginResponseHandler loginResponseHandler, PrefsStore prefsStore, TokenStorage tokenStorage,
      Application application) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(ssoApi, loginResponseHandler, prefsStore, tokenStorage, application));
  }
}
