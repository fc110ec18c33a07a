/* Stand-in for the location API of Google Play services (com.google.android.gms.location, play-services-location), which is served but reaches the Play services app, which Robolectric cannot give. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix), as for the Huawei stand-in. */
package com.google.android.gms.location;

import android.location.Location;

/** Reads the jalnonix.location setting: "lat,lng" gives a fix, anything else none. */
final class SettingLocation {
    static final String PROPERTY = "jalnonix.location";

    private SettingLocation() { }

    static Location read() {
        String value = System.getProperty(PROPERTY);
        if (value == null) return null;
        // "1.5, 2.25" splits into two parts that are trimmed and parsed; three parts or a
        // non-number give no fix.
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
