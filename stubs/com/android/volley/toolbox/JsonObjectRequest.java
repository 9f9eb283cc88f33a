// Stands in for the HTTP library's JsonObjectRequest: a JSON object sent and one read back.
package com.android.volley.toolbox;

import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends com.android.volley.Request<JSONObject> {
    private final JSONObject request;

    public JsonObjectRequest(int method, String url, JSONObject request, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.request = request;
    }

    @Override
    protected String contentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected byte[] body() {
        // A null request object sends an empty body here, while Volley's JsonRequest sends a null
        // body in that case.
        return request == null ? new byte[0] : request.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected JSONObject parse(String response) throws JSONException {
        return new JSONObject(response);
    }
}
