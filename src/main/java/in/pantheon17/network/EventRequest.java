/*
 * Form request for a single event: the id given to the constructor is the only form field Volley
 * gets from getParams. The reply and any error go to the listeners passed in.
 */
package in.pantheon17.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one event by the id it carries.
 */
class EventRequest extends com.android.volley.toolbox.StringRequest {

    final String eventId;

    EventRequest(int method, String url, Listener<String> listener, ErrorListener errorListener, String eventId) {
        super(method, url, listener, errorListener);
        this.eventId = eventId;
    }

    // Form parameters sent with the request
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", eventId);
        return params;
    }
}
