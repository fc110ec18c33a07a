package app.analytics3;

import bk.c;

import analytics.AnalyticsTracker;
import analytics.ApiErrorInterceptor;

import app.fcm.FcmTokenRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import login.LoginRepository;

import pn.a_2;

public final class UseCaseFactory implements c<MainViewModel> {
    /**
     * The field names don't follow their types: preferences holds the AnalyticsTracker and
     * converter holds the TokenStorage.
     */
    public final a_2<LoginRepository> service;
    public final a_2<MainActivityRepository> repository;
    public final a_2<FcmTokenRepository> storage;
    public final a_2<TokenStorage> converter;
    public final a_2<AnalyticsTracker> preferences;
    public final a_2<ApiErrorInterceptor> network;
    public final a_2<PrefsStore> cache;

    public UseCaseFactory(a_2<LoginRepository> service, a_2<MainActivityRepository> repository, a_2<FcmTokenRepository> storage, a_2<TokenStorage> converter, a_2<AnalyticsTracker> preferences, a_2<ApiErrorInterceptor> network, a_2<PrefsStore> cache) {
        this.service = service;
        this.repository = repository;
        this.storage = storage;
        this.converter = converter;
        this.preferences = preferences;
        this.network = network;
        this.cache = cache;
    }


    public static UseCaseFactory create(a_2<LoginRepository> service, a_2<MainActivityRepository> repository, a_2<FcmTokenRepository> storage, a_2<TokenStorage> converter, a_2<AnalyticsTracker> AnalyticsLayer, a_2<ApiErrorInterceptor> network, a_2<PrefsStore> cache) {
        return new UseCaseFactory(service, repository, storage, converter, AnalyticsLayer, network, cache);
    }

    /**
     * Arguments are passed by position. Their order must match the MainViewModel constructor,
     * because the types differ and a swap would not compile.
     */
    public static MainViewModel newInstance(LoginRepository service, MainActivityRepository repository, FcmTokenRepository storage, TokenStorage converter, AnalyticsTracker factory, ApiErrorInterceptor network, PrefsStore cache) {
        return new MainViewModel(service, repository, storage, converter, factory, network, cache);
    }

    @Override
    public MainViewModel get() {
        // The seven sources are read in constructor order on every call, and each call returns a
        // new MainViewModel.
        return newInstance(service.get(), repository.get(), storage.get(), converter.get(), preferences.get(), network.get(), cache.get());
    }
}
