/*
 * Builds a Retrofit through RetrofitModule.provideCountryRetrofit. Among the Retrofit factories
 * here, only this one also takes the Application, resolved ahead of the PrefsStore, the
 * OkHttpClient and the Gson. Each get() resolves all four providers and calls the module again.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.prefs.PrefsStore;

public final class NetworkModuleRetrofitWithAppFactory implements Factory<Retrofit> {
  public final RetrofitModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<PrefsStore> cacheProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModuleRetrofitWithAppFactory(RetrofitModule module,
      Provider<Application> applicationProvider, Provider<PrefsStore> cacheProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Arguments resolve left to right: Application, PrefsStore, client, Gson. This matches the
   * module method's parameter order.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, applicationProvider.get(), cacheProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModuleRetrofitWithAppFactory create(RetrofitModule module,
      Provider<Application> applicationProvider, Provider<PrefsStore> cacheProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModuleRetrofitWithAppFactory(module, applicationProvider, cacheProvider, clientProvider, gsonProvider);
  }

  /**
   * Forwards the values unchanged. A null Retrofit throws NullPointerException.
   */
  public static Retrofit provideRetrofit(RetrofitModule instance, Application application,
      PrefsStore cache, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRetrofit(application, cache, client, gson));
  }
}
