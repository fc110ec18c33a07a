/*
 * Supplies an EditProfileRepository by passing the SSO API, LoginResponseHandler, TokenStorage and
 * Application to RepositoryModule.provideAccountRepository. The constructor stores the providers.
 * get() resolves them left to right and calls the static provide, which makes the module call and
 * throws when it returns null. No value is kept between get() calls.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import editprofile.EditProfileRepository;
import javax.inject.Provider;

/**
 * Produces editprofile.EditProfileRepository, a separate type from the profile.ProfileRepository built
 * by SsoRepositoryFactory; the import decides which one this factory supplies. It comes from
 * RepositoryModule.provideAccountRepository.
 */
public final class SsoDataSourceFactory implements Factory<EditProfileRepository> {
    /**
     * The same module instance is reused for each get(); its provideAccountRepository builds the
     * result.
     */
    public final RepositoryModule module;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public SsoDataSourceFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<Application> applicationProvider) {
        this.module = module;
        this.ssoApiProvider = ssoApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static SsoDataSourceFactory create(RepositoryModule module,
        Provider<SsoApi> ssoApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider) {
        // Creates the factory without reading any provider.
        return new SsoDataSourceFactory(module, ssoApiProvider, depsProvider, storeProvider, applicationProvider);
    }

    public static EditProfileRepository provide(RepositoryModule module, SsoApi ssoApi,
        LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage, Application application) {
        // A null from provideAccountRepository ends in a NullPointerException from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideAccountRepository(ssoApi, loginResponseHandler, tokenStorage, application));
    }

    @Override
    public EditProfileRepository get() {
        // Reads all four providers on each call, in provide's parameter order.
        return provide(module, ssoApiProvider.get(), depsProvider.get(), storeProvider.get(), applicationProvider.get());
    }
}
