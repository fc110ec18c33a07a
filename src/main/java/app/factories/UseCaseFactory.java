package app.factories;

import bk.c;

import pn.a_2;

/**
 * Each get() resolves the repository provider once and wraps it in a fresh CashBackViewModel.
 */
public final class UseCaseFactory implements c<CashBackViewModel> {
    public final a_2<CashBackRepository> repositoryProvider;

    public UseCaseFactory(a_2<CashBackRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public CashBackViewModel get() {
        return provideUseCase(this.repositoryProvider.get());
    }

    public static UseCaseFactory create(a_2<CashBackRepository> repository) {
        return new UseCaseFactory(repository);
    }

    public static CashBackViewModel provideUseCase(CashBackRepository repository) {
        return new CashBackViewModel(repository);
    }
}
