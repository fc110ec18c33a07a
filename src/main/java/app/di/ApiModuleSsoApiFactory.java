/*
 * Supplies SsoApi by taking a Retrofit from retrofitProvider and passing it to
 * ApiModule.provideSsoApi. Nothing is cached here, so any reuse of one SsoApi depends on how the
 * providers and the module are scoped.
 */
package app.di;

import com.jalnonix.main.data.remote.api.SsoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModuleSsoApiFactory implements Factory<SsoApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModuleSsoApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoApi get() {
    return provideSsoApi(module, retrofitProvider.get());
  }

  public static ApiModuleSsoApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModuleSsoApiFactory(module, retrofitProvider);
  }

  /**
   * Static so component code can call the module with an already resolved Retrofit. A null result
   * fails here with NullPointerException rather than being injected.
   */
  public static SsoApi provideSsoApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSsoApi(retrofit));
  }
}
