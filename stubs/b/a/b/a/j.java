// Stands in for the HTTP library's JsonObjectRequest: a JSON object sent and one read back.
package b.a.b.a;

import b.a.b.q;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class j extends b.a.b.o<JSONObject> {
    private final JSONObject request;

    public j(int method, String url, JSONObject request, q.Listener<JSONObject> listener, q.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.request = request;
    }

    @Override
    protected String contentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected byte[] body() {
        return request == null ? new byte[0] : request.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected JSONObject parse(String response) throws JSONException {
        return new JSONObject(response);
    }
}
