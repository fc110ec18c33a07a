/* Stand-in for Huawei HMS Location Kit (com.huawei.hms.location), which Maven Central does not serve. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix). */
package com.huawei.hms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) { this.locations = locations; }

    public static LocationResult create(List<Location> locations) { return new LocationResult(Collections.unmodifiableList(locations)); }

    public List<Location> getLocations() { return locations; }

    public Location getLastLocation() { return locations.isEmpty() ? null : locations.get(locations.size() - 1); }
}
