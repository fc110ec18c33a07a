package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;

import app.store.StoreRepository;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.PlacesApi;

import pn.a_2;

/**
 * Builds a StoreRepository through ServiceModule from seven providers, more than any sibling
 * factory.
 */
public final class MagentoErxRepoFactory implements c<StoreRepository> {
  public final ServiceModule module;

  public final a_2<MagentoApi> magentoApiProvider;

  public final a_2<PlacesApi> placesApiProvider;

  public final a_2<LanvelorApi> lanvelorApiProvider;

  public final a_2<ErxApi> erxApiProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so building this factory never
   * touches the network APIs.
   */
  public MagentoErxRepoFactory(ServiceModule module, a_2<MagentoApi> magentoApiProvider,
      a_2<PlacesApi> placesApiProvider, a_2<LanvelorApi> lanvelorApiProvider,
      a_2<ErxApi> erxApiProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<Application> applicationProvider) {
    this.module = module;
    this.magentoApiProvider = magentoApiProvider;
    this.placesApiProvider = placesApiProvider;
    this.lanvelorApiProvider = lanvelorApiProvider;
    this.erxApiProvider = erxApiProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoreRepository get() {
    // Each call resolves all seven providers in argument order and asks the module again. Nothing
    // is kept between calls.
    return provideInstance(module, magentoApiProvider.get(), placesApiProvider.get(), lanvelorApiProvider.get(), erxApiProvider.get(), tokenStorageProvider.get(), loginResponseHandlerProvider.get(), applicationProvider.get());
  }

  public static MagentoErxRepoFactory create(ServiceModule module,
      a_2<MagentoApi> magentoApiProvider, a_2<PlacesApi> placesApiProvider,
      a_2<LanvelorApi> lanvelorApiProvider, a_2<ErxApi> erxApiProvider,
      a_2<TokenStorage> tokenStorageProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<Application> applicationProvider) {
    return new MagentoErxRepoFactory(module, magentoApiProvider, placesApiProvider, lanvelorApiProvider, erxApiProvider, tokenStorageProvider, loginResponseHandlerProvider, applicationProvider);
  }

  /**
   * The parameter order matches createCheckoutHandler exactly. Keep get(), create() and the
   * constructor aligned when adding a dependency.
   */
  public static StoreRepository provideInstance(ServiceModule module, MagentoApi magentoApi,
      PlacesApi placesApi, LanvelorApi lanvelorApi, ErxApi erxApi, TokenStorage tokenStorage,
      LoginResponseHandler loginResponseHandler, Application application) {
    // The module result passes through f.d before it is returned.
    return f.d(module.createCheckoutHandler(magentoApi, placesApi, lanvelorApi, erxApi, tokenStorage, loginResponseHandler, application));
  }
}
