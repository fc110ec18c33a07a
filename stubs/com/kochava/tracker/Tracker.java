/*
 * Stand-in for com.kochava.tracker.Tracker of the Kochava Android SDK (attribution), which Maven
 * Central does not serve. It is a stand-in: it measures nothing and gives no attribution; it only
 * hands out this install's device id, made once per process in the SDK's "KA" + hex form.
 */
package com.kochava.tracker;

import java.util.UUID;

public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private final String deviceId = "KA" + UUID.randomUUID().toString().replace("-", "");

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
