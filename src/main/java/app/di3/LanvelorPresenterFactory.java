/*
 * Supplies a RedeemRepository by passing the Lanvelor API, LoginResponseHandler, TokenStorage,
 * PrefsStore and Application to ServiceModule.createLanvelorRedeemHandler. The constructor and
 * create hold the providers unresolved. get() resolves them left to right and delegates to the
 * static provide, which makes the module call and turns a null result into a NullPointerException.
 * No value is stored, so each get() calls the module again.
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
import redeem.RedeemRepository;

/**
 * Builds the RedeemRepository through ServiceModule.provideRedeemRepository. Its inputs and order
 * match LanvelorDataFactory; only the module method and result type differ.
 */
public final class LanvelorPresenterFactory implements Factory<RedeemRepository> {
    /**
     * Its createLanvelorRedeemHandler method builds every RedeemRepository this factory returns.
     */
    public final ServiceModule module;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<PrefsStore> cacheProvider;

    public final Provider<Application> applicationProvider;

    public LanvelorPresenterFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<TokenStorage> storeProvider,
        Provider<PrefsStore> cacheProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.depsProvider = depsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LanvelorPresenterFactory create(ServiceModule module,
        Provider<LanvelorApi> lanvelorApiProvider, Provider<LoginResponseHandler> depsProvider,
        Provider<TokenStorage> storeProvider, Provider<PrefsStore> cacheProvider,
        Provider<Application> applicationProvider) {
        // Same effect as the constructor; no provider is read here.
        return new LanvelorPresenterFactory(module, lanvelorApiProvider, depsProvider, storeProvider, cacheProvider, applicationProvider);
    }

    public static RedeemRepository provide(ServiceModule module, LanvelorApi lanvelorApi,
        LoginResponseHandler loginResponseHandler, TokenStorage tokenStorage, PrefsStore prefsStore,
        Application application) {
        // The module's value is returned untouched unless it is null, in which case
        // checkNotNullFromProvides throws.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorRedeemHandler(lanvelorApi, loginResponseHandler, tokenStorage, prefsStore, application));
    }

    @Override
    public RedeemRepository get() {
        // All five providers are read on each call, in provide's parameter order.
        return provide(module, lanvelorApiProvider.get(), depsProvider.get(), storeProvider.get(), cacheProvider.get(), applicationProvider.get());
    }
}
