/*
 * Stand-in for Firebase Instance ID (com.google.firebase), which is not served here and
 * needs Google services these machines lack. It keeps the API the app calls and talks to no
 * server.
 */
package com.google.firebase.iid;

/**
 * The device's push token. Without the messaging service no token is ever issued, so
 * getToken() returns null.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
