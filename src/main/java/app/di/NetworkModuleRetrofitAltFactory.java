/*
 * Builds a Retrofit through RetrofitModule.provideUserPointsRetrofit from a PrefsStore, an
 * OkHttpClient and a Gson. It has the same three inputs as NetworkModuleRetrofitFactory and
 * NetworkModuleRetrofitLastFactory; only the module method differs. Each get() resolves the
 * providers again.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.prefs.PrefsStore;

public final class NetworkModuleRetrofitAltFactory implements Factory<Retrofit> {
  public final RetrofitModule module;

  public final Provider<PrefsStore> cacheProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModuleRetrofitAltFactory(RetrofitModule module,
      Provider<PrefsStore> cacheProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The providers resolve in the order PrefsStore, client, then Gson. This follows the module
   * method's argument order.
   */
  @Override
  public Retrofit get() {
    return provideRetrofitAlt(module, cacheProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModuleRetrofitAltFactory create(RetrofitModule module,
      Provider<PrefsStore> cacheProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModuleRetrofitAltFactory(module, cacheProvider, clientProvider, gsonProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException.
   */
  public static Retrofit provideRetrofitAlt(RetrofitModule instance, PrefsStore cache,
      OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPointsRetrofit(cache, client, gson));
  }
}
