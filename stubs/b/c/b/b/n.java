// Stands in for the realtime database's value listener (ValueEventListener).
package b.c.b.b;

public interface n {
    void a(a_2 snapshot);

    void a(b_2 error);
}
