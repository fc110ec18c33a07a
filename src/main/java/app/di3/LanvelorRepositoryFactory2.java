package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import claim.RetroClaimScannerRepository;
import app.network.headers.TokenStorage;

/**
 * Supplies a RetroClaimScannerRepository via module.createLanvelorTokenHandler, from stored sources
 * for api, session, token and application.
 */
public final class LanvelorRepositoryFactory2 implements bk.c<RetroClaimScannerRepository> {
    public final ServiceModule module;
    public final pn.a_2<LanvelorApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    public LanvelorRepositoryFactory2(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public RetroClaimScannerRepository get() {
        // No result is held. Each get resolves the four sources again and asks the module again.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    /**
     * Same as the constructor. create performs no checks on its arguments.
     */
    public static LanvelorRepositoryFactory2 create(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new LanvelorRepositoryFactory2(module, api, sessionStore, tokenProvider, application);
    }

    public static RetroClaimScannerRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        return bk.f.d(module.createLanvelorTokenHandler(api, sessionStore, tokenProvider, application));
    }
}
