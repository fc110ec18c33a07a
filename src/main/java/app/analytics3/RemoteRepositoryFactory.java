package app.analytics3;

import android.app.Application;

import bk.c;

import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import app.prefs.SliderPrefs;

import pn.a_2;

/**
 * Builds a MainActivityRepository from seven held sources, which are read only when get() runs.
 */
public final class RemoteRepositoryFactory implements c<MainActivityRepository> {
    public final a_2<MagentoApi> magentoApi;
    public final a_2<LanvelorApi> lanvelorApi;
    /**
     * The field names don't follow their types: mapper holds the LoginResponseHandler and network
     * holds the TokenStorage.
     */
    public final a_2<LoginResponseHandler> mapper;
    public final a_2<TokenStorage> network;
    public final a_2<PrefsStore> cache;
    public final a_2<SliderPrefs> preferences;
    public final a_2<Application> application;

    public RemoteRepositoryFactory(a_2<MagentoApi> magentoApi, a_2<LanvelorApi> lanvelorApi, a_2<LoginResponseHandler> mapper, a_2<TokenStorage> network, a_2<PrefsStore> cache, a_2<SliderPrefs> preferences, a_2<Application> application) {
        this.magentoApi = magentoApi;
        this.lanvelorApi = lanvelorApi;
        this.mapper = mapper;
        this.network = network;
        this.cache = cache;
        this.preferences = preferences;
        this.application = application;
    }

    public static RemoteRepositoryFactory create(a_2<MagentoApi> magentoApi, a_2<LanvelorApi> lanvelorApi, a_2<LoginResponseHandler> mapper, a_2<TokenStorage> network, a_2<PrefsStore> cache, a_2<SliderPrefs> preferences, a_2<Application> application){
        return new RemoteRepositoryFactory(magentoApi, lanvelorApi, mapper, network, cache, preferences, application);
    }

    /**
     * The order must match the MainActivityRepository constructor. PrefsStore and SliderPrefs are
     * different types, so a swap shows up as a compile error.
     */
    public static MainActivityRepository newInstance(MagentoApi magentoApi, LanvelorApi lanvelorApi, LoginResponseHandler mapper, TokenStorage network, PrefsStore cache, SliderPrefs preferences, Application application) {
        return new MainActivityRepository(
                magentoApi,
                lanvelorApi,
                mapper,
                network,
                cache,
                preferences,
                application
        );
    }

    @Override
    public MainActivityRepository get() {
        // Each call resolves all seven sources and returns a new repository. Nothing is shared
        // between calls here.
        return newInstance(
                magentoApi.get(),
                lanvelorApi.get(),
                mapper.get(),
                network.get(),
                cache.get(),
                preferences.get(),
                application.get()
        );
    }
}
