/*
 * Produces InvoiceDetailsViewModel instances for injection from a single InvoiceDetailsRepository
 * provider. get resolves the provider on each call and builds a fresh view model, while create and
 * newInstance are the static shortcuts.
 */
package app.binding2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperFactory implements Factory<InvoiceDetailsViewModel> {
    public final Provider<InvoiceDetailsRepository> source;

    public HelperFactory(Provider<InvoiceDetailsRepository> source) {
        this.source = source;
    }

    public static HelperFactory create(Provider<InvoiceDetailsRepository> source) {
        return new HelperFactory(source);
    }

    public static InvoiceDetailsViewModel newInstance(InvoiceDetailsRepository source) {
        return new InvoiceDetailsViewModel(source);
    }

    @Override
    public InvoiceDetailsViewModel get() {
        return newInstance(source.get());
    }
}
