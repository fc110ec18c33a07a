/*
 * Supplies a UserRepository by passing a LanvelorApi, a LoginResponseHandler, a PrefsStore, a
 * TokenStorage and the Application to module.createLanvelorUserHandler. The constructor and create
 * only store the module and five Providers. get resolves them left to right on each call and
 * delegates to the static provide, which can also be called directly with resolved instances.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import user.UserRepository;

/**
 * Supplies a UserRepository from module.createLanvelorUserHandler. LanvelorDataFactory2 and
 * LanvelorOrderFactory take the same five sources but call different module methods.
 */
public final class LanvelorSyncFactory implements Factory<UserRepository> {
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<PrefsStore> localStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    /**
     * The order is api, sessionStore, localStore, tokenProvider, application, the same one that
     * get and provide use; because every Provider type differs, a swapped argument does not
     * compile.
     */
    public LanvelorSyncFactory(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public UserRepository get() {
        // Each call resolves all five Providers again and calls the module again, and this factory
        // keeps no UserRepository between calls.
        return provide(module, api.get(), sessionStore.get(), localStore.get(), tokenProvider.get(), application.get());
    }

    public static LanvelorSyncFactory create(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new LanvelorSyncFactory(module, api, sessionStore, localStore, tokenProvider, application);
    }

    public static UserRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, PrefsStore localStore, TokenStorage tokenProvider, Application application) {
        // The module's return goes through Preconditions.checkNotNullFromProvides before it leaves this method.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorUserHandler(api, sessionStore, localStore, tokenProvider, application));
    }
}
