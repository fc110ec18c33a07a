package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;

import bk.c;
import bk.f;

import com.jalnonix.main.data.remote.api.ErxApi;

import insurance.MedicalInsuranceRepository;

import pn.a_2;

/**
 * Builds a MedicalInsuranceRepository through ServiceModule from four providers.
 */
public final class ErxPrescriptionFactory implements c<MedicalInsuranceRepository> {
  public final ServiceModule module;

  public final a_2<ErxApi> erxApiProvider;

  public final a_2<LoginResponseHandler> loginResponseHandlerProvider;

  public final a_2<TokenStorage> tokenStorageProvider;

  public final a_2<Application> applicationProvider;

  /**
   * Only stores the providers. None is resolved until get() is called.
   */
  public ErxPrescriptionFactory(ServiceModule module, a_2<ErxApi> erxApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    this.module = module;
    this.erxApiProvider = erxApiProvider;
    this.loginResponseHandlerProvider = loginResponseHandlerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedicalInsuranceRepository get() {
    // Resolves every provider on each call in argument order. Nothing is cached, so each call asks
    // the module again.
    return provideInstance(module, erxApiProvider.get(), loginResponseHandlerProvider.get(), tokenStorageProvider.get(), applicationProvider.get());
  }

  public static ErxPrescriptionFactory create(ServiceModule module, a_2<ErxApi> erxApiProvider,
      a_2<LoginResponseHandler> loginResponseHandlerProvider,
      a_2<TokenStorage> tokenStorageProvider, a_2<Application> applicationProvider) {
    return new ErxPrescriptionFactory(module, erxApiProvider, loginResponseHandlerProvider, tokenStorageProvider, applicationProvider);
  }

  /**
   * Static so ready instances can be passed directly. The module result passes through f.d before
   * it is returned.
   */
  public static MedicalInsuranceRepository provideInstance(ServiceModule module, ErxApi erxApi,
      LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
      Application application) {
    return f.d(module.createMedicalInsuranceRepository(erxApi, loginResponseHandler, tokenStorage, application));
  }
}
