// Stands in for the realtime database's read error (DatabaseError).
package b.c.b.b;

public abstract class b_2 {
    public abstract Throwable b();
}
