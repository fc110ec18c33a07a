/* Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging); there is no push service here. The token is a fixed local one and topic subscriptions are kept in memory. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    private FirebaseMessaging() { }

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    /** The device token; the system property jalnonix.fcmToken overrides the default. */
    public Task<String> getToken() { return Tasks.forResult(System.getProperty("jalnonix.fcmToken", "local-fcm-token")); }

    public Task<Void> subscribeToTopic(String topic) { topics.add(topic); return Tasks.forResult(null); }

    public Task<Void> unsubscribeFromTopic(String topic) { topics.remove(topic); return Tasks.forResult(null); }

    /**
     * Nothing changes here, so getToken returns the same token afterwards, whereas FCM issues a
     * new one.
     */
    public Task<Void> deleteToken() { return Tasks.forResult(null); }

    public Set<String> getSubscribedTopics() { return Collections.unmodifiableSet(topics); }
}
