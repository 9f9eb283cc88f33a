// Stands in for Play services' OnSuccessListener.
package b.c.a.a.f;

public interface b_2<T> {
    void a(T result);
}
