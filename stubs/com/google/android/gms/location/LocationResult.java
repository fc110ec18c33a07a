/* Stand-in for the location API of Google Play services (com.google.android.gms.location, play-services-location), which is served but reaches the Play services app, which Robolectric cannot give. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix), as for the Huawei stand-in. */
package com.google.android.gms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

/**
 * The last location is the list's final entry, or null when the list is empty.
 */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) { this.locations = locations; }

    public static LocationResult create(List<Location> locations) { return new LocationResult(Collections.unmodifiableList(locations)); }

    public Location getLastLocation() { return locations.isEmpty() ? null : locations.get(locations.size() - 1); }
}
