/*
 * Hands out the Gson built by RetrofitModule.provideGson, calling the module on each get(). The
 * client and Retrofit factories here take a Gson through gsonProvider.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModuleGsonFactory implements Factory<Gson> {
  public final RetrofitModule module;

  public NetworkModuleGsonFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkModuleGsonFactory create(RetrofitModule module) {
    return new NetworkModuleGsonFactory(module);
  }

  /**
   * A null Gson from the module fails here with NullPointerException.
   */
  public static Gson provideGson(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
