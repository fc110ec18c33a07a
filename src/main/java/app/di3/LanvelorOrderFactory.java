/*
 * Supplies WalletDependencies by calling module.createLanvelorWalletHandler with a LanvelorApi, a
 * LoginResponseHandler, a PrefsStore, a TokenStorage and the Application. Construction stores the
 * module and five Providers unresolved. get resolves them left to right on each call and passes
 * the values to the static provide, which code holding resolved instances can also use directly.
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
import app.wallet3.WalletDependencies;

/**
 * Supplies WalletDependencies from module.createLanvelorUserHandlerQi, using the same five sources
 * as LanvelorSyncFactory.
 */
public final class LanvelorOrderFactory implements Factory<WalletDependencies> {
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<PrefsStore> localStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public LanvelorOrderFactory(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public WalletDependencies get() {
        // Because arguments are evaluated left to right, a Provider that throws, such as
        // localStore, leaves tokenProvider and application unasked, and no WalletDependencies is
        // built.
        return provide(module, api.get(), sessionStore.get(), localStore.get(), tokenProvider.get(), application.get());
    }

    /**
     * create, the constructor and provide all take the sources in the same order, so all three
     * must change together when a source is added or removed.
     */
    public static LanvelorOrderFactory create(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new LanvelorOrderFactory(module, api, sessionStore, localStore, tokenProvider, application);
    }

    public static WalletDependencies provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, PrefsStore localStore, TokenStorage tokenProvider, Application application) {
        // The module output passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorWalletHandler(api, sessionStore, localStore, tokenProvider, application));
    }
}
