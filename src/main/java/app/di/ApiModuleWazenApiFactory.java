/*
 * Supplies WazenApi by resolving a Retrofit and handing it to ApiModule.provideWazenApi. Every
 * get() asks retrofitProvider again and calls the module again, so this class keeps no instance of
 * its own.
 */
package app.di;

import com.jalnonix.main.data.remote.api.WazenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModuleWazenApiFactory implements Factory<WazenApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModuleWazenApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WazenApi get() {
    return provideWazenApi(module, retrofitProvider.get());
  }

  public static ApiModuleWazenApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModuleWazenApiFactory(module, retrofitProvider);
  }

  /**
   * Component code can call this directly with a Retrofit it already holds. If the module returns
   * null, checkNotNullFromProvides throws NullPointerException.
   */
  public static WazenApi provideWazenApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWazenApi(retrofit));
  }
}
