package in.pantheon17.network;

import b.a.b.q.ErrorListener;
import b.a.b.q.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one event by the id it carries.
 */
class EventRequest extends b.a.b.a.m {

    final String eventId;

    EventRequest(int method, String url, Listener<String> listener, ErrorListener errorListener, String eventId) {
        super(method, url, listener, errorListener);
        this.eventId = eventId;
    }

    // Form parameters sent with the request
    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", eventId);
        return params;
    }
}
