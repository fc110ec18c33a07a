package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.MagentoApi;

import app.auth.validation.LoginResponseHandler;
import app.delivery.ProductRepository;
import app.network.headers.TokenStorage;

/**
 * Supplies a ProductRepository from module.createMagentoHandler, using MagentoApi plus the
 * session, token and application sources.
 */
public final class MagentoRepositoryFactory implements bk.c<ProductRepository> {
    public final ServiceModule module;
    public final pn.a_2<MagentoApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    public MagentoRepositoryFactory(ServiceModule module, pn.a_2<MagentoApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ProductRepository get() {
        // Sources are read in argument order on each call, so repeated calls rerun
        // createMagentoHandler rather than reuse a result.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static MagentoRepositoryFactory create(ServiceModule module, pn.a_2<MagentoApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new MagentoRepositoryFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static ProductRepository provide(ServiceModule module, MagentoApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The output goes through bk.f.d before it is returned.
        return bk.f.d(module.createMagentoHandler(api, sessionStore, tokenProvider, application));
    }
}
