/*
 * Writes a ViewModelFactory and a PrefsStore into the factory and userManager fields of
 * InvoiceDetailsFragment. The two calls are independent and may run in either order.
 */
package app.binding2;

import app.booking.factory.ViewModelFactory;
import app.prefs.PrefsStore;

public final class BindingInjector {

    public static void injectLoader(InvoiceDetailsFragment instance, ViewModelFactory factory) {
        instance.factory = factory;
    }


    public static void injectCache(InvoiceDetailsFragment instance, PrefsStore userManager) {
        instance.userManager = userManager;
    }
}
