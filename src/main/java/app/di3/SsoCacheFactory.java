/*
 * Supplies a ChangePasswordRepository by calling RepositoryModule.provideCartRepository with the
 * SSO API, LoginResponseHandler and TokenStorage. get() resolves the three providers and hands
 * them to the static provide, which makes the module call and rejects a null result.
 */
package app.di3;

import app.auth.validation.LoginResponseHandler;
import app.changepassword.ChangePasswordRepository;
import app.network.headers.TokenStorage;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Needs no Application or PrefsStore, only the three inputs of provideCartRepository.
 */
public final class SsoCacheFactory implements Factory<ChangePasswordRepository> {
    public final RepositoryModule module;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public SsoCacheFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider) {
        this.module = module;
        this.ssoApiProvider = ssoApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
    }

    public static SsoCacheFactory create(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider) {
        return new SsoCacheFactory(module, ssoApiProvider, depsProvider, storeProvider);
    }

    public static ChangePasswordRepository provide(RepositoryModule module, SsoApi ssoApi,
        LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage) {
        // If provideCartRepository returns null, checkNotNullFromProvides throws
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.provideCartRepository(ssoApi, loginResponseHandler, tokenStorage));
    }

    @Override
    public ChangePasswordRepository get() {
        // Each call resolves all three providers afresh; nothing is cached.
        return provide(module, ssoApiProvider.get(), depsProvider.get(), storeProvider.get());
    }
}
