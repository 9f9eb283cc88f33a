// Stands in for the realtime database's generic type indicator (GenericTypeIndicator).
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
