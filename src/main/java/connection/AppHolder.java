/*
 * Static holder through which the scale code reaches its context and reporter; init and
 * registerReporter must run before a scan or connect, since ScaleManager uses both without null
 * checks.
 */
package connection;

import android.app.Activity;
import android.content.Context;

import device.Analytics;

/**
 * Holds what the scale connection needs across screens: the application context, the reporter
 * that receives its events, and the one ScaleManager that scans for and connects to the scale.
 */
public final class AppHolder {

    private static Context context;
    private static Analytics reporter;
    /**
     * Created eagerly, so every caller shares one scanning and connection state.
     */
    private static final ScaleManager manager = new ScaleManager();

    private AppHolder() {
    }

    public static void init(Activity activity) {
        // Keeps the application context rather than the activity, so the holder can outlive that
        // screen.
        context = activity.getApplicationContext();
    }

    public static void registerReporter(Analytics analytics) {
        reporter = analytics;
    }

    public static ScaleManager getInstance() {
        return manager;
    }

    public static void stopScan() {
        manager.stopScan();
    }

    static Context context() {
        return context;
    }

    static Analytics reporter() {
        return reporter;
    }
}
