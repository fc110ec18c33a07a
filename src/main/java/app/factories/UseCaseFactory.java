/*
 * A Dagger factory for CashBackViewModel. get() asks the repository provider for an instance and
 * passes it to the static provideUseCase, which builds a new view model on every call. create()
 * wraps the provider.
 */
package app.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<CashBackViewModel> {
    public final Provider<CashBackRepository> repositoryProvider;

    public UseCaseFactory(Provider<CashBackRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public CashBackViewModel get() {
        return provideUseCase(this.repositoryProvider.get());
    }

    public static UseCaseFactory create(Provider<CashBackRepository> repository) {
        return new UseCaseFactory(repository);
    }

    public static CashBackViewModel provideUseCase(CashBackRepository repository) {
        return new CashBackViewModel(repository);
    }
}
