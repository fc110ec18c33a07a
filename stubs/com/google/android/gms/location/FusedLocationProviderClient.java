/* Stand-in for the location API of Google Play services (com.google.android.gms.location, play-services-location), which is served but reaches the Play services app, which Robolectric cannot give. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix), as for the Huawei stand-in. */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;

/**
 * Posts one availability report, then one result if the property gives a fix; the request is
 * ignored, and removing updates does nothing.
 */
public class FusedLocationProviderClient {
    FusedLocationProviderClient() { }

    /** Delivers the setting's location once, on the looper given, as the first update. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = SettingLocation.read();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            callback.onLocationAvailability(new LocationAvailability(location != null));
            if (location != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) { return Tasks.forResult(null); }
}
