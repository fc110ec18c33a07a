/*
 * Supplies an ImageUploadRepository by calling module.createUploadImageHandler with a
 * PlacesApi.UploadImageApi, a LoginResponseHandler, a TokenStorage and the Application. The api
 * source is the nested UploadImageApi type, not PlacesApi itself. get resolves the four Providers
 * on each call and delegates to the static provide.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.PlacesApi;

import app.auth.validation.LoginResponseHandler;
import app.booking.viewmodel.ImageUploadRepository;
import app.network.headers.TokenStorage;

public final class PlacesUploadFactory implements Factory<ImageUploadRepository> {
    public final ServiceModule module;
    /**
     * This Provider is typed for the nested PlacesApi.UploadImageApi, so a binding for PlacesApi
     * alone would not satisfy it.
     */
    public final Provider<PlacesApi.UploadImageApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public PlacesUploadFactory(ServiceModule module, Provider<PlacesApi.UploadImageApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ImageUploadRepository get() {
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static PlacesUploadFactory create(ServiceModule module, Provider<PlacesApi.UploadImageApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new PlacesUploadFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static ImageUploadRepository provide(ServiceModule module, PlacesApi.UploadImageApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // A null from createUploadImageHandler makes checkNotNullFromProvides throw a
        // NullPointerException; a non-null result is returned unchanged.
        return Preconditions.checkNotNullFromProvides(module.createUploadImageHandler(api, sessionStore, tokenProvider, application));
    }
}
