// Stands in for the HTTP library's VolleyError: a request that failed or got an answer outside 2xx.
package b.a.b;

public class v extends Exception {

    v(String message, Throwable cause) {
        super(message, cause);
    }
}
