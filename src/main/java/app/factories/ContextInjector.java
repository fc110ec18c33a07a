package app.factories;

import analytics.AnalyticsTracker;

import app.prefs.PrefsStore;

import app.booking.factory.ViewModelFactory;

/**
 * Field setters for CashBackProgressFragment. The PrefsStore is stored in the navigator field.
 */
public final class ContextInjector {
    public static void setCallbacks(CashBackProgressFragment injectMe, AnalyticsTracker callbacks) {
        injectMe.analyticsManager = callbacks;
    }

    public static void setSession(CashBackProgressFragment injectMe, PrefsStore session) {
        injectMe.navigator = session;
    }

    public static void setNetworkClient(CashBackProgressFragment injectMe, ViewModelFactory networkClient) {
        injectMe.viewModelFactoryProvider = networkClient;
    }
}
