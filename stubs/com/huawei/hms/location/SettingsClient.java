/* Stand-in for Huawei HMS Location Kit (com.huawei.hms.location), which Maven Central does not serve. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix). */
package com.huawei.hms.location;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ResolvableApiException;

public class SettingsClient {
    SettingsClient() { }

    /** Location counts as on when the setting holds a fix; otherwise the check fails as resolvable (status 6). */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (SettingLocation.read() != null) {
            return Task.forResult(new LocationSettingsResponse(new LocationSettingsStates(true)));
        }
        return Task.forException(new ResolvableApiException(6, "RESOLUTION_REQUIRED"));
    }
}
