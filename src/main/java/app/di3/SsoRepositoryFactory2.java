package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.SsoApi;

import app.auth.validation.LoginResponseHandler;
import congrats.CongratsRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

/**
 * Supplies a CongratsRepository via module.createSsoHandler. It is the only factory here built on
 * SsoApi.
 */
public final class SsoRepositoryFactory2 implements bk.c<CongratsRepository> {
    public final ServiceModule module;
    public final pn.a_2<SsoApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<Application> application;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<PrefsStore> localStore;

    /**
     * application comes before tokenProvider, and localStore comes last. The distinct generic
     * types turn a misordered call into a compile error.
     */
    public SsoRepositoryFactory2(ServiceModule module, pn.a_2<SsoApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<Application> application, pn.a_2<TokenStorage> tokenProvider, pn.a_2<PrefsStore> localStore) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.application = application;
        this.tokenProvider = tokenProvider;
        this.localStore = localStore;
    }

    @Override
    public CongratsRepository get() {
        // Every get resolves all five sources again and calls the module anew.
        return provide(module, api.get(), sessionStore.get(), application.get(), tokenProvider.get(), localStore.get());
    }

    public static SsoRepositoryFactory2 create(ServiceModule module, pn.a_2<SsoApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<Application> application, pn.a_2<TokenStorage> tokenProvider, pn.a_2<PrefsStore> localStore) {
        return new SsoRepositoryFactory2(module, api, sessionStore, application, tokenProvider, localStore);
    }

    public static CongratsRepository provide(ServiceModule module, SsoApi api, LoginResponseHandler sessionStore, Application application, TokenStorage tokenProvider, PrefsStore localStore) {
        // The module output passes through bk.f.d.
        return bk.f.d(module.createSsoHandler(api, sessionStore, application, tokenProvider, localStore));
    }
}
