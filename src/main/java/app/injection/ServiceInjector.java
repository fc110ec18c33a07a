/*
 * Assigns two fields of an OrderDetailsFragment: setListener stores the PrefsStore in userManager,
 * and setCallback stores the ViewModelFactory in factoryProvider.
 */
package app.injection;

import app.booking.factory.ViewModelFactory;
import app.prefs.PrefsStore;

public final class ServiceInjector {
    public static void setListener(OrderDetailsFragment orderDetailsFragment, PrefsStore helper) {
        orderDetailsFragment.userManager = helper;
    }

    public static void setCallback(OrderDetailsFragment orderDetailsFragment, ViewModelFactory listener) {
        orderDetailsFragment.factoryProvider = listener;
    }
}
