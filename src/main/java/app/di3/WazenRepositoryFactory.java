/*
 * Supplies a MeasurementRepository by calling module.createWazenHandler with a WazenApi, a
 * TokenStorage, a LoginResponseHandler and the Application. The token source comes before the
 * session source here, the reverse of every other factory in this package that takes both. get
 * resolves the Providers in that order on each call and delegates to the static provide.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.WazenApi;

import app.auth.validation.LoginResponseHandler;
import measurement.MeasurementRepository;
import app.network.headers.TokenStorage;

public final class WazenRepositoryFactory implements Factory<MeasurementRepository> {
    public final ServiceModule module;
    public final Provider<WazenApi> api;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<Application> application;

    /**
     * Because every Provider type differs, swapping tokenProvider and sessionStore to match the
     * other factories' order would not compile.
     */
    public WazenRepositoryFactory(ServiceModule module, Provider<WazenApi> api, Provider<TokenStorage> tokenProvider, Provider<LoginResponseHandler> sessionStore, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.tokenProvider = tokenProvider;
        this.sessionStore = sessionStore;
        this.application = application;
    }

    @Override
    public MeasurementRepository get() {
        return provide(module, api.get(), tokenProvider.get(), sessionStore.get(), application.get());
    }

    public static WazenRepositoryFactory create(ServiceModule module, Provider<WazenApi> api, Provider<TokenStorage> tokenProvider, Provider<LoginResponseHandler> sessionStore, Provider<Application> application) {
        return new WazenRepositoryFactory(module, api, tokenProvider, sessionStore, application);
    }

    public static MeasurementRepository provide(ServiceModule module, WazenApi api, TokenStorage tokenProvider, LoginResponseHandler sessionStore, Application application) {
        // checkNotNullFromProvides throws a NullPointerException if createWazenHandler returns
        // null; otherwise it returns the MeasurementRepository unchanged.
        return Preconditions.checkNotNullFromProvides(module.createWazenHandler(api, tokenProvider, sessionStore, application));
    }
}
