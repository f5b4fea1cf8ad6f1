/*
 * Stand-in for Firebase (com.google.firebase), which is not served here and
 * needs Google services these machines lack. It keeps the API the app calls and talks to no
 * server.
 */
package com.google.firebase;

import android.content.Context;

/**
 * The Firebase app of the process.
 */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Sets up the default app once; later calls return the same one.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context appContext = context.getApplicationContext();
            defaultApp = new FirebaseApp(appContext != null ? appContext : context);
        }
        return defaultApp;
    }
}
