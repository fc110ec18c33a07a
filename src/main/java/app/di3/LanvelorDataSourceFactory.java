/*
 * Supplies an OffersRepository by calling ServiceModule.createLanvelorUserOffersHandler with the
 * five values its providers yield. Construction only stores the providers. get() resolves them and
 * passes them to the static provide, which makes the module call and throws on a null result.
 * PrefsStore and TokenStorage are distinct types, so a swapped order in any signature fails to
 * compile rather than mixing them up. Each get() repeats the module call with no caching.
 */
package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import offers.OffersRepository;

/**
 * Builds the OffersRepository through ServiceModule.provideOffersRepository. Its inputs are the
 * Lanvelor API, LoginResponseHandler, PrefsStore, TokenStorage and Application.
 */
public final class LanvelorDataSourceFactory implements Factory<OffersRepository> {
    /**
     * The same ServiceModule instance is used on every get(), so whatever state it holds is shared
     * by all OffersRepository values built here.
     */
    public final ServiceModule module;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    /**
     * Declared before storeProvider to match the order of the constructor, create, provide and the
     * module call.
     */
    public final Provider<PrefsStore> cacheProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    public LanvelorDataSourceFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<PrefsStore> cacheProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.depsProvider = depsProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LanvelorDataSourceFactory create(ServiceModule module,
        Provider<LanvelorApi> lanvelorApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<PrefsStore> cacheProvider, Provider<TokenStorage> storeProvider,
        Provider<Application> applicationProvider) {
        return new LanvelorDataSourceFactory(module, lanvelorApiProvider, depsProvider, cacheProvider, storeProvider, applicationProvider);
    }

    /**
     * Usable directly by a caller that already holds all five values; it skips the providers
     * entirely.
     */
    public static OffersRepository provide(ServiceModule module, LanvelorApi lanvelorApi,
        LoginResponseHandler loginResponseHandler, PrefsStore prefsStore, TokenStorage tokenStorage,
        Application application) {
        // PrefsStore comes before TokenStorage here, while LanvelorDataFactory passes them the
        // other way round. Each module call must match its own signature. The result goes through
        // Preconditions.d.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorUserOffersHandler(lanvelorApi, loginResponseHandler, prefsStore, tokenStorage, application));
    }

    @Override
    public OffersRepository get() {
        // cacheProvider is read before storeProvider so the values line up with provide's
        // parameters.
        return provide(module, lanvelorApiProvider.get(), depsProvider.get(), cacheProvider.get(), storeProvider.get(), applicationProvider.get());
    }
}
