/* Stand-in for the location API of Google Play services (com.google.android.gms.location, play-services-location), which is served but reaches the Play services app, which Robolectric cannot give. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix), as for the Huawei stand-in. */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The result depends only on the property, not on the request; with no fix it fails with a
 * resolvable RESOLUTION_REQUIRED status.
 */
public class SettingsClient {
    SettingsClient() { }

    /** Location counts as on when the setting holds a fix; otherwise the check fails as resolvable (status 6). */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (SettingLocation.read() != null) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(true)));
        }
        return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "RESOLUTION_REQUIRED")));
    }
}
