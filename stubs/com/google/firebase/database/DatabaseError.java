// Stands in for the realtime database's read error (DatabaseError).
package com.google.firebase.database;

public abstract class DatabaseError {
    public abstract Throwable toException();
}
