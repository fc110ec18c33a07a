/*
 * Builds a Retrofit through RetrofitModule.provideSsoRetrofit from just an OkHttpClient and a
 * Gson, with no PrefsStore, unlike the other Retrofit factories here. Each get() resolves both
 * providers again.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModuleRetrofitClientGsonFactory implements Factory<Retrofit> {
  public final RetrofitModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModuleRetrofitClientGsonFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The client resolves before the Gson. Nothing is cached between calls.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModuleRetrofitClientGsonFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModuleRetrofitClientGsonFactory(module, clientProvider, gsonProvider);
  }

  /**
   * A null Retrofit from the module fails with NullPointerException.
   */
  public static Retrofit provideRetrofit(RetrofitModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSsoRetrofit(client, gson));
  }
}
