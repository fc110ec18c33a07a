/*
 * Supplies an SsoRepository by calling ServiceModule.createLanvelorSsoHandler with the Lanvelor
 * and SSO APIs plus LoginResponseHandler, TokenStorage, PrefsStore and Application. The providers
 * stay unresolved until get(), which reads all six and passes them to the static provide. provide
 * performs the module call and turns a null result into a NullPointerException. No result is kept,
 * so each get() repeats both steps.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.sso.SsoRepository;

/**
 * Builds the SsoRepository through ServiceModule.createLanvelorSsoHandler. It needs both
 * the Lanvelor and SSO APIs, yet its method lives on ServiceModule rather than RepositoryModule.
 */
public final class LanvelorSsoFactory implements Factory<SsoRepository> {
    /**
     * Module instance whose createLanvelorSsoHandler builds each SsoRepository; it is reused
     * across get() calls.
     */
    public final ServiceModule module;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<PrefsStore> cacheProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Keeps the providers without calling them. The order is Lanvelor API, SSO API,
     * LoginResponseHandler, TokenStorage, PrefsStore, Application.
     */
    public LanvelorSsoFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<SsoApi> ssoApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<PrefsStore> cacheProvider,
        Provider<Application> applicationProvider) {
        this.module = module;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LanvelorSsoFactory create(ServiceModule module,
        Provider<LanvelorApi> lanvelorApiProvider, Provider<SsoApi> ssoApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<PrefsStore> cacheProvider, Provider<Application> applicationProvider) {
        // Forwards to the constructor unchanged. The differing Provider types make a mismatched
        // order fail to compile.
        return new LanvelorSsoFactory(module, lanvelorApiProvider, ssoApiProvider, depsProvider, storeProvider, cacheProvider, applicationProvider);
    }

    /**
     * For callers that already hold the six values; it bypasses the providers.
     */
    public static SsoRepository provide(ServiceModule module, LanvelorApi lanvelorApi,
        SsoApi ssoApi, LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage,
        PrefsStore prefsStore, Application application) {
        // checkNotNullFromProvides returns the module's result, or throws if it is null.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorSsoHandler(lanvelorApi, ssoApi, loginResponseHandler, tokenStorage, prefsStore, application));
    }

    @Override
    public SsoRepository get() {
        // Six provider reads per call, left to right. Any provider that throws stops the remaining
        // reads and the module call.
        return provide(module, lanvelorApiProvider.get(), ssoApiProvider.get(), depsProvider.get(), storeProvider.get(), cacheProvider.get(), applicationProvider.get());
    }
}
