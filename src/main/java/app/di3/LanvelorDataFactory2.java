/*
 * Supplies a CatalogRepository by handing a LanvelorApi, a LoginResponseHandler, a PrefsStore, a
 * TokenStorage and the Application to module.createLanvelorCatalogHandler. The constructor and
 * create only record the Providers, and get resolves each one per call, in that order. get then
 * delegates to the static provide, which passes the module's return through
 * checkNotNullFromProvides so that a null surfaces as a NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.cards.CatalogRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

/**
 * Supplies a CatalogRepository via module.createLanvelorUserDfHandler. Its sources match
 * LanvelorSyncFactory's in type and order, so only the module method tells the two apart.
 */
public final class LanvelorDataFactory2 implements Factory<CatalogRepository> {
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<PrefsStore> localStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public LanvelorDataFactory2(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public CatalogRepository get() {
        // No instance is cached between calls, so each get re-resolves all five sources and calls
        // the module method again.
        return provide(module, api.get(), sessionStore.get(), localStore.get(), tokenProvider.get(), application.get());
    }

    public static LanvelorDataFactory2 create(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new LanvelorDataFactory2(module, api, sessionStore, localStore, tokenProvider, application);
    }

    public static CatalogRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, PrefsStore localStore, TokenStorage tokenProvider, Application application) {
        // The arguments reach the module in the same order they arrive here: api, sessionStore,
        // localStore, tokenProvider, application.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorCatalogHandler(api, sessionStore, localStore, tokenProvider, application));
    }
}
