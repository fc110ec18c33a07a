/*
 * Supplies a NationalIdRepository by passing an ErxApi, a LoginResponseHandler, a TokenStorage and
 * the Application to module.createErxNationalIdHandler. Its sources match ErxRepositoryFactory2's
 * in type and order, so only the module method and the result type set the two apart. get resolves
 * the sources and delegates to provide.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.ErxApi;

import app.auth.validation.LoginResponseHandler;
import app.insuranceclaim.NationalIdRepository;
import app.network.headers.TokenStorage;

public final class ErxServiceFactory implements Factory<NationalIdRepository> {
    public final ServiceModule module;
    public final Provider<ErxApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public ErxServiceFactory(ServiceModule module, Provider<ErxApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public NationalIdRepository get() {
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    /**
     * create is a plain wrapper over the constructor and takes the order api, sessionStore,
     * tokenProvider, application; because each Provider type differs, the compiler rejects a
     * swapped argument.
     */
    public static ErxServiceFactory create(ServiceModule module, Provider<ErxApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new ErxServiceFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static NationalIdRepository provide(ServiceModule module, ErxApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // A null from createErxNationalIdHandler makes checkNotNullFromProvides throw a
        // NullPointerException instead of handing null to whatever injected the
        // NationalIdRepository.
        return Preconditions.checkNotNullFromProvides(module.createErxNationalIdHandler(api, sessionStore, tokenProvider, application));
    }
}
