/* Stand-in for Firebase Analytics (com.google.firebase.analytics); nothing is sent. Events and user properties are recorded in memory. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private final long sessionId = System.currentTimeMillis() / 1000L;
    private final List<Map.Entry<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());
    private String userId;

    private FirebaseAnalytics() { }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public void setUserProperty(String name, String value) { userProperties.put(name, value); }

    public void setUserId(String id) { userId = id; }

    /**
     * The flag is ignored, so logEvent keeps recording after collection is turned off, whereas
     * Firebase stops logging then.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) { }

    public Task<String> getAppInstanceId() { return Tasks.forResult(appInstanceId); }

    public Task<Long> getSessionId() { return Tasks.forResult(sessionId); }

    /** What was logged so far: event names with their parameters, in order. */
    public List<Map.Entry<String, Bundle>> getLoggedEvents() { return new ArrayList<>(events); }

    public Map<String, String> getUserProperties() { return new LinkedHashMap<>(userProperties); }
}
