package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.club3.ClubDetailsService;
import app.network.headers.TokenStorage;

/**
 * Supplies a ClubDetailsService from module.createLanvelorPfHandler, with api, session, token and
 * application sources.
 */
public final class LanvelorProfileFactory implements bk.c<ClubDetailsService> {
    public final ServiceModule module;
    public final pn.a_2<LanvelorApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    public LanvelorProfileFactory(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ClubDetailsService get() {
        // Each call resolves all four sources and reruns the module method. Nothing is cached.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    /**
     * Same as the constructor. No argument is checked.
     */
    public static LanvelorProfileFactory create(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new LanvelorProfileFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static ClubDetailsService provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The result passes through bk.f.d before it is returned.
        return bk.f.d(module.createLanvelorPfHandler(api, sessionStore, tokenProvider, application));
    }
}
