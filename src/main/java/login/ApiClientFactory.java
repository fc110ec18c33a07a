/*
 * Supplies LoginRepository instances to Dagger. It stores one Provider per LoginRepository
 * constructor argument. Each get() asks all eight providers once, in the order of that
 * constructor, and passes the results to provideInstance, which builds a new repository. The
 * static create is equivalent to the constructor, and provideInstance can be called on its own
 * when the dependencies are already at hand. All eight types differ, so swapping two positional
 * arguments fails to compile.
 */
package login;

import android.app.Application;

import app.auth.validation.LoginResponseHandler;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

import analytics.ApiErrorInterceptor;

import dagger.internal.Factory;

import com.jalnonix.main.data.remote.api.AjaxApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.SsoApi;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<LoginRepository> {
    public final Provider<SsoApi> ssoApiProvider;

    public final Provider<AjaxApi> ajaxApiProvider;

    public final Provider<LanvelorApi> lanvelorApiProvider;

    /**
     * Supplies the LoginResponseHandler, the fourth argument of LoginRepository.
     */
    public final Provider<LoginResponseHandler> dataStoreProvider;

    /**
     * Supplies the TokenStorage, the fifth argument.
     */
    public final Provider<TokenStorage> repositoryProvider;

    /**
     * Supplies the PrefsStore, the sixth argument.
     */
    public final Provider<PrefsStore> cacheProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Supplies the ApiErrorInterceptor, the last argument.
     */
    public final Provider<ApiErrorInterceptor> sessionProvider;

    public ApiClientFactory(Provider<SsoApi> ssoApiProvider, Provider<AjaxApi> ajaxApiProvider,
                            Provider<LanvelorApi> lanvelorApiProvider,
                            Provider<LoginResponseHandler> dataStoreProvider,
                            Provider<TokenStorage> repositoryProvider, Provider<PrefsStore> cacheProvider,
                            Provider<Application> applicationProvider,
                            Provider<ApiErrorInterceptor> sessionProvider) {
        this.ssoApiProvider = ssoApiProvider;
        this.ajaxApiProvider = ajaxApiProvider;
        this.lanvelorApiProvider = lanvelorApiProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ApiClientFactory create(Provider<SsoApi> ssoApiProvider,
                                          Provider<AjaxApi> ajaxApiProvider,
                                          Provider<LanvelorApi> lanvelorApiProvider,
                                          Provider<LoginResponseHandler> dataStoreProvider,
                                          Provider<TokenStorage> repositoryProvider,
                                          Provider<PrefsStore> cacheProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<ApiErrorInterceptor> sessionProvider) {
        return new ApiClientFactory(ssoApiProvider, ajaxApiProvider, lanvelorApiProvider,
                dataStoreProvider, repositoryProvider, cacheProvider, applicationProvider,
                sessionProvider);
    }

    /**
     * A plain constructor call; nothing is validated, so null dependencies pass straight through.
     */
    public static LoginRepository provideInstance(SsoApi ssoApi, AjaxApi ajaxApi,
                                                  LanvelorApi lanvelorApi,
                                                  LoginResponseHandler loginResponseHandler,
                                                  TokenStorage tokenStorage, PrefsStore prefsStore,
                                                  Application application,
                                                  ApiErrorInterceptor apiErrorInterceptor) {
        return new LoginRepository(ssoApi, ajaxApi, lanvelorApi, loginResponseHandler, tokenStorage,
                prefsStore, application, apiErrorInterceptor);
    }

    @Override 
    public LoginRepository get() {
        // Every provider is called on every get(), so each provider's own scoping decides whether
        // dependencies are shared between repositories.
        return provideInstance(ssoApiProvider.get(), ajaxApiProvider.get(),
                lanvelorApiProvider.get(), dataStoreProvider.get(), repositoryProvider.get(),
                cacheProvider.get(), applicationProvider.get(), sessionProvider.get());
    }
}
