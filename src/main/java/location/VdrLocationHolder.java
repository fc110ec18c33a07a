/*
 * Pairs a location algorithm wrapper, built from a context and app key, with a VDR
 * LocationProvider.
 */
package location;

import android.content.Context;

import com.huawei.riemann.gnsslocation.core.VdrLocationAlgoWrapper;

import positioning.LocationProvider;
import positioning.LocationType;

public final class VdrLocationHolder {

    public final LocationProvider provider;

    /**
     * Static, so each new holder replaces the wrapper shared by all holders.
     */
    public static VdrLocationAlgoWrapper wrapper;

    public volatile boolean started = false;

    public int restartCount = 0;

    public int errorCount = 0;

    public VdrLocationHolder(Context context, String appKey) {
        wrapper = VdrLocationAlgoWrapper.a(context, appKey);
        provider = LocationProvider.getInstance(context, LocationType.VDR);
    }
}
