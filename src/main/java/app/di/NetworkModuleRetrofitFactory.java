/*
 * Builds a Retrofit through RetrofitModule.provideLanvelorRetrofit from a PrefsStore, an
 * OkHttpClient and a Gson. NetworkModuleRetrofitLastFactory takes the same inputs but calls
 * provideLanvelorApiRetrofit. Each get() resolves the providers again.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.prefs.PrefsStore;

public final class NetworkModuleRetrofitFactory implements Factory<Retrofit> {
  public final RetrofitModule module;

  public final Provider<PrefsStore> cacheProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModuleRetrofitFactory(RetrofitModule module, Provider<PrefsStore> cacheProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves PrefsStore, then the client, then Gson, on every call.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, cacheProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModuleRetrofitFactory create(RetrofitModule module,
      Provider<PrefsStore> cacheProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModuleRetrofitFactory(module, cacheProvider, clientProvider, gsonProvider);
  }

  /**
   * A null Retrofit from the module raises NullPointerException.
   */
  public static Retrofit provideRetrofit(RetrofitModule instance, PrefsStore cache,
      OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanvelorRetrofit(cache, client, gson));
  }
}
