/*
 * Supplies a CongratsRepository by passing an SsoApi, a LoginResponseHandler, the Application, a
 * TokenStorage and a PrefsStore to module.createSsoHandler. Here the Application comes third,
 * ahead of the token and prefs sources, unlike in the Lanvelor factories. get resolves the
 * Providers in that order on each call and delegates to the static provide.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.SsoApi;

import app.auth.validation.LoginResponseHandler;
import congrats.CongratsRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

public final class SsoRepositoryFactory2 implements Factory<CongratsRepository> {
    public final ServiceModule module;
    public final Provider<SsoApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<Application> application;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<PrefsStore> localStore;

    /**
     * Every Provider type differs, so passing the sources in another factory's order, such as
     * LanvelorAccountFactory's, fails to compile rather than miswiring them.
     */
    public SsoRepositoryFactory2(ServiceModule module, Provider<SsoApi> api, Provider<LoginResponseHandler> sessionStore, Provider<Application> application, Provider<TokenStorage> tokenProvider, Provider<PrefsStore> localStore) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.application = application;
        this.tokenProvider = tokenProvider;
        this.localStore = localStore;
    }

    @Override
    public CongratsRepository get() {
        // No result is cached, so every get re-resolves all five sources and calls
        // createSsoHandler again, and a Provider that throws stops the ones after it.
        return provide(module, api.get(), sessionStore.get(), application.get(), tokenProvider.get(), localStore.get());
    }

    public static SsoRepositoryFactory2 create(ServiceModule module, Provider<SsoApi> api, Provider<LoginResponseHandler> sessionStore, Provider<Application> application, Provider<TokenStorage> tokenProvider, Provider<PrefsStore> localStore) {
        return new SsoRepositoryFactory2(module, api, sessionStore, application, tokenProvider, localStore);
    }

    public static CongratsRepository provide(ServiceModule module, SsoApi api, LoginResponseHandler sessionStore, Application application, TokenStorage tokenProvider, PrefsStore localStore) {
        // The module output passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.createSsoHandler(api, sessionStore, application, tokenProvider, localStore));
    }
}
