/*
 * Writes a ViewModelFactory into the factoryProvider field of MeasurementHistoryFragment, with no
 * check on the argument.
 */
package app.injection2;

import app.booking.factory.ViewModelFactory;

public final class ProviderInjector {

    public static void injectSession(MeasurementHistoryFragment instance, ViewModelFactory factoryProvider) {
        instance.factoryProvider = factoryProvider;
    }
}
