/*
 * Stand-in for the Firebase client's DatabaseReference: a path in the in-memory FirebaseDatabase.
 * childValues, addListener and removeListener are the stand-in's own, for its FirebaseRecyclerAdapter.
 */
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference {
    private static long lastPushKey;
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A new child whose key sorts after the key of every child pushed before it. */
    public DatabaseReference push() {
        long key;
        synchronized (DatabaseReference.class) {
            key = lastPushKey = Math.max(System.currentTimeMillis(), lastPushKey + 1);
        }
        // Keys are 16-digit millisecond counts, not Firebase's 20-character push IDs.
        return new DatabaseReference(database, path + "/" + String.format("%016d", key));
    }

    public void setValue(Object value) {
        database.set(path, value);
    }

    /** The values of this path's children, in key order. */
    public List<Object> childValues() {
        return database.childValues(path);
    }

    /** Runs listener after every value that is set from now on. */
    public void addListener(Runnable listener) {
        database.addListener(listener);
    }

    public void removeListener(Runnable listener) {
        database.removeListener(listener);
    }
}
