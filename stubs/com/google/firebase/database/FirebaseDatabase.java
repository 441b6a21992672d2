/*
 * Stand-in for the Firebase client's FirebaseDatabase, which is not served here and whose service
 * can't be reached: the database lives in memory for as long as the app runs.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    /** The values under each path, by child key; TreeMap keeps them in key order. */
    private final Map<String, TreeMap<String, Object>> children = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    void set(String path, Object value) {
        int slash = path.lastIndexOf('/');
        String parent = slash < 0 ? "" : path.substring(0, slash);
        synchronized (this) {
            children.computeIfAbsent(parent, key -> new TreeMap<>()).put(path.substring(slash + 1), value);
        }
        // Runs every listener on the setting thread for any path; Firebase calls back on the main
        // thread.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    synchronized List<Object> childValues(String path) {
        TreeMap<String, Object> values = children.get(path);
        return values == null ? new ArrayList<>() : new ArrayList<>(values.values());
    }

    synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    synchronized void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
