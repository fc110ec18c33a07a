package app.ordersummary;

import bk.c;

import pn.a_2;

/**
 * Supplies an OrderSummaryViewModel built from one repository source.
 */
public final class OrderSummaryViewModelFactory implements c<OrderSummaryViewModel> {
    public final a_2<OrderSummaryRepository> provider;

    public OrderSummaryViewModelFactory(a_2<OrderSummaryRepository> provider) {
        this.provider = provider;
    }

    public static OrderSummaryViewModelFactory create(a_2<OrderSummaryRepository> provider) {
        return new OrderSummaryViewModelFactory(provider);
    }

    public static OrderSummaryViewModel newInstance(OrderSummaryRepository provider) {
        return new OrderSummaryViewModel(provider);
    }

    @Override
    public OrderSummaryViewModel get() {
        // The repository source is read on every call, and a new view model is returned each time.
        return newInstance(provider.get());
    }
}
