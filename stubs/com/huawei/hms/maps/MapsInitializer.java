/* Stand-in for Huawei HMS Map Kit (com.huawei.hms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static String apiKey;

    private MapsInitializer() { }

    /**
     * Initializes nothing here and always returns 0.
     */
    public static int initialize(Context context) { return 0; }

    public static void setApiKey(String key) { apiKey = key; }
}
