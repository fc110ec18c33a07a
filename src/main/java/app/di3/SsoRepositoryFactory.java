/*
 * Supplies a profile.ProfileRepository by calling RepositoryModule.provideSocialLoginRepository
 * with the SSO API, LoginResponseHandler, TokenStorage and Application. get() resolves the four
 * providers and passes them to the static provide, which makes the module call and throws on a
 * null result.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfileRepository;

/**
 * Takes the same four inputs, in the same order, as SsoDataSourceFactory and SsoSessionFactory.
 * Only the module method and the result type set them apart.
 */
public final class SsoRepositoryFactory implements Factory<ProfileRepository> {
    public final RepositoryModule module;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public SsoRepositoryFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.ssoApiProvider = ssoApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static SsoRepositoryFactory create(RepositoryModule module,
        Provider<SsoApi> ssoApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider) {
        return new SsoRepositoryFactory(module, ssoApiProvider, depsProvider, storeProvider, applicationProvider);
    }

    public static ProfileRepository provide(RepositoryModule module, SsoApi ssoApi,
        LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage, Application application) {
        // checkNotNullFromProvides returns the module's value, or throws NullPointerException when
        // it is null.
        return Preconditions.checkNotNullFromProvides(module.provideSocialLoginRepository(ssoApi, loginResponseHandler, tokenStorage, application));
    }

    @Override
    public ProfileRepository get() {
        // A provider that throws stops the remaining reads and the module call.
        return provide(module, ssoApiProvider.get(), depsProvider.get(), storeProvider.get(), applicationProvider.get());
    }
}
