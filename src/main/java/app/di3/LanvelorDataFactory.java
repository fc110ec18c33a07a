/*
 * Supplies a NorvaVexRepository by passing the Lanvelor API, LoginResponseHandler, TokenStorage,
 * PrefsStore and Application to ServiceModule.createLanvelorNorvaVexHandler. The constructor keeps
 * the providers unresolved. get() resolves them in that order and calls the static provide, which
 * performs the module call and the null check. Nothing is cached, so each get() goes through the
 * module again.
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
import norvavex.NorvaVexRepository;

/**
 * Builds the NorvaVexRepository via ServiceModule.provideNorvaVexRepository.
 */
public final class LanvelorDataFactory implements Factory<NorvaVexRepository> {
    /**
     * Its createLanvelorNorvaVexHandler method is what actually builds the result, on every get().
     */
    public final ServiceModule module;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<PrefsStore> cacheProvider;

    public final Provider<Application> applicationProvider;

    /**
     * TokenStorage precedes PrefsStore here, the reverse of LanvelorDataSourceFactory. create and
     * provide follow the same order.
     */
    public LanvelorDataFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<PrefsStore> cacheProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LanvelorDataFactory create(ServiceModule module,
        Provider<LanvelorApi> lanvelorApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<PrefsStore> cacheProvider,
        Provider<Application> applicationProvider) {
        return new LanvelorDataFactory(module, lanvelorApiProvider, depsProvider, storeProvider, cacheProvider, applicationProvider);
    }

    public static NorvaVexRepository provide(ServiceModule module, LanvelorApi lanvelorApi,
        LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage, PrefsStore prefsStore,
        Application application) {
        // If createLanvelorNorvaVexHandler returns null, checkNotNullFromProvides throws
        // NullPointerException, so a NorvaVexRepository from this path is never null.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorNorvaVexHandler(lanvelorApi, loginResponseHandler, tokenStorage, prefsStore, application));
    }

    @Override
    public NorvaVexRepository get() {
        // Providers are read left to right. A failure in one stops the later reads and the module
        // call.
        return provide(module, lanvelorApiProvider.get(), depsProvider.get(), storeProvider.get(), cacheProvider.get(), applicationProvider.get());
    }
}
