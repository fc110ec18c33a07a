/*
 * Supplies a ProductRepository by handing a MagentoApi, a LoginResponseHandler, a TokenStorage and
 * the Application to module.createMagentoHandler. The constructor and create record the module and
 * four Providers without resolving them. get resolves each one once per call, in parameter order,
 * and delegates to the static provide, which code holding resolved instances can call directly.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.jalnonix.main.data.remote.api.MagentoApi;

import app.auth.validation.LoginResponseHandler;
import app.delivery.ProductRepository;
import app.network.headers.TokenStorage;

public final class MagentoRepositoryFactory implements Factory<ProductRepository> {
    public final ServiceModule module;
    public final Provider<MagentoApi> api;
    public final Provider<LoginResponseHandler> sessionStore;
    public final Provider<TokenStorage> tokenProvider;
    public final Provider<Application> application;

    public MagentoRepositoryFactory(ServiceModule module, Provider<MagentoApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        this.module = module;
        this.api = api;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.application = application;
    }

    @Override
    public ProductRepository get() {
        // No ProductRepository is cached here, so every get makes a fresh module call; if any
        // Provider throws, the later ones are not asked and the module is not called.
        return provide(module, api.get(), sessionStore.get(), tokenProvider.get(), application.get());
    }

    public static MagentoRepositoryFactory create(ServiceModule module, Provider<MagentoApi> api, Provider<LoginResponseHandler> sessionStore, Provider<TokenStorage> tokenProvider, Provider<Application> application) {
        return new MagentoRepositoryFactory(module, api, sessionStore, tokenProvider, application);
    }

    public static ProductRepository provide(ServiceModule module, MagentoApi api, LoginResponseHandler sessionStore, TokenStorage tokenProvider, Application application) {
        // The output goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createMagentoHandler(api, sessionStore, tokenProvider, application));
    }
}
