package app.di3;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.webview.DownloadRequestFactory;

/**
 * Supplies a DownloadRequestFactory from module.createValidatorApplicationHandler. It needs only
 * the session and application sources, with no api or token.
 */
public final class LocalDatabaseFactory implements bk.c<DownloadRequestFactory> {
    public final ServiceModule module;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<Application> application;

    public LocalDatabaseFactory(ServiceModule module, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<Application> application) {
        this.module = module;
        this.sessionStore = sessionStore;
        this.application = application;
    }

    @Override
    public DownloadRequestFactory get() {
        // Both sources are resolved on every call, and the module method runs again.
        return provide(module, sessionStore.get(), application.get());
    }

    public static LocalDatabaseFactory create(ServiceModule module, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<Application> application) {
        return new LocalDatabaseFactory(module, sessionStore, application);
    }

    public static DownloadRequestFactory provide(ServiceModule module, LoginResponseHandler sessionStore, Application application) {
        return bk.f.d(module.createValidatorApplicationHandler(sessionStore, application));
    }
}
