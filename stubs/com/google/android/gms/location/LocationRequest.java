/* Stand-in for the location API of Google Play services (com.google.android.gms.location, play-services-location), which is served but reaches the Play services app, which Robolectric cannot give. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix), as for the Huawei stand-in. */
package com.google.android.gms.location;

/**
 * Setters store values unchecked and nothing reads them; the fused client stub delivers one fix
 * whatever the request says.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private long maxWaitTime;
    private long expirationDuration = Long.MAX_VALUE;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() { }

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }
    public LocationRequest setMaxWaitTime(long millis) { maxWaitTime = millis; return this; }
    public LocationRequest setExpirationDuration(long millis) { expirationDuration = millis; return this; }
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
    public LocationRequest setNumUpdates(int numUpdates) { this.numUpdates = numUpdates; return this; }
}
