package app.di3;

import com.jalnonix.main.data.remote.api.ErxApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.reorder.ErxRepository;

/**
 * Supplies an ErxRepository from module.createErxTokenHandler. Unlike the other Erx factories, it
 * takes no Application source.
 */
public final class ErxOrderFactory implements bk.c<ErxRepository> {
    public final ServiceModule module;
    public final pn.a_2<ErxApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;

    public ErxOrderFactory(ServiceModule module, pn.a_2<ErxApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public ErxRepository get() {
        // Three sources are resolved per call. Nothing is cached here.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get());
    }

    public static ErxOrderFactory create(ServiceModule module, pn.a_2<ErxApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider) {
        return new ErxOrderFactory(module, api, sessionStore, tokenProvider);
    }

    public static ErxRepository provide(ServiceModule module, ErxApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider) {
        // The module output passes through bk.f.d before it is returned.
        return bk.f.d(module.createErxTokenHandler(api, sessionStore, tokenProvider));
    }
}
