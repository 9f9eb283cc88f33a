/*
 * Handles the reply to the all-events request. The body is parsed as JSON and, when its success
 * flag is true, the data array goes to EventRepository. A false flag stores nothing, and a body
 * that fails to parse or lacks a field only prints the stack trace.
 */
package in.pantheon17.network;

import android.util.Log;

import in.pantheon17.data.EventRepository;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores every event of a successful reply; the repository keeps each stored subscription.
 */
class AllEventsListener implements com.android.volley.Response.Listener<String> {

    final ServerRequest server;

    AllEventsListener(ServerRequest server) {
        this.server = server;
    }

    @Override
    public void onResponse(String response) {
        Log.i(ServerRequest.TAG, "Response: " + response);
        try {
            JSONObject serverResponse = new JSONObject(response);
            if (serverResponse.getBoolean("success"))
                EventRepository.insertEventsFromJson(server.context, serverResponse.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
