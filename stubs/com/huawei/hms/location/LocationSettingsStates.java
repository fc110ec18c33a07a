/* Stand-in for Huawei HMS Location Kit (com.huawei.hms.location), which Maven Central does not serve. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix). */
package com.huawei.hms.location;

public final class LocationSettingsStates {
    private final boolean usable;

    LocationSettingsStates(boolean usable) { this.usable = usable; }

    public boolean isLocationUsable() { return usable; }
    /**
     * Presence is fixed at true here, whereas HMS reports whether the device has the provider.
     */
    public boolean isLocationPresent() { return true; }
    public boolean isHMSLocationUsable() { return usable; }
    public boolean isHMSLocationPresent() { return true; }
    public boolean isGpsUsable() { return usable; }
    public boolean isGpsPresent() { return true; }
    public boolean isNetworkLocationUsable() { return usable; }
    public boolean isNetworkLocationPresent() { return true; }
}
