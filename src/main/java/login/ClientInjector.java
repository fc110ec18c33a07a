/*
 * Stores a PrefsStore in TermsFragment's userManager field and keeps no other state.
 */
package login;

import app.prefs.PrefsStore;

public final class ClientInjector {
    public static void injectClient(TermsFragment termsFragment, PrefsStore userManager) {
        termsFragment.userManager = userManager;
    }
}
