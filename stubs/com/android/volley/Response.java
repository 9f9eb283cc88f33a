// Stands in for the HTTP library's Response: the listeners that get an answer or an error.
package com.android.volley;

public class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
