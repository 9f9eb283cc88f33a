// Stands in for FirebaseMessaging: topic subscription (delivering a topic's messages is the host's part).
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    // Subscribes to a topic
    public void subscribeToTopic(String topic) {
        // Only logs here, while the library registers the subscription with the server.
        Log.i("FirebaseMessaging", "Subscribed to topic " + topic);
    }
}
