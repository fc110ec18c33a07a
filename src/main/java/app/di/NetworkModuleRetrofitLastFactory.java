/*
 * Builds a Retrofit through RetrofitModule.provideLanvelorApiRetrofit from a PrefsStore, an
 * OkHttpClient and a Gson. NetworkModuleRetrofitFactory has the same inputs but calls
 * provideLanvelorRetrofit. Nothing is cached; each get() resolves again.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.prefs.PrefsStore;

public final class NetworkModuleRetrofitLastFactory implements Factory<Retrofit> {
  public final RetrofitModule module;

  public final Provider<PrefsStore> cacheProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModuleRetrofitLastFactory(RetrofitModule module,
      Provider<PrefsStore> cacheProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves PrefsStore, client and Gson left to right on every call.
   */
  @Override
  public Retrofit get() {
    return provideRetrofitLast(module, cacheProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModuleRetrofitLastFactory create(RetrofitModule module,
      Provider<PrefsStore> cacheProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModuleRetrofitLastFactory(module, cacheProvider, clientProvider, gsonProvider);
  }

  /**
   * A null Retrofit from the module fails here with NullPointerException.
   */
  public static Retrofit provideRetrofitLast(RetrofitModule instance, PrefsStore cache,
      OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanvelorApiRetrofit(cache, client, gson));
  }
}
