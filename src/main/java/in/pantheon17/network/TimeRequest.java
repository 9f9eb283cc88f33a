/*
 * Form request for the feed sync: the cutoff handed to the constructor is sent as the single form
 * field time, still as a string, so its format is whatever the caller supplies.
 */
package in.pantheon17.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the announcements newer than the given epoch milliseconds.
 */
class TimeRequest extends com.android.volley.toolbox.StringRequest {

    final ServerRequest server;
    final String latestTimeStamp;

    TimeRequest(ServerRequest server, int method, String url, Listener<String> listener,
                ErrorListener errorListener, String latestTimeStamp) {
        super(method, url, listener, errorListener);
        this.server = server;
        this.latestTimeStamp = latestTimeStamp;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("time", latestTimeStamp);
        return params;
    }
}
