/* Stand-in for Huawei HMS Location Kit (com.huawei.hms.location), which Maven Central does not serve. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix). */
package com.huawei.hms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;
import java.util.Collections;

public class FusedLocationProviderClient {
    FusedLocationProviderClient() { }

    public Task<Location> getLastLocation() { return Task.forResult(SettingLocation.read()); }

    /** Delivers the setting's location once, on the looper given, as the first update. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = SettingLocation.read();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            callback.onLocationAvailability(new LocationAvailability(location != null));
            if (location != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        });
        return Task.forResult(null);
    }

    /**
     * This does nothing, so an update already posted by requestLocationUpdates still arrives,
     * whereas HMS stops delivering to the callback.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) { return Task.forResult(null); }
}
