/* Stand-in for Huawei HMS Location Kit (com.huawei.hms.location), which Maven Central does not serve. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix). */
package com.huawei.hms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) { this.available = available; }

    public boolean isLocationAvailable() { return available; }
}
