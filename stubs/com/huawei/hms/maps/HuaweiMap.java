/* Stand-in for Huawei HMS Map Kit (com.huawei.hms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing. */
package com.huawei.hms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

public class HuaweiMap {
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface InfoWindowAdapter { View getInfoWindow(Marker marker); View getInfoContents(Marker marker); }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    public final UiSettings getUiSettings() { return uiSettings; }
    public final CameraPosition getCameraPosition() { return cameraPosition; }
    public final boolean isMyLocationEnabled() { return myLocationEnabled; }
    public final void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public final List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public final void clear() { markers.clear(); }

    public final void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.apply(cameraPosition);
        // A camera that stays where it is does not move: nothing is reported.
        if (moved.target.equals(cameraPosition.target) && moved.zoom == cameraPosition.zoom
            && moved.tilt == cameraPosition.tilt && moved.bearing == cameraPosition.bearing) return;
        cameraPosition = moved;
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    /** An animation ends after the caller goes on: the camera moves (and reports idle) once the main looper runs. */
    public final void animateCamera(CameraUpdate update) { new Handler(Looper.getMainLooper()).post(() -> moveCamera(update)); }

    /**
     * Duration and callback are ignored here and the callback is never told of the end, while the
     * real map animates over the given time and then reports to it.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, Object callback) { animateCamera(update); }

    /** Taps a marker the way a user would: the listener first, then its info window. */
    public final boolean clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        return false;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public final void setOnCameraIdleListener(OnCameraIdleListener l) { cameraIdleListener = l; }
    public final void setOnCameraMoveListener(OnCameraMoveListener l) { cameraMoveListener = l; }
    /**
     * The move-started, map-click and info-window-click listeners are only kept here and never
     * called, while the real map calls them when the camera starts moving and on user taps.
     */
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { cameraMoveStartedListener = l; }
    public final void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public final InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }
    /**
     * Padding and zoom limits are ignored here, while the real map applies them to its camera and
     * visible area.
     */
    public final void setPadding(int left, int top, int right, int bottom) { }
    public final void setMinZoomPreference(float zoom) { }
    public final void setMaxZoomPreference(float zoom) { }
}
