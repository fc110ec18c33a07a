/*
 * Static member-injection helpers that each assign one dependency directly to a public field of a
 * CashBackProgressFragment, with no null checks.
 */
package app.factories;

import analytics.AnalyticsTracker;

import app.prefs.PrefsStore;

import app.booking.factory.ViewModelFactory;

public final class ContextInjector {
    public static void injectAnalyticsManager(CashBackProgressFragment injectMe, AnalyticsTracker analyticsManager) {
        injectMe.analyticsManager = analyticsManager;
    }

    /**
     * The PrefsStore is stored in the field named navigator.
     */
    public static void injectNavigator(CashBackProgressFragment injectMe, PrefsStore prefsStore) {
        injectMe.navigator = prefsStore;
    }

    public static void injectViewModelFactoryProvider(CashBackProgressFragment injectMe, ViewModelFactory viewModelFactory) {
        injectMe.viewModelFactoryProvider = viewModelFactory;
    }
}
