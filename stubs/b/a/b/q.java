// Stands in for the HTTP library's Response: the listeners that get an answer or an error.
package b.a.b;

public class q {

    public interface Listener<T> {
        void a(T response);
    }

    public interface ErrorListener {
        void a(v error);
    }
}
