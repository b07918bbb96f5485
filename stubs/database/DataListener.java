// Stand-in for Firebase Realtime Database's ValueEventListener, under the name BeginActivity uses.
package database;

import com.google.firebase.database.DataSnapshot;

public interface DataListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DataError error);
}
