/*
 * Supplies an InvoiceDetailsRepository for Dagger. ServiceModule.createPointsInvoiceHandler
 * receives a PointsApi, the LoginResponseHandler, the PrefsStore, TokenStorage and the
 * Application. The factory only stores the module and five providers. get() resolves them in that
 * order and delegates to the static provideInstance, which returns the module's result after a
 * null check.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.binding2.InvoiceDetailsRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.PointsApi;

import javax.inject.Provider;

public final class PointsServiceFactory implements Factory<InvoiceDetailsRepository> {
  /**
   * Does the building. It is kept so each get() can call createPointsInvoiceHandler with freshly
   * resolved provider values.
   */
  public final ServiceModule module;

  public final Provider<PointsApi> pointsApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<PrefsStore> prefsStoreProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<Application> applicationProvider;

  public PointsServiceFactory(ServiceModule module, Provider<PointsApi> pointsApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.pointsApiProvider = pointsApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here: two calls make two module calls. Sharing one repository depends on how
   * the providers and component are scoped.
   */
  @Override
  public InvoiceDetailsRepository get() {
    return provideInstance(module, pointsApiProvider.get(), loginResponseHandlerProvider.get(), prefsStoreProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  /**
   * Same as calling the constructor directly; providers stay unresolved until get().
   */
  public static PointsServiceFactory create(ServiceModule module,
      Provider<PointsApi> pointsApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<Application> applicationProvider) {
    return new PointsServiceFactory(module, pointsApiProvider, loginResponseHandlerProvider, prefsStoreProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static InvoiceDetailsRepository provideInstance(ServiceModule module, PointsApi pointsApi,
      LoginResponseHandler loginResponseHandler, PrefsStore prefsStore, TokenStorage tokenStorage,
      Application application) {
    // If createPointsInvoiceHandler returns null, checkNotNullFromProvides throws
    // NullPointerException, so null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(module.createPointsInvoiceHandler(pointsApi, loginResponseHandler, prefsStore, tokenStorage, application));
  }
}
