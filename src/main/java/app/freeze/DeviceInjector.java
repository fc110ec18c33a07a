/*
 * Fills a FreezeFragment's view-model factory and analytics tracker fields from outside, one
 * static method per field, with no null checks.
 */
package app.freeze;

import analytics.AnalyticsTracker;
import app.booking.factory.ViewModelFactory;

public final class DeviceInjector {
    public static void injectViewModelFactory(FreezeFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalyticsManager(FreezeFragment instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
