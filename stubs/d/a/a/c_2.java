// Stand-in for the fragment-stack library's fragment interface (ISupportFragment); g implements it.
package d.a.a;

public interface c_2 {
}
