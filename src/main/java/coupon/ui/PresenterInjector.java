package coupon.ui;

import analytics.AnalyticsTracker;

import app.booking.factory.ViewModelFactory;
import app.prefs.PrefsStore;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Field names differ from the setter names: injectStore fills dataHelper with a
 * PermissionRequester.
 */
public final class PresenterInjector {
    public static void injectSession(BuyCouponSheet buyCouponSheet, AnalyticsTracker analyticsTracker) {
        buyCouponSheet.analyticsManager = analyticsTracker;
    }

    public static void injectStore(BuyCouponSheet buyCouponSheet, RxPermissions dataHelper) {
        buyCouponSheet.dataHelper = dataHelper;
    }

    public static void injectLogger(BuyCouponSheet buyCouponSheet, PrefsStore userManager) {
        buyCouponSheet.userManager = userManager;
    }

    /**
     * Stores the ViewModelFactory in viewModelFactoryProvider.
     */
    public static void injectListener(BuyCouponSheet buyCouponSheet, ViewModelFactory viewModelFactoryProvider) {
        buyCouponSheet.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
