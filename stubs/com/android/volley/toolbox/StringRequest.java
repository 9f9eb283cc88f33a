// Stands in for the HTTP library's StringRequest: the answer as text, form parameters from getParams().
package com.android.volley.toolbox;

import com.android.volley.Response;

public class StringRequest extends com.android.volley.Request<String> {

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected String parse(String response) {
        return response;
    }
}
