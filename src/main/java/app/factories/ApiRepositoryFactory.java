/*
 * A Dagger factory that builds a CashBackRepository from four providers. get() pulls one instance
 * from each provider at call time and passes them to the static provideRepository, which runs the
 * repository constructor. create() is a static shortcut that wraps the providers in a new factory.
 */
package app.factories;

import android.app.Application;

import dagger.internal.Factory;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.network.headers.TokenStorage;

import javax.inject.Provider;

import app.auth.validation.LoginResponseHandler;

public final class ApiRepositoryFactory implements Factory<CashBackRepository> {
    public final Provider<Application> applicationProvider;
    public final Provider<LanvelorApi> apiProvider;
    public final Provider<TokenStorage> databaseProvider;
    public final Provider<LoginResponseHandler> storeProvider;

    /**
     * Parameters arrive as api, store, database, application, which is not the order the fields
     * are declared in. create and provideRepository use this same order.
     */
    public ApiRepositoryFactory(Provider<LanvelorApi> api, Provider<LoginResponseHandler> store, Provider<TokenStorage> database, Provider<Application> application) {
        this.apiProvider = api;
        this.storeProvider = store;
        this.databaseProvider = database;
        this.applicationProvider = application;
    }

    @Override
    public CashBackRepository get() {
        // Each call constructs a new CashBackRepository. Whether its dependencies are shared
        // depends only on how each provider scopes what it returns.
        return provideRepository(this.apiProvider.get(), this.storeProvider.get(), this.databaseProvider.get(), this.applicationProvider.get());
    }

    public static ApiRepositoryFactory create(Provider<LanvelorApi> api, Provider<LoginResponseHandler> store, Provider<TokenStorage> database, Provider<Application> application) {
        return new ApiRepositoryFactory(api, store, database, application);
    }

    public static CashBackRepository provideRepository(LanvelorApi api, LoginResponseHandler store, TokenStorage database, Application application) {
        return new CashBackRepository(api, store, database, application);
    }
}
