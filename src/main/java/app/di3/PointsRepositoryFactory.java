package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.PointsApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import transaction.filter.TransactionRepository;

/**
 * Supplies a TransactionRepository from module.createPointsUserHandler using five sources. It is
 * the only factory here built on PointsApi.
 */
public final class PointsRepositoryFactory implements bk.c<TransactionRepository> {
    public final ServiceModule module;
    public final pn.a_2<PointsApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<PrefsStore> localStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    /**
     * The parameter order is api, sessionStore, localStore, tokenProvider, application. Each
     * source has a distinct generic type, so a misordered call fails to compile rather than
     * crossing dependencies.
     */
    public PointsRepositoryFactory(ServiceModule module, pn.a_2<PointsApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<PrefsStore> localStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public TransactionRepository get() {
        // Every get resolves all five sources afresh. Nothing is cached.
        return provide(module, api.get(), sessionStore.get(), localStore.get(), tokenProvider.get(), application.get());
    }

    public static PointsRepositoryFactory create(ServiceModule module, pn.a_2<PointsApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<PrefsStore> localStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new PointsRepositoryFactory(module, api, sessionStore, localStore, tokenProvider, application);
    }

    public static TransactionRepository provide(ServiceModule module, PointsApi api, LoginResponseHandler sessionStore, PrefsStore localStore, TokenStorage tokenProvider, Application application) {
        return bk.f.d(module.createPointsUserHandler(api, sessionStore, localStore, tokenProvider, application));
    }
}
