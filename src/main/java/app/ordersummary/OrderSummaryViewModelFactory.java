/*
 * Produces OrderSummaryViewModel instances for injection from one OrderSummaryRepository provider.
 * get resolves the provider each time it is called and builds a new view model, keeping nothing
 * between calls. create builds the factory, and newInstance builds a view model from a repository
 * already in hand.
 */
package app.ordersummary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSummaryViewModelFactory implements Factory<OrderSummaryViewModel> {
    public final Provider<OrderSummaryRepository> provider;

    public OrderSummaryViewModelFactory(Provider<OrderSummaryRepository> provider) {
        this.provider = provider;
    }

    public static OrderSummaryViewModelFactory create(Provider<OrderSummaryRepository> provider) {
        return new OrderSummaryViewModelFactory(provider);
    }

    public static OrderSummaryViewModel newInstance(OrderSummaryRepository provider) {
        return new OrderSummaryViewModel(provider);
    }

    @Override
    public OrderSummaryViewModel get() {
        return newInstance(provider.get());
    }
}
