/*
 * Supplies a TransactionRepository by calling module.createPointsUserHandler with a PointsApi, a
 * LoginResponseHandler, a PrefsStore, a TokenStorage and the Application. The constructor and
 * create store the module and five Providers unresolved. get resolves them left to right on each
 * call and passes the values to the static provide.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.PointsApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import transaction.filter.TransactionRepository;

public final class PointsRepositoryFactory implements Factory<TransactionRepository> {
    public final ServiceModule module;
    public final Provider<PointsApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<PrefsStore> localStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public PointsRepositoryFactory(ServiceModule module, Provider<PointsApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public TransactionRepository get() {
        // Each call repeats the resolution and the module call, and this factory holds no
        // TransactionRepository between calls.
        return provide(module, api.get(), sessionStore.get(), localStore.get(), tokenProvider.get(), application.get());
    }

    public static PointsRepositoryFactory create(ServiceModule module, Provider<PointsApi> api, Provider<LoginResponseHandler> sessionStore, Provider<PrefsStore> localStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new PointsRepositoryFactory(module, api, sessionStore, localStore, tokenProvider, application);
    }

    public static TransactionRepository provide(ServiceModule module, PointsApi api, LoginResponseHandler sessionStore, PrefsStore localStore, TokenStorage tokenProvider, Application application) {
        // checkNotNullFromProvides throws a NullPointerException when createPointsUserHandler
        // returns null, so injecting a TransactionRepository fails at this point instead of later.
        return Preconditions.checkNotNullFromProvides(module.createPointsUserHandler(api, sessionStore, localStore, tokenProvider, application));
    }
}
