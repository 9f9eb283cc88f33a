// Stands in for the realtime database's reference to one path (DatabaseReference).
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    // Adds a value listener: told the current value at once, then on every change
    public void addValueEventListener(ValueEventListener listener) {
        // Returns nothing here, while the library returns the listener and its setValue returns a
        // Task.
        database.listen(path, listener);
    }

    // Removes a value listener added above
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    // Sets the value at this path
    public void setValue(Object value) {
        database.set(path, value);
    }
}
