/*
 * Supplies an ErxMapRepository for Dagger. It passes two API clients, LoginResponseHandler,
 * PrefsStore, TokenStorage, the Application and a Gson instance to the ServiceModule method called
 * in provideInstance. The factory stores the module and seven providers. get() resolves them in
 * field order and forwards the values through the static provideInstance, which null-checks the
 * result before returning it.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;

import app.auth.validation.LoginResponseHandler;
import app.delivery.ErxMapRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.PlacesApi;

import javax.inject.Provider;

/**
 * Builds an ErxMapRepository through ServiceModule. The PrefsStore here is app.prefs.PrefsStore,
 * a different type from app.prefs2.PrefStore.
 */
public final class MagentoPlacesFactory implements Factory<ErxMapRepository> {
  /**
   * Receives the seven resolved values on each get(). This factory keeps no state of its own
   * beyond the providers.
   */
  public final ServiceModule module;

  public final Provider<MagentoApi> magentoApiProvider;

  public final Provider<PlacesApi> placesApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<PrefsStore> prefsStoreProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Handed to the module unchanged; nothing in this factory parses JSON with it.
   */
  public final Provider<Gson> gsonProvider;

  public MagentoPlacesFactory(ServiceModule module, Provider<MagentoApi> magentoApiProvider,
      Provider<PlacesApi> placesApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.magentoApiProvider = magentoApiProvider;
    this.placesApiProvider = placesApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The arguments are evaluated left to right, so the Gson provider is reached last. No result is
   * cached, so every call asks the module again.
   */
  @Override
  public ErxMapRepository get() {
    return provideInstance(module, magentoApiProvider.get(), placesApiProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), tokenStorageProvider.get(), applicationProvider.get(), gsonProvider.get());
  }

  /**
   * A static counterpart of the constructor with the same parameter order; it resolves nothing.
   */
  public static MagentoPlacesFactory create(ServiceModule module,
      Provider<MagentoApi> magentoApiProvider, Provider<PlacesApi> placesApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new MagentoPlacesFactory(module, magentoApiProvider, placesApiProvider, loginResponseHandlerProvider, prefsStoreProvider, tokenStorageProvider, applicationProvider, gsonProvider);
  }

  /**
   * The parameter order matches createMagentoCheckoutHandler. The module result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static ErxMapRepository provideInstance(ServiceModule module, MagentoApi magentoApi,
      PlacesApi placesApi, LoginResponseHandler loginResponseHandler, PrefsStore prefsStore,
      TokenStorage tokenStorage, Application application, Gson gson) {
    // All seven value types differ, so reordering arguments here or in the module signature shows
    // up as a compile error. A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createMagentoCheckoutHandler(magentoApi, placesApi, loginResponseHandler, prefsStore, tokenStorage, application, gson));
  }
}
