/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
 * served here and needs Google services these machines lack. Data is kept in memory for the life
 * of the process; nothing reaches a server.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The database of the process: a tree of values addressed by slash-separated paths.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    // Leaf values by full path ("chat/abc/msg"); a map value is stored as its leaves.
    final Map<String, Object> values = new HashMap<>();
    // Child listeners with the path they listen at.
    final List<Map.Entry<String, ChildEventListener>> childListeners = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }
}
