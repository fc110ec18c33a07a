/*
 * Supplies a DownloadRequestFactory by calling module.createValidatorApplicationHandler with only
 * a LoginResponseHandler and the Application. The two Providers are stored at construction and
 * resolved in get, sessionStore first, before the static provide calls the module.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.webview.DownloadRequestFactory;

public final class LocalDatabaseFactory implements Factory<DownloadRequestFactory> {
    public final ServiceModule module;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<Application> application;

    public LocalDatabaseFactory(ServiceModule module, Provider<LoginResponseHandler> sessionStore, Provider<Application> application) {
        this.module = module;
        this.sessionStore = sessionStore;
        this.application = application;
    }

    @Override
    public DownloadRequestFactory get() {
        return provide(module, sessionStore.get(), application.get());
    }

    public static LocalDatabaseFactory create(ServiceModule module, Provider<LoginResponseHandler> sessionStore, Provider<Application> application) {
        return new LocalDatabaseFactory(module, sessionStore, application);
    }

    public static DownloadRequestFactory provide(ServiceModule module, LoginResponseHandler sessionStore, Application application) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null;
        // otherwise it returns the DownloadRequestFactory as is.
        return Preconditions.checkNotNullFromProvides(module.createValidatorApplicationHandler(sessionStore, application));
    }
}
