// Stand-in for Firebase Cloud Messaging: keeps the subscribed topics.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Only recorded; real FCM subscribes asynchronously via a Task.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
