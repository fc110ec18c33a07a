/*
 * Supplies a StoreRepository for Dagger by passing four API clients, TokenStorage,
 * LoginResponseHandler and the Application to ServiceModule.createCheckoutHandler. The factory
 * keeps the module and seven providers. get() resolves the providers in constructor order and
 * hands the values to the static provideInstance, which returns the module's result after a null
 * check. create is a static constructor wrapper used for wiring.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;

import app.store.StoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.PlacesApi;

import javax.inject.Provider;

public final class MagentoErxRepoFactory implements Factory<StoreRepository> {
  /**
   * The object that actually builds the StoreRepository; this class only collects its inputs.
   */
  public final ServiceModule module;

  public final Provider<MagentoApi> magentoApiProvider;

  public final Provider<PlacesApi> placesApiProvider;

  public final Provider<LanvelorApi> lanvelorApiProvider;

  public final Provider<ErxApi> erxApiProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * As in LanvelorProvideFactory, TokenStorage comes before LoginResponseHandler here, and get()
   * and provideInstance follow the same order.
   */
  public MagentoErxRepoFactory(ServiceModule module, Provider<MagentoApi> magentoApiProvider,
      Provider<PlacesApi> placesApiProvider, Provider<LanvelorApi> lanvelorApiProvider,
      Provider<ErxApi> erxApiProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.magentoApiProvider = magentoApiProvider;
    this.placesApiProvider = placesApiProvider;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.erxApiProvider = erxApiProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves all seven providers on every call, with no memoising here, then builds through the
   * module. A provider failure propagates and skips every provider listed after it.
   */
  @Override
  public StoreRepository get() {
    return provideInstance(module, magentoApiProvider.get(), placesApiProvider.get(), lanvelorApiProvider.get(), erxApiProvider.get(), tokenStorageProvider.get(), loginResponseHandlerProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get().
   */
  public static MagentoErxRepoFactory create(ServiceModule module,
      Provider<MagentoApi> magentoApiProvider, Provider<PlacesApi> placesApiProvider,
      Provider<LanvelorApi> lanvelorApiProvider, Provider<ErxApi> erxApiProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<Application> applicationProvider) {
    return new MagentoErxRepoFactory(module, magentoApiProvider, placesApiProvider, lanvelorApiProvider, erxApiProvider, tokenStorageProvider, loginResponseHandlerProvider, applicationProvider);
  }

  /**
   * Callers that already hold the seven instances can call this directly and skip the providers.
   * If createCheckoutHandler returns null, checkNotNullFromProvides throws NullPointerException
   * instead of returning.
   */
  public static StoreRepository provideInstance(ServiceModule module, MagentoApi magentoApi,
      PlacesApi placesApi, LanvelorApi lanvelorApi, ErxApi erxApi, TokenStorage tokenStorage,
      LoginResponseHandler loginResponseHandler, Application application) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.createCheckoutHandler(magentoApi, placesApi, lanvelorApi, erxApi, tokenStorage, loginResponseHandler, application));
  }
}
