/*
 * Builds an ErxRepository for the Dagger graph by calling module.createErxTokenHandler with an
 * ErxApi, a LoginResponseHandler and a TokenStorage. The constructor stores the three Providers,
 * and they are resolved only inside get, which then delegates to the static provide. No
 * Application or PrefsStore is involved here.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.jalnonix.main.data.remote.api.ErxApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.reorder.ErxRepository;

public final class ErxOrderFactory implements Factory<ErxRepository> {
    public final ServiceModule module;
    public final Provider<ErxApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;

    public ErxOrderFactory(ServiceModule module, Provider<ErxApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public ErxRepository get() {
        // Java evaluates arguments left to right, so api is resolved before sessionStore and
        // tokenProvider, and a Provider that throws stops the later ones from being asked.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get());
    }

    public static ErxOrderFactory create(ServiceModule module, Provider<ErxApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider) {
        return new ErxOrderFactory(module, api, sessionStore, tokenProvider);
    }

    public static ErxRepository provide(ServiceModule module, ErxApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider) {
        // The module output passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createErxTokenHandler(api, sessionStore, tokenProvider));
    }
}
