// Stand-in for the Kotlin standard library's Function2: a function of two arguments.
package c.d.a;

public interface b_2<P1, P2, R> {
    R a(P1 p1, P2 p2);
}
