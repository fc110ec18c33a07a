/* Stand-in for the EvdeNor push SDK's entry point (com.evdenor.manager.EvdeNorManager), which can't be had here. A stand-in: it keeps its settings, the device token and the user id in memory, and recognises the SDK's own pushes by their "ei" data key. */
package com.evdenor.manager;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class EvdeNorManager {
    private static EvdeNorManager instance;
    private static int logLevel;
    private static boolean loggingEnabled;

    private boolean crashLoggingEnabled;
    private int defaultSmallIcon;
    private boolean registered;
    private String deviceToken;
    private String userId;

    private EvdeNorManager() { }

    public static synchronized EvdeNorManager sharedInstance(Context context) {
        if (instance == null) instance = new EvdeNorManager();
        return instance;
    }

    public static void setLogLevel(int level) { logLevel = level; }

    public static void setLoggingEnabled(boolean enabled) { loggingEnabled = enabled; }

    public void setCrashLoggingEnabled(boolean enabled) { crashLoggingEnabled = enabled; }

    public void setDefaultSmallIcon(int icon) { defaultSmallIcon = icon; }

    public void registerApp(boolean useLocation, boolean useAdvertisingId) { registered = true; }

    public boolean isResponsysPush(RemoteMessage message) { return message.getData().containsKey("ei"); }

    /** The SDK shows its own pushes; nothing is shown here. */
    public void handleMessage(RemoteMessage message) { }

    public void setDeviceToken(String token) { deviceToken = token; }

    public void unregisterUserId() { userId = null; }
}
