/*
 * Supplies an OrdersRepository by calling ServiceModule.createLanvelorOrdersHandler with the
 * Lanvelor API, LoginResponseHandler, TokenStorage and Application. get() resolves the four
 * providers and passes them to the static provide, which makes the module call and throws on a
 * null result. Nothing is stored between calls.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import orders.OrdersRepository;

/**
 * Unlike the other factories whose names begin with Lanvelor, it takes no PrefsStore.
 */
public final class LanvelorRepositoryFactory implements Factory<OrdersRepository> {
    public final ServiceModule module;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public LanvelorRepositoryFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<Application> applicationProvider) {
        this.module = module;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LanvelorRepositoryFactory create(ServiceModule module,
        Provider<LanvelorApi> lanvelorApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider) {
        return new LanvelorRepositoryFactory(module, lanvelorApiProvider, depsProvider, storeProvider, applicationProvider);
    }

    public static OrdersRepository provide(ServiceModule module, LanvelorApi lanvelorApi,
        LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage, Application application) {
        // A null from createLanvelorOrdersHandler becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorOrdersHandler(lanvelorApi, loginResponseHandler, tokenStorage, application));
    }

    @Override
    public OrdersRepository get() {
        // Reads each provider once per call, in provide's parameter order.
        return provide(module, lanvelorApiProvider.get(), depsProvider.get(), storeProvider.get(), applicationProvider.get());
    }
}
