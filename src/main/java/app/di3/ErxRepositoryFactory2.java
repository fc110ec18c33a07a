package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.ErxApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.scan.ItemInfoRepository;

/**
 * Supplies an ItemInfoRepository from module.createErxHandler. It keeps the same four sources as
 * ErxServiceFactory but calls a different module method.
 */
public final class ErxRepositoryFactory2 implements bk.c<ItemInfoRepository> {
    public final ServiceModule module;
    public final pn.a_2<ErxApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    public ErxRepositoryFactory2(ServiceModule module, pn.a_2<ErxApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ItemInfoRepository get() {
        // A null source passed to the constructor shows up here as a NullPointerException, not at
        // construction.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static ErxRepositoryFactory2 create(ServiceModule module, pn.a_2<ErxApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new ErxRepositoryFactory2(module, api, sessionStore, tokenProvider, application);
    }

    public static ItemInfoRepository provide(ServiceModule module, ErxApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The result passes through bk.f.d before it is returned.
        return bk.f.d(module.createErxHandler(api, sessionStore, tokenProvider, application));
    }
}
