/*
 * Form request for one team's data: the constructor stores the event and team names with the
 * owning ServerRequest, and getParams sends them as eventName and teamName.
 */
package in.pantheon17.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one team of one event, named by the form parameters below.
 */
class TeamDataRequest extends com.android.volley.toolbox.StringRequest {

    final ServerRequest server;
    final String eventName, teamName;

    TeamDataRequest(ServerRequest server, int method, String url, Listener<String> listener,
                    ErrorListener errorListener, String eventName, String teamName) {
        super(method, url, listener, errorListener);
        this.server = server;
        this.eventName = eventName;
        this.teamName = teamName;
    }

    /**
     * The names are sent exactly as given; nothing here trims or checks them.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("eventName", eventName);
        params.put("teamName", teamName);
        return params;
    }
}
