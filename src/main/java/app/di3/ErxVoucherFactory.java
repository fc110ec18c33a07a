/*
 * Builds an AdherenceRepository for Dagger from six dependencies: the LanvelorApi and ErxApi
 * clients, login handling, token storage, the PrefsStore and the Application. Construction only
 * stores the module and the providers. Each get() resolves the providers and passes the values
 * through provideInstance to ServiceModule.createLanvelorErxAdherenceHandler, and the result is
 * null-checked before it is returned.
 */
package app.di3;

import android.app.Application;

import adherence.AdherenceRepository;
import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;

import javax.inject.Provider;

public final class ErxVoucherFactory implements Factory<AdherenceRepository> {
  /**
   * Its createLanvelorErxAdherenceHandler does the actual building; this factory only gathers the
   * inputs.
   */
  public final ServiceModule module;

  public final Provider<LanvelorApi> lanvelorApiProvider;

  public final Provider<ErxApi> erxApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<PrefsStore> prefsStoreProvider;

  public final Provider<Application> applicationProvider;

  public ErxVoucherFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
      Provider<ErxApi> erxApiProvider, Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.erxApiProvider = erxApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Java evaluates the provider calls left to right, so the LanvelorApi is resolved first and the
   * Application last. If one provider throws, the providers after it are never called and no
   * repository is built.
   */
  @Override
  public AdherenceRepository get() {
    return provideInstance(module, lanvelorApiProvider.get(), erxApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), prefsStoreProvider.get(), applicationProvider.get());
  }

  /**
   * Has the same effect as the constructor. All six providers are kept, and none is resolved until
   * get().
   */
  public static ErxVoucherFactory create(ServiceModule module,
      Provider<LanvelorApi> lanvelorApiProvider, Provider<ErxApi> erxApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<Application> applicationProvider) {
    return new ErxVoucherFactory(module, lanvelorApiProvider, erxApiProvider, loginResponseHandlerProvider, tokenStorageProvider, prefsStoreProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static AdherenceRepository provideInstance(ServiceModule module, LanvelorApi lanvelorApi,
      ErxApi erxApi, LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      PrefsStore prefsStore, Application application) {
    // Each argument goes to the matching position in the module method. All six parameter types
    // differ, so a swapped argument fails to compile instead of silently going to the wrong place.
    return Preconditions.checkNotNullFromProvides(module.createLanvelorErxAdherenceHandler(lanvelorApi, erxApi, loginResponseHandler, tokenStorage, prefsStore, application));
  }
}
