/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
 * served here and needs Google services these machines lack. Data is kept in memory for the life
 * of the process; nothing reaches a server.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * A location in the database. Listeners are told on the main thread, as with the real database.
 */
public class DatabaseReference {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandomChars = new int[12];

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * The last part of the path, or null for the root.
     */
    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        String child = normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * A child with a new unique key; keys made later sort after earlier ones.
     */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    /**
     * Writes each value under its child key, leaving other children as they are. Listeners see
     * the whole update at once.
     */
    public void updateChildren(Map<String, Object> update) {
        List<Runnable> events = new ArrayList<>();
        synchronized (database) {
            // Which children of each listened location this update touches, and whether they
            // existed before.
            Map<Map.Entry<String, ChildEventListener>, Map<String, Boolean>> touched = new HashMap<>();
            for (String key : update.keySet()) {
                String at = child(key).path;
                for (Map.Entry<String, ChildEventListener> listener : database.childListeners) {
                    String base = listener.getKey();
                    String prefix = base.isEmpty() ? "" : base + "/";
                    if (at.startsWith(prefix) && at.length() > prefix.length()) {
                        String rest = at.substring(prefix.length());
                        String childKey = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
                        Map<String, Boolean> children = touched.get(listener);
                        if (children == null) {
                            children = new HashMap<>();
                            touched.put(listener, children);
                        }
                        if (!children.containsKey(childKey)) {
                            children.put(childKey, !leavesAt(prefix + childKey).isEmpty());
                        }
                    }
                }
            }
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                write(child(entry.getKey()).path, entry.getValue());
            }
            for (Map.Entry<Map.Entry<String, ChildEventListener>, Map<String, Boolean>> listened : touched.entrySet()) {
                final ChildEventListener listener = listened.getKey().getValue();
                String base = listened.getKey().getKey();
                for (Map.Entry<String, Boolean> child : listened.getValue().entrySet()) {
                    String childPath = base.isEmpty() ? child.getKey() : base + "/" + child.getKey();
                    final DataSnapshot snapshot = new DataSnapshot(child.getKey(), leavesAt(childPath));
                    final boolean existed = child.getValue();
                    final boolean exists = snapshot.getValue() != null;
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            if (!existed && exists) {
                                listener.onChildAdded(snapshot, null);
                            } else if (existed && exists) {
                                listener.onChildChanged(snapshot, null);
                            } else if (existed) {
                                listener.onChildRemoved(snapshot);
                            }
                        }
                    });
                }
            }
        }
        post(events);
    }

    /**
     * Starts telling the listener about this location's children; it is first told about each
     * child already there, in key order.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (database) {
            database.childListeners.add(new AbstractMap.SimpleImmutableEntry<>(path, listener));
            String prefix = path.isEmpty() ? "" : path + "/";
            TreeSet<String> children = new TreeSet<>();
            for (String at : database.values.keySet()) {
                if (at.startsWith(prefix) && at.length() > prefix.length()) {
                    String rest = at.substring(prefix.length());
                    children.add(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
                }
            }
            String previous = null;
            for (String child : children) {
                final DataSnapshot snapshot = new DataSnapshot(child, leavesAt(prefix + child));
                final String previousChild = previous;
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildAdded(snapshot, previousChild);
                    }
                });
                previous = child;
            }
        }
        post(events);
        return listener;
    }

    /**
     * Tells the listener once about the data at this location, as it is now.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (database) {
            snapshot = new DataSnapshot(getKey(), leavesAt(path));
        }
        List<Runnable> events = new ArrayList<>();
        events.add(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
        post(events);
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            Iterator<Map.Entry<String, ChildEventListener>> listeners = database.childListeners.iterator();
            while (listeners.hasNext()) {
                Map.Entry<String, ChildEventListener> entry = listeners.next();
                if (entry.getKey().equals(path) && entry.getValue() == listener) {
                    listeners.remove();
                }
            }
        }
    }

    // Copy of the leaves at and below a full path, keyed relative to it.
    private Map<String, Object> leavesAt(String at) {
        Map<String, Object> leaves = new HashMap<>();
        for (Map.Entry<String, Object> entry : database.values.entrySet()) {
            String key = entry.getKey();
            if (key.equals(at)) {
                leaves.put("", entry.getValue());
            } else if (key.startsWith(at + "/")) {
                leaves.put(key.substring(at.length() + 1), entry.getValue());
            }
        }
        return leaves;
    }

    private void write(String at, Object value) {
        // Replace what was there, including anything below it.
        Iterator<String> keys = database.values.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals(at) || key.startsWith(at + "/")) {
                keys.remove();
            }
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                database.values.put(at, System.currentTimeMillis());
                return;
            }
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                write(at + "/" + entry.getKey(), entry.getValue());
            }
        } else if (value instanceof Integer) {
            // Whole numbers come back as Long, as from the real database.
            database.values.put(at, ((Integer) value).longValue());
        } else if (value != null) {
            database.values.put(at, value);
        }
    }

    private static void post(List<Runnable> events) {
        if (events.isEmpty()) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable event : events) {
            handler.post(event);
        }
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (out.length() > 0) {
                    out.append('/');
                }
                out.append(part);
            }
        }
        return out.toString();
    }

    // 8 characters of time followed by 12 random ones; within one millisecond the random part is
    // counted up, so ids stay in creation order.
    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean duplicateTime = now == lastPushTime;
        lastPushTime = now;
        char[] timeChars = new char[8];
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
            now = now / 64;
        }
        StringBuilder id = new StringBuilder(new String(timeChars));
        if (!duplicateTime) {
            for (int i = 0; i < 12; i++) {
                lastRandomChars[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandomChars[i] == 63) {
                lastRandomChars[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandomChars[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id.append(PUSH_CHARS.charAt(lastRandomChars[i]));
        }
        return id.toString();
    }
}
