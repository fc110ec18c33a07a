/*
 * Supplies an ItemInfoRepository to the Dagger graph through module.createErxHandler, fed by an
 * ErxApi, a LoginResponseHandler, a TokenStorage and the Application. Construction only records
 * the module and four Providers. On each call, get resolves every Provider once, in parameter
 * order, and passes the values to the static provide, which also serves callers that hold resolved
 * instances.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.ErxApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.scan.ItemInfoRepository;

public final class ErxRepositoryFactory2 implements Factory<ItemInfoRepository> {
    /**
     * The module is held directly, not through a Provider, so the same ServiceModule instance
     * backs every get call.
     */
    public final ServiceModule module;
    public final Provider<ErxApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public ErxRepositoryFactory2(ServiceModule module, Provider<ErxApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ItemInfoRepository get() {
        // Every call repeats the resolution and the module call, and this class keeps no cached
        // ItemInfoRepository, so any reuse of one instance depends on the module or the Providers.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static ErxRepositoryFactory2 create(ServiceModule module, Provider<ErxApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new ErxRepositoryFactory2(module, api, sessionStore, tokenProvider, application);
    }

    public static ItemInfoRepository provide(ServiceModule module, ErxApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createErxHandler(api, sessionStore, tokenProvider, application));
    }
}
