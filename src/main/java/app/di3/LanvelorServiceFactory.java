/*
 * Supplies a ClaimRequestRepository by calling module.createLanvelorDolbo2Handler with a
 * LanvelorApi, a LoginResponseHandler, a TokenStorage and the Application. create forwards to the
 * constructor, and get resolves each Provider once per call before handing the values to the
 * static provide. The null check in provide turns a null module result into a
 * NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.LanvelorApi;

import app.auth.validation.LoginResponseHandler;
import app.mellator.ClaimRequestRepository;
import app.network.headers.TokenStorage;

/**
 * Supplies a ClaimRequestRepository built by module.createLanvelorValidatedHandler. The four
 * sources are stored unresolved until get runs.
 */
public final class LanvelorServiceFactory implements Factory<ClaimRequestRepository> {
    public final ServiceModule module;
    public final Provider<LanvelorApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public LanvelorServiceFactory(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ClaimRequestRepository get() {
        // Nothing is cached, so each get call re-resolves the four sources and calls
        // createLanvelorDolbo2Handler again.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static LanvelorServiceFactory create(ServiceModule module, Provider<LanvelorApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new LanvelorServiceFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static ClaimRequestRepository provide(ServiceModule module, LanvelorApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The module method receives the arguments in the same order as this method's parameters.
        return Preconditions.checkNotNullFromProvides(module.createLanvelorDolbo2Handler(api, sessionStore, tokenProvider, application));
    }
}
