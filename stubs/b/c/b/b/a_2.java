// Stands in for the realtime database's snapshot of one path's value (DataSnapshot).
package b.c.b.b;

public class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    // The value as the type the indicator names (objects come as Map<String, Object>)
    @SuppressWarnings("unchecked")
    public <T> T a(g<T> type) {
        return (T) value;
    }
}
