package app.freeze;

import analytics.AnalyticsTracker;
import app.booking.factory.ViewModelFactory;

/**
 * Each setter writes a FreezeFragment field directly; a later call overwrites the earlier value.
 */
public final class DeviceInjector {
    public static void setListener(FreezeFragment baseNfcKeyActivity, ViewModelFactory listener) {
        baseNfcKeyActivity.viewModelFactory = listener;
    }

    public static void setHelper(FreezeFragment baseNfcKeyActivity, AnalyticsTracker helper) {
        baseNfcKeyActivity.analyticsManager = helper;
    }
}
