/*
 * Supplies InquireViewModel instances to Dagger. get() takes an InquireRepository from
 * sourceProvider and passes it to provideInstance, which constructs a new view model each time.
 */
package inquire.vm;

import dagger.internal.Factory;

import inquire.data.InquireRepository;

import javax.inject.Provider;

public final class SourceFactory implements Factory<InquireViewModel> {
    public final Provider<InquireRepository> sourceProvider;

    public SourceFactory(Provider<InquireRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SourceFactory create(Provider<InquireRepository> sourceProvider) {
        return new SourceFactory(sourceProvider);
    }

    /**
     * Builds directly from a repository already in hand, without a provider.
     */
    public static InquireViewModel provideInstance(InquireRepository inquireRepository) {
        return new InquireViewModel(inquireRepository);
    }

    @Override 
    public InquireViewModel get() {
        return provideInstance(sourceProvider.get());
    }
}
