/*
 * Supplies LoginViewModel instances to Dagger. It holds six providers, one per LoginViewModel
 * constructor argument. Each get() calls them once in constructor order, and provideInstance
 * builds a new view model from the results. create mirrors the constructor, and provideInstance
 * also works without providers. The six types all differ, so swapping two arguments fails to
 * compile.
 */
package login;

import analytics.AnalyticsTracker;
import analytics.ApiErrorInterceptor;

import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import dagger.internal.Factory;

import fcm.FcmTokenRepository;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<LoginViewModel> {
    /**
     * Supplies the LoginRepository, the first argument.
     */
    public final Provider<LoginRepository> viewModelProvider;

    /**
     * Supplies the FcmTokenRepository, the second argument.
     */
    public final Provider<FcmTokenRepository> clientProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<PrefsStore> cacheProvider;

    /**
     * Supplies the ApiErrorInterceptor, the fifth argument.
     */
    public final Provider<ApiErrorInterceptor> dispatcherProvider;

    /**
     * Supplies the AnalyticsTracker, the last argument.
     */
    public final Provider<AnalyticsTracker> settingsProvider;

    public ServiceFactory(Provider<LoginRepository> viewModelProvider,
                          Provider<FcmTokenRepository> clientProvider,
                          Provider<TokenStorage> storeProvider, Provider<PrefsStore> cacheProvider,
                          Provider<ApiErrorInterceptor> dispatcherProvider,
                          Provider<AnalyticsTracker> settingsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ServiceFactory create(Provider<LoginRepository> viewModelProvider,
                                        Provider<FcmTokenRepository> clientProvider,
                                        Provider<TokenStorage> storeProvider,
                                        Provider<PrefsStore> cacheProvider,
                                        Provider<ApiErrorInterceptor> dispatcherProvider,
                                        Provider<AnalyticsTracker> settingsProvider) {
        return new ServiceFactory(viewModelProvider, clientProvider, storeProvider, cacheProvider,
                dispatcherProvider, settingsProvider);
    }

    public static LoginViewModel provideInstance(LoginRepository loginRepository,
                                                 FcmTokenRepository fcmTokenRepository,
                                                 TokenStorage tokenStorage, PrefsStore prefsStore,
                                                 ApiErrorInterceptor apiErrorInterceptor,
                                                 AnalyticsTracker analyticsTracker) {
        // No checks are made; each call returns a fresh view model even when the same dependencies
        // are passed.
        return new LoginViewModel(loginRepository, fcmTokenRepository, tokenStorage, prefsStore,
                apiErrorInterceptor, analyticsTracker);
    }

    @Override 
    public LoginViewModel get() {
        // Each provider's own scoping decides whether repeated get() calls share the repository,
        // storage and tracker.
        return provideInstance(viewModelProvider.get(), clientProvider.get(), storeProvider.get(),
                cacheProvider.get(), dispatcherProvider.get(), settingsProvider.get());
    }
}
