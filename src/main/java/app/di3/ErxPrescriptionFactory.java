/*
 * Supplies a MedicalInsuranceRepository for Dagger by passing an ErxApi, the LoginResponseHandler,
 * TokenStorage and the Application to ServiceModule.createErxInsuranceHandler. Construction only
 * stores the module and the four providers. get() resolves the providers in that order and routes
 * the values through the static provideInstance, which null-checks the module's result. create is
 * a static equivalent of the constructor for generated wiring.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnonix.main.data.remote.api.ErxApi;

import insurance.MedicalInsuranceRepository;

import javax.inject.Provider;

public final class ErxPrescriptionFactory implements Factory<MedicalInsuranceRepository> {
  /**
   * The module whose createErxInsuranceHandler builds each value; it is stored here and not called
   * during construction.
   */
  public final ServiceModule module;

  public final Provider<ErxApi> erxApiProvider;

  public final Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<Application> applicationProvider;

  public ErxPrescriptionFactory(ServiceModule module, Provider<ErxApi> erxApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.erxApiProvider = erxApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching happens here. Each call resolves all four providers again and calls the module
   * method again, so whether callers share one repository depends on how the providers and
   * component are scoped.
   */
  @Override
  public MedicalInsuranceRepository get() {
    return provideInstance(module, erxApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static ErxPrescriptionFactory create(ServiceModule module, Provider<ErxApi> erxApiProvider,
      Provider<LoginResponseHandler> loginResponseHandlerProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<Application> applicationProvider) {
    return new ErxPrescriptionFactory(module, erxApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static MedicalInsuranceRepository provideInstance(ServiceModule module, ErxApi erxApi,
      LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so null
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(module.createErxInsuranceHandler(erxApi, loginResponseHandler, tokenStorage, application));
  }
}
