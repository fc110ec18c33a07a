/*
 * Supplies a RegisterRepository by calling RepositoryModule.provideAddressRepository with the SSO
 * API, LoginResponseHandler and PrefsStore. get() reads the three providers and forwards them to
 * the static provide, which rejects a null result.
 */
package app.di3;

import app.auth.validation.LoginResponseHandler;
import app.prefs.PrefsStore;
import app.register.RegisterRepository;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Shares its three inputs and their order with SsoLocalFactory; only the module method and the
 * result type differ.
 */
public final class SsoMapperFactory implements Factory<RegisterRepository> {
    public final RepositoryModule module;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<PrefsStore> cacheProvider;

    public SsoMapperFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<PrefsStore> cacheProvider) {
        this.module = module;
        this.ssoApiProvider = ssoApiProvider;
        this.depsProvider = depsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static SsoMapperFactory create(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<PrefsStore> cacheProvider) {
        return new SsoMapperFactory(module, ssoApiProvider, depsProvider, cacheProvider);
    }

    public static RegisterRepository provide(RepositoryModule module, SsoApi ssoApi,
        LoginResponseHandler loginResponseHandler, PrefsStore prefsStore) {
        // A null from provideAddressRepository becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideAddressRepository(ssoApi, loginResponseHandler, prefsStore));
    }

    @Override
    public RegisterRepository get() {
        // Providers are resolved left to right on every call; nothing is cached.
        return provide(module, ssoApiProvider.get(), depsProvider.get(), cacheProvider.get());
    }
}
