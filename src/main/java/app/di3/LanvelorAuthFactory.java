package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import fcm.FcmTokenRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

/**
 * Supplies an FcmTokenRepository. Unlike most factories here, it takes a PrefsStore and no
 * LoginResponseHandler.
 */
public final class LanvelorAuthFactory implements bk.c<FcmTokenRepository> {
    public final ServiceModule module;
    public final pn.a_2<LanvelorApi> api;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<PrefsStore> localStore;
    public final pn.a_2<Application> application;

    public LanvelorAuthFactory(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<TokenStorage> tokenProvider, pn.a_2<PrefsStore> localStore, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.tokenProvider = tokenProvider;
        this.localStore = localStore;
        this.application = application;
    }

    @Override
    public FcmTokenRepository get() {
        // Sources are resolved left to right as api, tokenProvider, localStore, application. If
        // one throws, the later ones are never fetched.
        return provide(module, api.get(), tokenProvider.get(), localStore.get(), application.get());
    }

    public static LanvelorAuthFactory create(ServiceModule module, pn.a_2<LanvelorApi> api, pn.a_2<TokenStorage> tokenProvider, pn.a_2<PrefsStore> localStore, pn.a_2<Application> application) {
        return new LanvelorAuthFactory(module, api, tokenProvider, localStore, application);
    }

    /**
     * Usable without the sources when the values are already at hand.
     */
    public static FcmTokenRepository provide(ServiceModule module, LanvelorApi api, TokenStorage tokenProvider, PrefsStore localStore, Application application) {
        return bk.f.d(module.createLanvelorSessionHandler(api, tokenProvider, localStore, application));
    }
}
