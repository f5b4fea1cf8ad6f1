/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
 * served here and needs Google services these machines lack. Data is kept in memory for the life
 * of the process; nothing reaches a server.
 */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The data at a location as it was when the snapshot was taken.
 */
public class DataSnapshot {

    private final String key;
    // Leaf values below this location by relative path ("" for a leaf here).
    private final Map<String, Object> leaves;

    DataSnapshot(String key, Map<String, Object> leaves) {
        this.key = key;
        this.leaves = leaves;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        String relative = DatabaseReference.normalize(path);
        Map<String, Object> below = new HashMap<>();
        for (Map.Entry<String, Object> entry : leaves.entrySet()) {
            String at = entry.getKey();
            if (at.equals(relative)) {
                below.put("", entry.getValue());
            } else if (at.startsWith(relative + "/")) {
                below.put(at.substring(relative.length() + 1), entry.getValue());
            }
        }
        return new DataSnapshot(relative.substring(relative.lastIndexOf('/') + 1), below);
    }

    /**
     * A leaf value (String, Long, Double, Boolean), a Map of the children, or null when there is
     * no data here.
     */
    public Object getValue() {
        if (leaves.containsKey("")) {
            return leaves.get("");
        }
        if (leaves.isEmpty()) {
            return null;
        }
        Map<String, Object> tree = new TreeMap<>();
        for (String at : leaves.keySet()) {
            String first = at.contains("/") ? at.substring(0, at.indexOf('/')) : at;
            if (!tree.containsKey(first)) {
                tree.put(first, child(first).getValue());
            }
        }
        return tree;
    }
}
