// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the JSON data file.
// addListenerForSingleValueEvent reads the file once and delivers on the main thread: onDataChange with the node
// at the path, onCancelled when the file is missing or not JSON.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /**
     * A name holding "/" stays one key here, while Firebase splits it into path segments.
     */
    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(childPath);
    }

    /**
     * Rereads the file on each call, with no cache or sync. Only a missing or non-JSON file gives
     * onCancelled.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object node;
        try {
            String file = System.getProperty("firebase.database.file", "stubs/database.json");
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String name : path) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
            }
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            });
            return;
        }
        final DataSnapshot snapshot = new DataSnapshot(node);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
