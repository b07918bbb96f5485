// Stand-in for Firebase Realtime Database's DatabaseError, under the name BeginActivity uses.
package database;

public class DataError {
}
