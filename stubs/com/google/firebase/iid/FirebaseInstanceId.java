// Stands in for FirebaseInstanceId: this app instance's token, made once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    // The token
    public String getToken() {
        // Never null here, while the real getToken can return null before a token exists.
        return token;
    }
}
