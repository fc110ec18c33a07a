/*
 * Dagger Factory that builds a new FreezeService on every get() from whatever the wrapped
 * ProfileUpdateRequest provider returns. create wraps a provider, and newService builds a service
 * from a ready request.
 */
package app.freeze;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceProvider implements Factory<FreezeService> {

    public final Provider<ProfileUpdateRequest> provider;
    public ServiceProvider(Provider<ProfileUpdateRequest> provider){
        this.provider = provider;
    }

    public static ServiceProvider create(Provider<ProfileUpdateRequest> provider){
        return new ServiceProvider(provider);
    }

    public static FreezeService newService(ProfileUpdateRequest object){
        return new FreezeService(object);
    }

    @Override
    public FreezeService get(){
        return newService(provider.get());
    }
}
