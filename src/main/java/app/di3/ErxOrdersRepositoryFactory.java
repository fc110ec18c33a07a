/*
 * Supplies an OrderSummaryRepository from ServiceModule.createErxOrderSummaryHandler, feeding it
 * the Erx orders API, the Erx API, TokenStorage, Application and LoginResponseHandler. Providers
 * are stored at construction and resolved only inside get(), which forwards the values to the
 * static provide. provide makes the module call and throws if it returns null. No result is
 * cached, so every get() goes through the module again.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.ordersummary.OrderSummaryRepository;
import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.ErxOrdersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * LoginResponseHandler sits last, after Application, in the constructor, create, provide and the
 * module call. Only ErxRepositoryFactory shares this order.
 */
public final class ErxOrdersRepositoryFactory implements Factory<OrderSummaryRepository> {
    public final ServiceModule module;

    public final Provider<ErxOrdersApi> erxOrdersApiProvider;

    public final Provider<ErxApi> erxApiProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public ErxOrdersRepositoryFactory(ServiceModule module,
        Provider<ErxOrdersApi> erxOrdersApiProvider, Provider<ErxApi> erxApiProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider,
        Provider<LoginResponseHandler> depsProvider) {
        this.module = module;
        this.erxOrdersApiProvider = erxOrdersApiProvider;
        this.erxApiProvider = erxApiProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
        this.depsProvider = depsProvider;
    }

    public static ErxOrdersRepositoryFactory create(ServiceModule module,
        Provider<ErxOrdersApi> erxOrdersApiProvider, Provider<ErxApi> erxApiProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider,
        Provider<LoginResponseHandler> depsProvider) {
        return new ErxOrdersRepositoryFactory(module, erxOrdersApiProvider, erxApiProvider, storeProvider, applicationProvider, depsProvider);
    }

    public static OrderSummaryRepository provide(ServiceModule module, ErxOrdersApi erxOrdersApi,
        ErxApi erxApi, TokenStorage tokenStorage, Application application,
        LoginResponseHandler loginResponseHandler) {
        // A null from createErxOrderSummaryHandler surfaces here as a NullPointerException rather
        // than later where the repository is used.
        return Preconditions.checkNotNullFromProvides(module.createErxOrderSummaryHandler(erxOrdersApi, erxApi, tokenStorage, application, loginResponseHandler));
    }

    @Override
    public OrderSummaryRepository get() {
        // Each provider is read once per call, left to right, matching provide's parameter order.
        return provide(module, erxOrdersApiProvider.get(), erxApiProvider.get(), storeProvider.get(), applicationProvider.get(), depsProvider.get());
    }
}
