/*
 * Supplies an AuthRepository by calling RepositoryModule.provideUserRepository with the SSO API,
 * LoginResponseHandler and PrefsStore. get() resolves the three providers and passes them to the
 * static provide, which rejects a null result.
 */
package app.di3;

import app.auth.forgotpassword.AuthRepository;
import app.auth.validation.LoginResponseHandler;
import app.prefs.PrefsStore;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes PrefsStore where SsoCacheFactory takes TokenStorage; its inputs match SsoMapperFactory
 * exactly.
 */
public final class SsoLocalFactory implements Factory<AuthRepository> {
    public final RepositoryModule module;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<PrefsStore> cacheProvider;

    public SsoLocalFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<PrefsStore> cacheProvider) {
        this.module = module;
        this.ssoApiProvider = ssoApiProvider;
        this.depsProvider = depsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static SsoLocalFactory create(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<PrefsStore> cacheProvider) {
        return new SsoLocalFactory(module, ssoApiProvider, depsProvider, cacheProvider);
    }

    public static AuthRepository provide(RepositoryModule module, SsoApi ssoApi,
        LoginResponseHandler loginResponseHandler, PrefsStore prefsStore) {
        // checkNotNullFromProvides throws NullPointerException if provideUserRepository returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideUserRepository(ssoApi, loginResponseHandler, prefsStore));
    }

    @Override
    public AuthRepository get() {
        // All three providers are read on each call, left to right.
        return provide(module, ssoApiProvider.get(), depsProvider.get(), cacheProvider.get());
    }
}
