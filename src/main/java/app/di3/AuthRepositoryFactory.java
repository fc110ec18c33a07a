/*
 * Supplies a LoginRepository by gathering eight dependencies and passing them, with the
 * RepositoryModule instance, to provideCheckoutRepository. The constructor and create only store
 * the module and the providers. Nothing is resolved until get() runs. get() pulls one value from
 * each provider and hands them to the static provide, which makes the module call and the null
 * check. No value is cached, so every get() repeats the provider reads and the module call.
 */
package app.di3;

import android.app.Application;

import analytics.ApiErrorInterceptor;
import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import com.jalnonix.main.data.remote.api.AjaxApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.LoginRepository;

/**
 * Builds the LoginRepository through RepositoryModule.provideCheckoutRepository. Among these
 * factories it is the only one taking SsoApi, AjaxApi and LanvelorApi together, plus an
 * ApiErrorInterceptor.
 */
public final class AuthRepositoryFactory implements Factory<LoginRepository> {
    /**
     * Module instance whose provideCheckoutRepository builds each result; it is held unused until
     * get() and reused across every get() call.
     */
    public final RepositoryModule module;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<AjaxApi> ajaxApiProvider;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<PrefsStore> cacheProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Yields the ApiErrorInterceptor, the last argument of the module call.
     */
    public final Provider<ApiErrorInterceptor> sessionProvider;

    public AuthRepositoryFactory(RepositoryModule module, Provider<SsoApi> ssoApiProvider,
        Provider<AjaxApi> ajaxApiProvider, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<PrefsStore> cacheProvider, Provider<Application> applicationProvider,
        Provider<ApiErrorInterceptor> sessionProvider) {
        this.module = module;
        this.ssoApiProvider = ssoApiProvider;
        this.ajaxApiProvider = ajaxApiProvider;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AuthRepositoryFactory create(RepositoryModule module,
        Provider<SsoApi> ssoApiProvider, Provider<AjaxApi> ajaxApiProvider,
        Provider<LanvelorApi> lanvelorApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<PrefsStore> cacheProvider,
        Provider<Application> applicationProvider, Provider<ApiErrorInterceptor> sessionProvider) {
        // Has the same effect as the constructor and reads no provider. Each position has its own
        // Provider type, so a reordered argument list fails to compile instead of swapping values.
        return new AuthRepositoryFactory(module, ssoApiProvider, ajaxApiProvider, lanvelorApiProvider, depsProvider, storeProvider, cacheProvider, applicationProvider, sessionProvider);
    }

    public static LoginRepository provide(RepositoryModule module, SsoApi ssoApi, AjaxApi ajaxApi,
        LanvelorApi lanvelorApi, LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
        PrefsStore prefsStore, Application application, ApiErrorInterceptor apiErrorInterceptor) {
        // checkNotNullFromProvides returns the module's value unchanged, or throws
        // NullPointerException if provideCheckoutRepository returned null, so callers never
        // receive a null LoginRepository.
        return Preconditions.checkNotNullFromProvides(module.provideCheckoutRepository(ssoApi, ajaxApi, lanvelorApi, loginResponseHandler, tokenStorage, prefsStore, application, apiErrorInterceptor));
    }

    @Override
    public LoginRepository get() {
        // Java evaluates arguments left to right, so the providers are read in this order. An
        // exception from any of them stops the later reads and the module call.
        return provide(module, ssoApiProvider.get(), ajaxApiProvider.get(), lanvelorApiProvider.get(), depsProvider.get(), storeProvider.get(), cacheProvider.get(), applicationProvider.get(), sessionProvider.get());
    }
}
