/*
 * Supplies a RetroClaimScannerRepository by passing a LanvelorApi, a LoginResponseHandler, a
 * TokenStorage and the Application to module.createLanvelorDolboHandler. Its four sources match
 * those of LanvelorProfileFactory and LanvelorServiceFactory in type and order; only the module
 * method and the result type differ. get resolves the sources per call and delegates to the static
 * provide.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import claim.RetroClaimScannerRepository;
import app.network.headers.TokenStorage;

/**
 * Supplies a RetroClaimScannerRepository via module.createLanvelorTokenHandler, from stored sources
 * for api, session, token and application.
 */
public final class LanvelorRepositoryFactory2 implements Factory<RetroClaimScannerRepository> {
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public LanvelorRepositoryFactory2(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public RetroClaimScannerRepository get() {
        // The sources are resolved in the order api, sessionStore, tokenProvider, application,
        // which is the order Java evaluates these arguments in.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static LanvelorRepositoryFactory2 create(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new LanvelorRepositoryFactory2(module, api, sessionStore, tokenProvider, application);
    }

    public static RetroClaimScannerRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // checkNotNullFromProvides throws a NullPointerException if createLanvelorDolboHandler
        // returns null, so a missing repository fails here rather than at its first use.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorDolboHandler(api, sessionStore, tokenProvider, application));
    }
}
