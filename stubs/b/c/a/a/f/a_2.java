// Stands in for Play services' OnFailureListener.
package b.c.a.a.f;

public interface a_2 {
    void a(Exception exception);
}
