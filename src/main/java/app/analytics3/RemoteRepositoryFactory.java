/*
 * Supplies MainActivityRepository instances by pulling seven dependencies from providers and
 * passing them to the repository constructor. The factory holds only the providers. get asks each
 * provider once per call and builds a new repository every time, so whether instances are shared
 * depends on how the providers themselves are scoped. create wraps the factory constructor, and
 * newInstance is the plain construction path that get delegates to.
 */
package app.analytics3;

import android.app.Application;

import dagger.internal.Factory;

import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import app.prefs.SliderPrefs;

import javax.inject.Provider;

public final class RemoteRepositoryFactory implements Factory<MainActivityRepository> {
    public final Provider<MagentoApi> magentoApi;
    public final Provider<LanvelorApi> lanvelorApi;
    public final Provider<LoginResponseHandler> mapper;
    public final Provider<TokenStorage> network;
    public final Provider<PrefsStore> cache;
    public final Provider<SliderPrefs> preferences;
    public final Provider<Application> application;

    public RemoteRepositoryFactory(Provider<MagentoApi> magentoApi, Provider<LanvelorApi> lanvelorApi, Provider<LoginResponseHandler> mapper, Provider<TokenStorage> network, Provider<PrefsStore> cache, Provider<SliderPrefs> preferences, Provider<Application> application) {
        this.magentoApi = magentoApi;
        this.lanvelorApi = lanvelorApi;
        this.mapper = mapper;
        this.network = network;
        this.cache = cache;
        this.preferences = preferences;
        this.application = application;
    }

    public static RemoteRepositoryFactory create(Provider<MagentoApi> magentoApi, Provider<LanvelorApi> lanvelorApi, Provider<LoginResponseHandler> mapper, Provider<TokenStorage> network, Provider<PrefsStore> cache, Provider<SliderPrefs> preferences, Provider<Application> application){
        return new RemoteRepositoryFactory(magentoApi, lanvelorApi, mapper, network, cache, preferences, application);
    }

    /**
     * Arguments pass by position in the order the constructor expects. All seven types differ, so
     * a misordered list would fail to compile rather than silently mix up values.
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
        // Every provider is read inside this call, so a provider that throws stops construction
        // before any repository exists.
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
