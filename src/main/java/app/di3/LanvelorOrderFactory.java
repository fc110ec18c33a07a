package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import app.wallet3.WalletDependencies;

/**
 * Supplies WalletDependencies from module.createLanvelorUserHandlerQi, using the same five sources
 * as LanvelorSyncFactory.
 */
public final class LanvelorOrderFactory implements bk.c<WalletDependencies> {
    public final ServiceModule module;
    public final pn.a_2<LanvelorApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<PrefsStore> localStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    /**
     * Sources are only stored here. Nothing is fetched from them until get runs.
     */
    public LanvelorOrderFactory(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<PrefsStore> localStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public WalletDependencies get() {
        // Each call resolves every source again and reruns the module method.
        return provide(module, api.get(), sessionStore.get(), localStore.get(), tokenProvider.get(), application.get());
    }

    public static LanvelorOrderFactory create(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<PrefsStore> localStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new LanvelorOrderFactory(module, api, sessionStore, localStore, tokenProvider, application);
    }

    public static WalletDependencies provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, PrefsStore localStore, TokenStorage tokenProvider, Application application) {
        // The module output passes through bk.f.d.
        return bk.f.d(module.createLanvelorUserHandlerQi(api, sessionStore, localStore, tokenProvider, application));
    }
}
