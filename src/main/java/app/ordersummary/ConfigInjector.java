/*
 * Writes a ViewModelFactory and a PrefsStore into the factory and userManager fields of
 * OrderSummaryFragment. The two calls share no state and can run in either order.
 */
package app.ordersummary;

import app.booking.factory.ViewModelFactory;
import app.prefs.PrefsStore;

public final class ConfigInjector {

    public static void injectFactory(OrderSummaryFragment instance, ViewModelFactory factory) {
        instance.factory = factory;
    }


    public static void injectUserManager(OrderSummaryFragment instance, PrefsStore userManager) {
        instance.userManager = userManager;
    }
}
