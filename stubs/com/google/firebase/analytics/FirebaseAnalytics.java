/*
 * Stand-in for Firebase Analytics (com.google.firebase), which is not served here and
 * needs Google services these machines lack. It keeps the API the app calls and talks to no
 * server.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Event logging. Without the analytics service, events are only written to the debug log.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (Log.isLoggable("FA", Log.DEBUG)) {
            Log.d("FA", "event " + name + " " + params);
        }
    }

    /**
     * Names of the standard events.
     */
    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String ADD_TO_WISHLIST = "add_to_wishlist";
        public static final String BEGIN_CHECKOUT = "begin_checkout";

        protected Event() {
        }
    }

    /**
     * Names of the standard event parameters.
     */
    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        protected Param() {
        }
    }
}
