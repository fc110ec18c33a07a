/*
 * Static setters that write a ViewModelFactory into a ForgotPasswordFragment's factory field and a
 * PrefsStore into its userManager field.
 */
package app.auth.forgotpassword;

import app.booking.factory.ViewModelFactory;
import app.prefs.PrefsStore;

public final class FieldAssigner {
    public static void setDelegate(ForgotPasswordFragment instance, ViewModelFactory value) {
        instance.factory = value;
    }

    public static void setListener(ForgotPasswordFragment instance, PrefsStore value) {
        instance.userManager = value;
    }
}
