/*
 * Supplies a VerificationRepository. The constructor and create only store the providers, and
 * get() resolves them and calls the static provide. provide invokes providePaymentRepository and
 * throws if the result is null. Nothing is cached, so every get() repeats the provider reads and
 * the module call.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.login.VerificationRepository;

/**
 * Builds the VerificationRepository through RepositoryModule.providePaymentRepository. Its inputs are
 * the SSO API, LoginResponseHandler, TokenStorage and Application.
 */
public final class SsoSessionFactory implements Factory<VerificationRepository> {
    /**
     * Module instance reused across get() calls; its providePaymentRepository builds each result.
     */
    public final RepositoryModule module;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public SsoSessionFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<Application> applicationProvider) {
        this.module = module;
        this.ssoApiProvider = ssoApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static SsoSessionFactory create(RepositoryModule module,
        Provider<SsoApi> ssoApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider) {
        // Returns a new factory; no provider is read until get().
        return new SsoSessionFactory(module, ssoApiProvider, depsProvider, storeProvider, applicationProvider);
    }

    public static VerificationRepository provide(RepositoryModule module, SsoApi ssoApi,
        LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage, Application application) {
        // A null result from providePaymentRepository is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePaymentRepository(ssoApi, loginResponseHandler, tokenStorage, application));
    }

    @Override
    public VerificationRepository get() {
        // The four providers are read left to right, matching provide's parameters.
        return provide(module, ssoApiProvider.get(), depsProvider.get(), storeProvider.get(), applicationProvider.get());
    }
}
