// Stands in for the realtime database's snapshot of one path's value (DataSnapshot).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    // The value as the type the indicator names (objects come as Map<String, Object>)
    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> type) {
        // The indicator is ignored here, so there is no conversion, only an unchecked cast.
        return (T) value;
    }
}
