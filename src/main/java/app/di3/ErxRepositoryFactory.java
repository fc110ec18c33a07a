/*
 * Supplies an OrderConfirmationRepository by calling
 * ServiceModule.createErxOrderConfirmationHandler with the Erx orders API, Erx API, TokenStorage,
 * Application and LoginResponseHandler. It takes the same five inputs in the same order as
 * ErxOrdersRepositoryFactory and differs only in the module method and the result type. get()
 * resolves the providers and passes the values to provide, which makes the module call and throws
 * if the result is null.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.erx.OrderConfirmationRepository;
import app.network.headers.TokenStorage;
import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.ErxOrdersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one provider per argument of createErxOrderConfirmationHandler, and none is called before
 * get().
 */
public final class ErxRepositoryFactory implements Factory<OrderConfirmationRepository> {
    public final ServiceModule module;

    public final Provider<ErxOrdersApi> erxOrdersApiProvider;

    public final Provider<ErxApi> erxApiProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public ErxRepositoryFactory(ServiceModule module, Provider<ErxOrdersApi> erxOrdersApiProvider,
        Provider<ErxApi> erxApiProvider, Provider<TokenStorage> storeProvider,
        Provider<Application> applicationProvider, Provider<LoginResponseHandler> depsProvider) {
        this.module = module;
        this.erxOrdersApiProvider = erxOrdersApiProvider;
        this.erxApiProvider = erxApiProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
        this.depsProvider = depsProvider;
    }

    public static ErxRepositoryFactory create(ServiceModule module,
        Provider<ErxOrdersApi> erxOrdersApiProvider, Provider<ErxApi> erxApiProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider,
        Provider<LoginResponseHandler> depsProvider) {
        return new ErxRepositoryFactory(module, erxOrdersApiProvider, erxApiProvider, storeProvider, applicationProvider, depsProvider);
    }

    public static OrderConfirmationRepository provide(ServiceModule module,
        ErxOrdersApi erxOrdersApi, ErxApi erxApi, TokenStorage tokenStorage, Application application,
        LoginResponseHandler loginResponseHandler) {
        // checkNotNullFromProvides hands back the module's value as is, or throws
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(module.createErxOrderConfirmationHandler(erxOrdersApi, erxApi, tokenStorage, application, loginResponseHandler));
    }

    @Override
    public OrderConfirmationRepository get() {
        // Every provider is read on each call, so whatever scoping those providers apply decides
        // whether the APIs and stores are shared between repositories.
        return provide(module, erxOrdersApiProvider.get(), erxApiProvider.get(), storeProvider.get(), applicationProvider.get(), depsProvider.get());
    }
}
