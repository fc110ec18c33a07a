package app.binding2;

import bk.c;

import pn.a_2;

/**
 * Supplies an InvoiceDetailsViewModel built from one repository source.
 */
public final class HelperFactory implements c<InvoiceDetailsViewModel> {
    public final a_2<InvoiceDetailsRepository> source;

    public HelperFactory(a_2<InvoiceDetailsRepository> source) {
        this.source = source;
    }

    public static HelperFactory create(a_2<InvoiceDetailsRepository> source) {
        return new HelperFactory(source);
    }

    public static InvoiceDetailsViewModel newInstance(InvoiceDetailsRepository source) {
        return new InvoiceDetailsViewModel(source);
    }

    @Override
    public InvoiceDetailsViewModel get() {
        // A new view model is built on every call.
        return newInstance(source.get());
    }
}
