/*
 * Stand-in for Firebase Instance ID (com.google.firebase), which is not served here and
 * needs Google services these machines lack. It keeps the API the app calls and talks to no
 * server.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * The device's push token. Without the token service it is made here: the first time it is asked
 * for (FirebaseApp does on start), a new random token is kept in the app's preferences and the
 * app's service for INSTANCE_ID_EVENT is started, which calls its onTokenRefresh.
 */
public class FirebaseInstanceId {

    static final String TOKEN_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
            context.startService(new Intent(TOKEN_EVENT).setPackage(context.getPackageName()));
        }
        return token;
    }
}
