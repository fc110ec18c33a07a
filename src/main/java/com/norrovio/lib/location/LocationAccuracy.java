/*
 * Maps each accuracy choice to a LocationRequest priority constant, and getPriority gives that int
 * when building a request; PASSIVE maps to the no-power priority.
 */
package com.norrovio.lib.location;

import com.google.android.gms.location.LocationRequest;

/**
 * The accuracy setting's values, each with the location request priority it asks for.
 */
public enum LocationAccuracy {
    HIGH_ACCURACY(LocationRequest.PRIORITY_HIGH_ACCURACY),
    BALANCED_POWER_ACCURACY(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY),
    LOW_POWER(LocationRequest.PRIORITY_LOW_POWER),
    PASSIVE(LocationRequest.PRIORITY_NO_POWER);

    private final int priority;

    LocationAccuracy(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
