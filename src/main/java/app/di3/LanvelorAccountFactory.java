/*
 * Supplies a CategoriesRepository by calling module.createLanvelorCategoriesHandler with a
 * LanvelorApi, a LoginResponseHandler, a TokenStorage, the Application and a PrefsStore. The
 * constructor and create store the module and five Providers without resolving them. get resolves
 * all five on each call, in that same order, and passes them to the static provide.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.categories.CategoriesRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

/**
 * Supplies a CategoriesRepository from module.createLanvelorBgHandler. localStore is the last
 * source here, after application.
 */
public final class LanvelorAccountFactory implements Factory<CategoriesRepository> {
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;
    public final Provider<PrefsStore> localStore;

    /**
     * The order is api, sessionStore, tokenProvider, application, localStore, which differs from
     * LanvelorSyncFactory's. Callers must follow this class's own order.
     */
    public LanvelorAccountFactory(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application, Provider<PrefsStore> localStore) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
        this.localStore = localStore;
    }

    @Override
    public CategoriesRepository get() {
        // Each Provider is asked once per get call, left to right, in the same order as provide's
        // parameters; no result is cached here, so two get calls make two module calls.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get(), localStore.get());
    }

    public static LanvelorAccountFactory create(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application, Provider<PrefsStore> localStore) {
        // create forwards its arguments to the constructor unchanged, and since every Provider
        // type is distinct, a misordered call fails to compile rather than wiring the wrong
        // source.
        return new LanvelorAccountFactory(module, api, sessionStore, tokenProvider, application, localStore);
    }

    public static CategoriesRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application, PrefsStore localStore) {
        // The module output passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorCategoriesHandler(api, sessionStore, tokenProvider, application, localStore));
    }
}
