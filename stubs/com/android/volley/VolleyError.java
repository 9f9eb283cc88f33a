// Stands in for the HTTP library's VolleyError: a request that failed or got an answer outside 2xx.
package com.android.volley;

public class VolleyError extends Exception {

    /**
     * Package-private here, while Volley's VolleyError constructors are public.
     */
    VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
