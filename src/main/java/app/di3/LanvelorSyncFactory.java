package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import sync.NuhdeekSyncRepository;

/**
 * Supplies a NuhdeekSyncRepository from module.createLanvelorUserHandlerPi. LanvelorDataFactory2 and
 * LanvelorOrderFactory take the same five sources but call different module methods.
 */
public final class LanvelorSyncFactory implements bk.c<NuhdeekSyncRepository> {
    public final ServiceModule module;
    public final pn.a_2<LanvelorApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<PrefsStore> localStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    /**
     * The constructor order is api, sessionStore, localStore, tokenProvider, application, and
     * create follows the same order.
     */
    public LanvelorSyncFactory(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<PrefsStore> localStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public NuhdeekSyncRepository get() {
        // Sources are resolved on every call. No result is kept here.
        return provide(module, api.get(), sessionStore.get(), localStore.get(), tokenProvider.get(), application.get());
    }

    public static LanvelorSyncFactory create(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<PrefsStore> localStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new LanvelorSyncFactory(module, api, sessionStore, localStore, tokenProvider, application);
    }

    public static NuhdeekSyncRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, PrefsStore localStore, TokenStorage tokenProvider, Application application) {
        // The module's return goes through bk.f.d before it leaves this method.
        return bk.f.d(module.createLanvelorUserHandlerPi(api, sessionStore, localStore, tokenProvider, application));
    }
}
