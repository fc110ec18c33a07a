/*
 * Supplies an OrderDetailsRepository by asking ServiceModule.createLanvelorOrderListHandler to
 * combine the Lanvelor and Erx orders APIs with LoginResponseHandler, TokenStorage and
 * Application. The constructor and create only keep the providers. get() resolves each one and
 * delegates to the static provide, which makes the module call and rejects a null result. Each
 * get() repeats the whole chain, because no value is kept between calls.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.injection.OrderDetailsRepository;
import app.network.headers.TokenStorage;
import com.jalnonix.main.data.remote.api.ErxOrdersApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds app.injection.OrderDetailsRepository through ServiceModule.createLanvelorOrderListHandler. It
 * combines the Lanvelor API with the Erx orders API.
 */
public final class ErxOrdersFactory implements Factory<OrderDetailsRepository> {
    /**
     * The same module instance receives the resolved values on every get(), so any state it holds
     * is shared by all repositories this factory builds.
     */
    public final ServiceModule module;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<ErxOrdersApi> erxOrdersApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public ErxOrdersFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<ErxOrdersApi> erxOrdersApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.erxOrdersApiProvider = erxOrdersApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ErxOrdersFactory create(ServiceModule module,
        Provider<LanvelorApi> lanvelorApiProvider, Provider<ErxOrdersApi> erxOrdersApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<Application> applicationProvider) {
        // Static entry point equal to calling the constructor; it resolves no provider.
        return new ErxOrdersFactory(module, lanvelorApiProvider, erxOrdersApiProvider, depsProvider, storeProvider, applicationProvider);
    }

    /**
     * Lets a caller that already holds the five values build the repository without providers. A
     * null from the module method becomes a NullPointerException thrown by
     * checkNotNullFromProvides.
     */
    public static OrderDetailsRepository provide(ServiceModule module, LanvelorApi lanvelorApi,
        ErxOrdersApi erxOrdersApi, LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
        Application application) {
        // The Lanvelor API precedes the Erx orders API, as in the module call. The result passes
        // through Preconditions.d.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorOrderListHandler(lanvelorApi, erxOrdersApi, loginResponseHandler, tokenStorage, application));
    }

    @Override
    public OrderDetailsRepository get() {
        // Resolves the five providers left to right on every call and forwards them in provide's
        // parameter order.
        return provide(module, lanvelorApiProvider.get(), erxOrdersApiProvider.get(), depsProvider.get(), storeProvider.get(), applicationProvider.get());
    }
}
