/*
 * Assigns dependencies directly onto fields of MainActivity, one static method per field, so each
 * target field must be reachable from this package. Each method writes its argument into exactly
 * one field with no null check. The methods share no state and need no call order, so a field
 * keeps its prior value until its own method runs. The two location request methods differ by
 * parameter type: one takes the Huawei LocationSettingsRequest and the other the Google Play
 * services one, and they fill separate fields.
 */
package app.analytics3;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.AmProperties;
import com.google.gson.Gson;
import com.huawei.hms.location.LocationSettingsRequest;
import com.jalnonix.main.presentation.ui.activity.main.MainActivity;

import analytics.AnalyticsTracker;

import app.booking.factory.ViewModelFactory;
import app.prefs.BeaconPrefs;
import app.prefs.PrefsStore;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.network.headers.TokenStorage;

public final class MainActivityInjector {

    /**
     * Stores the tracker in analyticsLayer. Several methods here carry a name unrelated to the
     * field they set, so match them by the field they write rather than by their name.
     */
    public static void injectSettings(MainActivity instance, AnalyticsTracker analyticsLayer) {
        instance.analyticsLayer = analyticsLayer;
    }

    public static void injectMonitor(MainActivity instance, AmMonitor norroVioMonitor) {
        instance.norroVioMonitor = norroVioMonitor;
    }

    public static void injectProperties(MainActivity instance, AmProperties norroVioProperties) {
        instance.norroVioProperties = norroVioProperties;
    }

    public static void injectRouter(MainActivity instance, BeaconPrefs preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    public static void injectSession(MainActivity instance, ViewModelFactory factoryProvider) {
        instance.factoryProvider = factoryProvider;
    }

    public static void injectGson(MainActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectLocationRequest(MainActivity instance, LocationSettingsRequest huaweiLocationSettingsRequest) {
        instance.huaweiLocationSettingsRequest = huaweiLocationSettingsRequest;
    }

    public static void injectPlayServicesRequest(MainActivity instance, com.google.android.gms.location.LocationSettingsRequest locationSettingsRequest) {
        instance.locationSettingsRequest = locationSettingsRequest;
    }

    public static void injectLanguage(MainActivity instance, RxPermissions locationHelper) {
        instance.locationHelper = locationHelper;
    }

    public static void injectNetwork(MainActivity instance, TokenStorage tokenManager) {
        instance.tokenManager = tokenManager;
    }

    public static void injectFactory(MainActivity instance, PrefsStore userManager) {
        instance.userManager = userManager;
    }


}
