package app.di3;

import android.app.Application;

import com.jalnonix.main.data.remote.api.PlacesApi;

import app.auth.validation.LoginResponseHandler;
import app.booking.viewmodel.ImageUploadRepository;
import app.network.headers.TokenStorage;

/**
 * Supplies an ImageUploadRepository. The api source is typed to the nested
 * PlacesApi.UploadImageApi, not to PlacesApi itself.
 */
public final class PlacesUploadFactory implements bk.c<ImageUploadRepository> {
    public final ServiceModule module;
    public final pn.a_2<PlacesApi.UploadImageApi> api;
    public final pn.a_2<LoginResponseHandler> sessionStore;
    public final pn.a_2<TokenStorage> tokenProvider;
    public final pn.a_2<Application> application;

    public PlacesUploadFactory(ServiceModule module, pn.a_2<PlacesApi.UploadImageApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ImageUploadRepository get() {
        // Each call fetches all four sources and invokes createUploadImageHandler again. The class
        // stores no result.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static PlacesUploadFactory create(ServiceModule module, pn.a_2<PlacesApi.UploadImageApi> api, pn.a_2<LoginResponseHandler> sessionStore, pn.a_2<TokenStorage> tokenProvider, pn.a_2<Application> application) {
        return new PlacesUploadFactory(module, api, sessionStore, tokenProvider, application);
    }

    /**
     * Static form for callers holding already-resolved values. Its argument order mirrors the
     * module method's.
     */
    public static ImageUploadRepository provide(ServiceModule module, PlacesApi.UploadImageApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        return bk.f.d(module.createUploadImageHandler(api, sessionStore, tokenProvider, application));
    }
}
