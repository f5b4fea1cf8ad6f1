/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
 * served here and needs Google services these machines lack. Data is kept in memory for the life
 * of the process; nothing reaches a server.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Placeholders the server replaces when writing.
 */
public class ServerValue {

    /**
     * Replaced by the write time (ms since the epoch).
     */
    public static final Map<String, String> TIMESTAMP;

    static {
        Map<String, String> timestamp = new HashMap<>();
        timestamp.put(".sv", "timestamp");
        TIMESTAMP = Collections.unmodifiableMap(timestamp);
    }
}
