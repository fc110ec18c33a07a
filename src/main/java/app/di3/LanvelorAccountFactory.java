package app.di3;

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
public final class LanvelorAccountFactory implements bk.c<CategoriesRepository> {
    public final ServiceModule module;
    public final pn.a_2<LanvelorApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;
    public final pn.a_2<PrefsStore> localStore;

    /**
     * The order is api, sessionStore, tokenProvider, application, localStore, which differs from
     * LanvelorSyncFactory's. Callers must follow this class's own order.
     */
    public LanvelorAccountFactory(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application, pn.a_2<PrefsStore> localStore) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
        this.localStore = localStore;
    }

    @Override
    public CategoriesRepository get() {
        // Sources are resolved afresh on each call. No result is held.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get(), localStore.get());
    }

    public static LanvelorAccountFactory create(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application, pn.a_2<PrefsStore> localStore) {
        return new LanvelorAccountFactory(module, api, sessionStore, tokenProvider, application, localStore);
    }

    public static CategoriesRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application, PrefsStore localStore) {
        // The module output passes through bk.f.d.
        return bk.f.d(module.createLanvelorBgHandler(api, sessionStore, tokenProvider, application, localStore));
    }
}
