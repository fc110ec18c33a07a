/* Stand-in for Huawei HMS Map Kit (com.huawei.hms.maps), which Maven Central does not serve. A plain map that lays out, keeps its markers and camera, and draws nothing but its my-location button. */
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final HuaweiMap map = new HuaweiMap();
    private boolean created;

    public MapView(Context context) { super(context); addMyLocationButton(); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); addMyLocationButton(); }

    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); addMyLocationButton(); }

    /**
     * The map's own my-location button (hidden here, as the app turns it off): while the map shows
     * the my-location layer, a tap moves the camera to the device's location when it has one.
     */
    private void addMyLocationButton() {
        View button = new View(getContext()) {
            @Override
            public String toString() { return super.toString() + " my-location"; }
        };
        button.setVisibility(View.GONE);
        button.setOnClickListener(v -> {
            if (!map.isMyLocationEnabled()) return;
            LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation().addOnSuccessListener(fix -> {
                if (fix != null) map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
            });
        });
        addView(button);
    }

    /** Hands the map to the callback on the main thread, as the real view does once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing here apart from flipping created, while the real view
     * forwards them to its map.
     */
    public void onCreate(Bundle savedInstanceState) { created = true; }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { created = false; }
    public void onLowMemory() { }
    public void onSaveInstanceState(Bundle outState) { }
}
