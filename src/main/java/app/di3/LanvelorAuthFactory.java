/*
 * Supplies an FcmTokenRepository through module.createLanvelorSessionHandler, which receives a
 * LanvelorApi, a TokenStorage, a PrefsStore and the Application but no LoginResponseHandler. The
 * Providers are stored at construction and resolved only in get, in the order api, tokenProvider,
 * localStore, application. The static provide then calls the module and rejects a null result.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import fcm.FcmTokenRepository;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

public final class LanvelorAuthFactory implements Factory<FcmTokenRepository> {
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<PrefsStore> localStore;
    public final Provider<Application> application;

    public LanvelorAuthFactory(ServiceModule module, Provider<LanvelorApi> api, Provider<TokenStorage> tokenProvider, Provider<PrefsStore> localStore, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.tokenProvider = tokenProvider;
        this.localStore = localStore;
        this.application = application;
    }

    @Override
    public FcmTokenRepository get() {
        return provide(module, api.get(), tokenProvider.get(), localStore.get(), application.get());
    }

    public static LanvelorAuthFactory create(ServiceModule module, Provider<LanvelorApi> api, Provider<TokenStorage> tokenProvider, Provider<PrefsStore> localStore, Provider<Application> application) {
        return new LanvelorAuthFactory(module, api, tokenProvider, localStore, application);
    }

    public static FcmTokenRepository provide(ServiceModule module, LanvelorApi api, TokenStorage tokenProvider, PrefsStore localStore, Application application) {
        // Here the token source comes second and localStore third, unlike LanvelorAccountFactory,
        // so arguments must follow this method's own parameter order; a null from the module
        // surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorSessionHandler(api, tokenProvider, localStore, application));
    }
}
