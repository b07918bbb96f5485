// Stand-in for Firebase Realtime Database's DataSnapshot: a node of the JSON data file.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /**
     * Gives raw org.json values, not Firebase's Map and List.
     */
    public Object getValue() {
        return value;
    }
}
