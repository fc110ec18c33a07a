/*
 * Writes the given AnalyticsTracker directly into a ScanHolder's analyticsTracker field.
 */
package app.scan2;

import analytics.AnalyticsTracker;

public final class ScanRecordAssigner {
    public static void setAnalyticsTracker(ScanHolder instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
