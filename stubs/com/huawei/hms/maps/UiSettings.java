/* Stand-in for Huawei HMS Map Kit (com.huawei.hms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.huawei.hms.maps;

/**
 * These flags are only stored here and change nothing on screen, while the real map shows its
 * controls and allows gestures by them.
 */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean v) { mapToolbarEnabled = v; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean v) { myLocationButtonEnabled = v; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean v) { scrollGesturesEnabled = v; }
    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean v) { zoomGesturesEnabled = v; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean v) { zoomControlsEnabled = v; }
    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean v) { compassEnabled = v; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean v) { rotateGesturesEnabled = v; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean v) { tiltGesturesEnabled = v; }
    public void setAllGesturesEnabled(boolean v) { scrollGesturesEnabled = zoomGesturesEnabled = rotateGesturesEnabled = tiltGesturesEnabled = v; }
}
