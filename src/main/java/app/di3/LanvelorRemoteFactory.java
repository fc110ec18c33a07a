/*
 * Supplies a NotificationRepository from ServiceModule.createNotificationHandler, passing the
 * Lanvelor API, LoginResponseHandler, PrefsStore, TokenStorage, Application and an OkHttpClient.
 * Providers are stored at construction and resolved only in get(), which hands the six values to
 * the static provide. provide makes the module call and throws if it yields null. No value is
 * cached between get() calls.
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
import notifications.NotificationRepository;
import okhttp3.OkHttpClient;

/**
 * Builds the NotificationRepository via ServiceModule.provideNotificationRepository. Unlike the
 * other Lanvelor factories, it also needs the OkHttpClient.
 */
public final class LanvelorRemoteFactory implements Factory<NotificationRepository> {
    public final ServiceModule module;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    public final Provider<LoginResponseHandler> depsProvider;

    /**
     * PrefsStore comes before TokenStorage in every signature here, as in
     * LanvelorDataSourceFactory.
     */
    public final Provider<PrefsStore> cacheProvider;

    public final Provider<TokenStorage> storeProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Yields the OkHttpClient, the last argument of the module call; it is read on each get() like
     * the other providers.
     */
    public final Provider<OkHttpClient> clientProvider;

    public LanvelorRemoteFactory(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<PrefsStore> cacheProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider,
        Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.depsProvider = depsProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
    }

    public static LanvelorRemoteFactory create(ServiceModule module, Provider<LanvelorApi> lanvelorApiProvider,
        Provider<LoginResponseHandler> depsProvider, Provider<PrefsStore> cacheProvider,
        Provider<TokenStorage> storeProvider, Provider<Application> applicationProvider,
        Provider<OkHttpClient> clientProvider) {
        return new LanvelorRemoteFactory(module, lanvelorApiProvider, depsProvider, cacheProvider, storeProvider,
            applicationProvider, clientProvider);
    }

    public static NotificationRepository provide(ServiceModule module, LanvelorApi lanvelorApi,
        LoginResponseHandler loginResponseHandler, PrefsStore prefsStore, TokenStorage tokenStorage,
        Application application, OkHttpClient okHttpClient) {
        // checkNotNullFromProvides throws NullPointerException if createNotificationHandler
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.createNotificationHandler(lanvelorApi, loginResponseHandler, prefsStore, tokenStorage,
            application, okHttpClient));
    }

    @Override
    public NotificationRepository get() {
        // Arguments are evaluated left to right, so clientProvider is read last. An exception from
        // an earlier provider means it is never read.
        return provide(module, lanvelorApiProvider.get(), depsProvider.get(), cacheProvider.get(), storeProvider.get(), applicationProvider.get(), clientProvider.get());
    }
}
