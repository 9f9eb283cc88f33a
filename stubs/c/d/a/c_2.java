// Stand-in for the Kotlin standard library's Function4: a function of four arguments.
package c.d.a;

public interface c_2<P1, P2, P3, P4, R> {
    R a(P1 p1, P2 p2, P3 p3, P4 p4);
}
