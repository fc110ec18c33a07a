/*
 * Static member-injection helpers for a CountrySelectionFragment. Each method writes one
 * dependency into one public field without checks, and none reads another's field, so they can run
 * in any order.
 */
package app.wiring;

import android.app.Application;

import analytics.AnalyticsTracker;

import app.network.headers.TokenStorage;

import app.prefs.BeaconPrefs;
import app.prefs.PrefsStore;

import app.booking.factory.ViewModelFactory;

public final class AppInjector {
    /**
     * The AnalyticsTracker is stored in the field analyticsLayer.
     */
    public static void setCallbacks(CountrySelectionFragment injectMe, AnalyticsTracker provideCallBack) {
        injectMe.analyticsLayer = provideCallBack;
    }

    public static void setApplication(CountrySelectionFragment injectMe, Application context) {
        injectMe.application = context;
    }

    /**
     * The BeaconPrefs value fills beaconsManager.
     */
    public static void setPreferences(CountrySelectionFragment injectMe, BeaconPrefs preferences) {
        injectMe.beaconsManager = preferences;
    }

    public static void setDatabase(CountrySelectionFragment injectMe, TokenStorage database) {
        injectMe.tokenManager = database;
    }

    /**
     * The PrefsStore value fills userManager.
     */
    public static void setSession(CountrySelectionFragment injectMe, PrefsStore session) {
        injectMe.userManager = session;
    }

    /**
     * The ViewModelFactory goes into the field named helper.
     */
    public static void setNetworkClient(CountrySelectionFragment injectMe, ViewModelFactory networkClient) {
        injectMe.helper = networkClient;
    }
}
