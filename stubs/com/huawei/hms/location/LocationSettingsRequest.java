/* Stand-in for Huawei HMS Location Kit (com.huawei.hms.location), which Maven Central does not serve. Locations come from the system property jalnonix.location ("lat,lng"; unset means no fix). */
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> requests;
    private final boolean alwaysShow;

    private LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
    }

    public List<LocationRequest> getLocationRequests() { return Collections.unmodifiableList(requests); }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder addLocationRequest(LocationRequest request) { if (request != null) requests.add(request); return this; }
        public Builder addAllLocationRequests(Collection<LocationRequest> all) { requests.addAll(all); return this; }
        public Builder setAlwaysShow(boolean show) { alwaysShow = show; return this; }
        public LocationSettingsRequest build() { return new LocationSettingsRequest(new ArrayList<>(requests), alwaysShow); }
    }
}
