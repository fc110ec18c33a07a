package app.freeze;

import bk.c;
import pn.a_2;

/**
 * Creates a new FreezeService from the current ProfileUpdateRequest on every get(); no instance is
 * cached or reused.
 */
public final class ServiceProvider implements c<FreezeService> {

    public final a_2<ProfileUpdateRequest> provider;
    public ServiceProvider(a_2<ProfileUpdateRequest> provider){
        this.provider = provider;
    }

    public static ServiceProvider create(a_2<ProfileUpdateRequest> provider){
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
