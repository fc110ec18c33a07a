package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.ErxApi;

import app.auth.validation.LoginResponseHandler;
import app.insuranceclaim.NationalIdRepository;
import app.network.headers.TokenStorage;

/**
 * Supplies a NationalIdRepository through module.createErxKeHandler. Every dependency is held as a
 * source and is resolved only when get runs.
 */
public final class ErxServiceFactory implements bk.c<NationalIdRepository> {
    public final ServiceModule module;
    public final pn.a_2<ErxApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    public ErxServiceFactory(ServiceModule module, pn.a_2<ErxApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public NationalIdRepository get() {
        // Each call fetches all four sources again and reruns the module method. No result is kept
        // in this class.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static ErxServiceFactory create(ServiceModule module, pn.a_2<ErxApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new ErxServiceFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static NationalIdRepository provide(ServiceModule module, ErxApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The argument order must follow createErxKeHandler's parameters.
        return bk.f.d(module.createErxKeHandler(api, sessionStore, tokenProvider, application));
    }
}
