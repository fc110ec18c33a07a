/* Stand-in for Huawei HMS Map Kit (com.huawei.hms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;

    private BitmapDescriptorFactory() { }

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId, null); }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(0, bitmap); }

    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(0, null); }

    /**
     * The hue is ignored here, while the real factory tints the default marker with it.
     */
    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(0, null); }
}
