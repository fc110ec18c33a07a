/* Stand-in for the location API of Google Play services (com.google.android.gms.location, play-services-location), which is served but reaches the Play services app, which Robolectric cannot give. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix), as for the Huawei stand-in. */
package com.google.android.gms.location;

/**
 * Has no getter, unlike Play services' isLocationAvailable.
 */
public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) { this.available = available; }
}
