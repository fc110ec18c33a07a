package app.factories;

import android.app.Application;

import bk.c;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.network.headers.TokenStorage;

import pn.a_2;

import app.auth.validation.LoginResponseHandler;

/**
 * Builds a new CashBackRepository on every get(), with no caching here.
 */
public final class ApiRepositoryFactory implements c<CashBackRepository> {
    public final a_2<Application> applicationProvider;
    public final a_2<LanvelorApi> apiProvider;
    public final a_2<TokenStorage> databaseProvider;
    public final a_2<LoginResponseHandler> storeProvider;

    /**
     * Argument order is api, store, database, application, which differs from the field
     * declaration order.
     */
    public ApiRepositoryFactory(a_2<LanvelorApi> api, a_2<LoginResponseHandler> store, a_2<TokenStorage> database, a_2<Application> application) {
        this.apiProvider = api;
        this.storeProvider = store;
        this.databaseProvider = database;
        this.applicationProvider = application;
    }

    @Override
    public CashBackRepository get() {
        // All four providers are resolved on each call, in constructor argument order.
        return provideRepository(this.apiProvider.get(), this.storeProvider.get(), this.databaseProvider.get(), this.applicationProvider.get());
    }

    public static ApiRepositoryFactory create(a_2<LanvelorApi> api, a_2<LoginResponseHandler> store, a_2<TokenStorage> database, a_2<Application> application) {
        return new ApiRepositoryFactory(api, store, database, application);
    }

    /**
     * Static path for callers that already hold the four dependencies.
     */
    public static CashBackRepository provideRepository(LanvelorApi api, LoginResponseHandler store, TokenStorage database, Application application) {
        return new CashBackRepository(api, store, database, application);
    }
}
