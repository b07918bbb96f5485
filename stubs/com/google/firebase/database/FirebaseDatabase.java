// Stand-in for Firebase Realtime Database (no Firebase server here): the tree is read from the
// JSON file named by the system property "firebase.database.file" (default stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * The root of the local file, with no server connection.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
