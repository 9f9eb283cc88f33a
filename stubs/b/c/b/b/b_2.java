// Stands in for the realtime database's read error (DatabaseError).
package b.c.b.b;

public class b_2 {
    private final Throwable cause;

    b_2(Throwable cause) {
        this.cause = cause;
    }

    public Throwable b() {
        return cause;
    }
}
