/* Stand-in for the Google Maps SDK (play-services-maps) (com.google.android.gms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.google.android.gms.maps.model;

/**
 * A plain value with no equals, so GoogleMap compares its fields.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) { return new CameraPosition(target, zoom, 0f, 0f); }
}
