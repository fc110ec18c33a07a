/*
 * Static helpers that each write one dependency into a separate LoginFragment field. The method
 * names do not match the fields they fill, so check the target before reusing one.
 */
package login;

import android.app.Application;

import analytics.AnalyticsTracker;

import app.booking.factory.ViewModelFactory;
import app.network.headers.TokenStorage;
import app.prefs.PrefsStore;

public final class ComponentInjector {
    /**
     * Writes the AnalyticsTracker to analyticsLayer.
     */
    public static void setSession(LoginFragment loginFragment, AnalyticsTracker analyticsTracker) {
        loginFragment.analyticsLayer = analyticsTracker;
    }

    public static void setContext(LoginFragment loginFragment, Application application) {
        loginFragment.application = application;
    }

    /**
     * Writes the ViewModelFactory to factory.
     */
    public static void setListener(LoginFragment loginFragment, ViewModelFactory viewModelFactory) {
        loginFragment.factory = viewModelFactory;
    }

    public static void setStore(LoginFragment loginFragment, TokenStorage tokenManager) {
        loginFragment.tokenManager = tokenManager;
    }

    /**
     * Writes the PrefsStore to userManager.
     */
    public static void setLogger(LoginFragment loginFragment, PrefsStore userManager) {
        loginFragment.userManager = userManager;
    }
}
