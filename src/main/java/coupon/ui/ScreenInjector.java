/*
 * One static helper that stores an AnalyticsTracker in a CouponDialogFragment's analyticsManager
 * field.
 */
package coupon.ui;

import analytics.AnalyticsTracker;

public final class ScreenInjector {
    public static void injectAnalyticsManager(CouponDialogFragment couponDialogFragment, AnalyticsTracker analyticsManager) {
        couponDialogFragment.analyticsManager = analyticsManager;
    }
}
