/* Stand-in for the location API of Google Play services (com.google.android.gms.location, play-services-location), which is served but reaches the Play services app, which Robolectric cannot give. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix), as for the Huawei stand-in. */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

/**
 * Each call builds a new client; the context and activity are ignored.
 */
public final class LocationServices {
    private LocationServices() { }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) { return new FusedLocationProviderClient(); }
    public static SettingsClient getSettingsClient(Activity activity) { return new SettingsClient(); }
}
