/*
 * Supplies MainViewModel instances by resolving seven providers and handing the results to the
 * view model constructor. get reads every provider on each call and builds a new view model,
 * keeping no instance of its own. create and newInstance are static entry points, one for the
 * injection graph and one for callers that already hold the dependencies.
 */
package app.analytics3;

import dagger.internal.Factory;

import analytics.AnalyticsTracker;
import analytics.ApiErrorInterceptor;

import fcm.FcmTokenRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import login.LoginRepository;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<MainViewModel> {
    public final Provider<LoginRepository> service;
    public final Provider<MainActivityRepository> repository;
    public final Provider<FcmTokenRepository> storage;
    public final Provider<TokenStorage> converter;
    /**
     * Holds the AnalyticsTracker provider. The same fifth argument is called AnalyticsLayer in
     * create and factory in newInstance, and only its position links the three.
     */
    public final Provider<AnalyticsTracker> preferences;
    public final Provider<ApiErrorInterceptor> network;
    public final Provider<PrefsStore> cache;

    public UseCaseFactory(Provider<LoginRepository> service, Provider<MainActivityRepository> repository, Provider<FcmTokenRepository> storage, Provider<TokenStorage> converter, Provider<AnalyticsTracker> preferences, Provider<ApiErrorInterceptor> network, Provider<PrefsStore> cache) {
        this.service = service;
        this.repository = repository;
        this.storage = storage;
        this.converter = converter;
        this.preferences = preferences;
        this.network = network;
        this.cache = cache;
    }


    public static UseCaseFactory create(Provider<LoginRepository> service, Provider<MainActivityRepository> repository, Provider<FcmTokenRepository> storage, Provider<TokenStorage> converter, Provider<AnalyticsTracker> AnalyticsLayer, Provider<ApiErrorInterceptor> network, Provider<PrefsStore> cache) {
        return new UseCaseFactory(service, repository, storage, converter, AnalyticsLayer, network, cache);
    }

    public static MainViewModel newInstance(LoginRepository service, MainActivityRepository repository, FcmTokenRepository storage, TokenStorage converter, AnalyticsTracker factory, ApiErrorInterceptor network, PrefsStore cache) {
        return new MainViewModel(service, repository, storage, converter, factory, network, cache);
    }

    @Override
    public MainViewModel get() {
        // Arguments follow the constructor order, with preferences supplying the tracker in fifth
        // place.
        return newInstance(service.get(), repository.get(), storage.get(), converter.get(), preferences.get(), network.get(), cache.get());
    }
}
