/*
 * Supplies NationalIdViewModel instances to Dagger. get() takes a NationalIdRepository from
 * sourceProvider and passes it to provideInstance, which constructs a new view model, so every
 * get() call yields a distinct instance.
 */
package app.insuranceclaim;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<NationalIdViewModel> {
    public final Provider<NationalIdRepository> sourceProvider;

    public RepositoryFactory(Provider<NationalIdRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RepositoryFactory create(Provider<NationalIdRepository> sourceProvider) {
        return new RepositoryFactory(sourceProvider);
    }

    /**
     * Builds the view model from a repository the caller already has, with no provider involved.
     */
    public static NationalIdViewModel provideInstance(NationalIdRepository nationalIdRepository) {
        return new NationalIdViewModel(nationalIdRepository);
    }

    @Override 
    public NationalIdViewModel get() {
        return provideInstance(sourceProvider.get());
    }
}
