/*
 * Static helpers that each store one dependency in a field of a BuyCouponSheet. Nothing is
 * checked, so a null argument simply leaves that field null.
 */
package coupon.ui;

import analytics.AnalyticsTracker;

import app.booking.factory.ViewModelFactory;
import app.prefs.PrefsStore;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class PresenterInjector {
    public static void injectAnalyticsManager(BuyCouponSheet buyCouponSheet, AnalyticsTracker analyticsTracker) {
        buyCouponSheet.analyticsManager = analyticsTracker;
    }

    public static void injectRxPermissions(BuyCouponSheet buyCouponSheet, RxPermissions rxPermissions) {
        buyCouponSheet.rxPermissions = rxPermissions;
    }

    /**
     * The PrefsStore lands in the field named userManager.
     */
    public static void injectUserManager(BuyCouponSheet buyCouponSheet, PrefsStore userManager) {
        buyCouponSheet.userManager = userManager;
    }

    public static void injectViewModelFactoryProvider(BuyCouponSheet buyCouponSheet, ViewModelFactory viewModelFactoryProvider) {
        buyCouponSheet.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
