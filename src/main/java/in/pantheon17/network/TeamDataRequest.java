package in.pantheon17.network;

import b.a.b.q.ErrorListener;
import b.a.b.q.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one team of one event, named by the form parameters below.
 */
class TeamDataRequest extends b.a.b.a.m {

    final ServerRequest server;
    final String eventName, teamName;

    TeamDataRequest(ServerRequest server, int method, String url, Listener<String> listener,
                    ErrorListener errorListener, String eventName, String teamName) {
        super(method, url, listener, errorListener);
        this.server = server;
        this.eventName = eventName;
        this.teamName = teamName;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("eventName", eventName);
        params.put("teamName", teamName);
        return params;
    }
}
