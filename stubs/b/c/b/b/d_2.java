// Stands in for the realtime database's reference to one path (DatabaseReference).
package b.c.b.b;

public class d_2 {
    private final f database;
    private final String path;

    d_2(f database, String path) {
        this.database = database;
        this.path = path;
    }

    // Adds a value listener: told the current value at once, then on every change
    public void a(n listener) {
        database.listen(path, listener);
    }

    // Removes a value listener added above
    public void b(n listener) {
        database.unlisten(path, listener);
    }

    // Sets the value at this path
    public void a(Object value) {
        database.set(path, value);
    }
}
