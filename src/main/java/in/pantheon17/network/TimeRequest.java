package in.pantheon17.network;

import b.a.b.q.ErrorListener;
import b.a.b.q.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the announcements newer than the given epoch milliseconds.
 */
class TimeRequest extends b.a.b.a.m {

    final ServerRequest server;
    final String latestTimeStamp;

    TimeRequest(ServerRequest server, int method, String url, Listener<String> listener,
                ErrorListener errorListener, String latestTimeStamp) {
        super(method, url, listener, errorListener);
        this.server = server;
        this.latestTimeStamp = latestTimeStamp;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("time", latestTimeStamp);
        return params;
    }
}
