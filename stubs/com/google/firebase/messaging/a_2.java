// Stands in for FirebaseMessaging under its short name: the same single instance.
package com.google.firebase.messaging;

public class a_2 extends FirebaseMessaging {
    public static a_2 a() {
        return (a_2) getInstance();
    }
}
