package app.di3;

import android.app.Application;

import com.google.gson.Gson;

import app.auth.validation.LoginResponseHandler;
import app.delivery.AddressRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.PlacesApi;

import pn.a_2;

/**
 * Builds an AddressRepository through ServiceModule. The PrefsStore here is app.prefs.PrefsStore,
 * a different type from app.prefs2.PrefStore.
 */
public final class MagentoPlacesFactory implements c<AddressRepository> {
  public final ServiceModule module;

  public final a_2<MagentoApi> magentoApiProvider;

  public final a_2<PlacesApi> placesApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<PrefsStore> prefsStoreProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<Gson> gsonProvider;

  /**
   * Only stores the eight providers, Gson included. None is resolved until get() is called.
   */
  public MagentoPlacesFactory(ServiceModule module, a_2<MagentoApi> magentoApiProvider,
      a_2<PlacesApi> placesApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<Application> applicationProvider, a_2<Gson> gsonProvider) {
    this.module = module;
    this.magentoApiProvider = magentoApiProvider;
    this.placesApiProvider = placesApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressRepository get() {
    // Resolves all providers on each call, left to right in argument order. Nothing is cached, so
    // each call asks the module again.
    return provideInstance(module, magentoApiProvider.get(), placesApiProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), tokenStorageProvider.get(), applicationProvider.get(), gsonProvider.get());
  }

  public static MagentoPlacesFactory create(ServiceModule module,
      a_2<MagentoApi> magentoApiProvider, a_2<PlacesApi> placesApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<TokenStorage> tokenStorageProvider,
      a_2<Application> applicationProvider, a_2<Gson> gsonProvider) {
    return new MagentoPlacesFactory(module, magentoApiProvider, placesApiProvider, loginResponseHandlerProvider, prefsStoreProvider, tokenStorageProvider, applicationProvider, gsonProvider);
  }

  /**
   * The parameter order matches createMagentoCheckoutHandler. The module result passes through f.d
   * before it is returned.
   */
  public static AddressRepository provideInstance(ServiceModule module, MagentoApi magentoApi,
      PlacesApi placesApi, LoginResponseHandler loginResponseHandler, PrefsStore prefsStore,
      TokenStorage tokenStorage, Application application, Gson gson) {
    return f.d(module.createMagentoCheckoutHandler(magentoApi, placesApi, loginResponseHandler, prefsStore, tokenStorage, application, gson));
  }
}
