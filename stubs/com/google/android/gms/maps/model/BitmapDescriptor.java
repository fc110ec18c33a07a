/* Stand-in for the Google Maps SDK (play-services-maps) (com.google.android.gms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.google.android.gms.maps.model;

/**
 * Keeps a resource id or a bitmap, never loaded.
 */
public final class BitmapDescriptor {
    final int resourceId;
    final android.graphics.Bitmap bitmap;

    BitmapDescriptor(int resourceId, android.graphics.Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
