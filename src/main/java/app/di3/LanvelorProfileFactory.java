/*
 * Supplies a ClubDetailsService by calling module.createLanvelorClubHandler with a LanvelorApi, a
 * LoginResponseHandler, a TokenStorage and the Application. The module and four Providers are kept
 * as final public fields. get resolves the Providers on every call, in field order, and delegates
 * to the static provide, so the factory itself never holds a ClubDetailsService.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.club3.ClubDetailsService;
import app.network.headers.TokenStorage;

/**
 * Supplies a ClubDetailsService from module.createLanvelorPfHandler, with api, session, token and
 * application sources.
 */
public final class LanvelorProfileFactory implements Factory<ClubDetailsService> {
    /**
     * This field holds the module object itself rather than a Provider, so every get call goes to
     * the same ServiceModule instance.
     */
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public LanvelorProfileFactory(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ClubDetailsService get() {
        // Each get makes a new module call; whether the ClubDetailsService it returns is shared is
        // decided inside createLanvelorClubHandler, not here.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static LanvelorProfileFactory create(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new LanvelorProfileFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static ClubDetailsService provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorClubHandler(api, sessionStore, tokenProvider, application));
    }
}
