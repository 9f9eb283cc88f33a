/*
 * Handles the all-teams reply. A true success flag sends the data array to
 * TeamContract.insertTeams and then reports success to the callback. A false flag, or a body that
 * cannot be parsed, reports failure with the raw response. The callback is told once in each of
 * these paths, and success only after the insert returns.
 */
package in.pantheon17.network;

import android.util.Log;

import in.pantheon17.data.TeamContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores every team in the reply (a known team's row is overwritten), then reports it.
 */
class FetchAllTeamsResponseListener implements com.android.volley.Response.Listener<String> {

    final ServerRequest.VolleyFetchAllTeamsCallback callback;
    final ServerRequest server;

    FetchAllTeamsResponseListener(ServerRequest server, ServerRequest.VolleyFetchAllTeamsCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.i(ServerRequest.TAG, "Response: " + response);
        try {
            JSONObject serverResponse = new JSONObject(response);
            if (!serverResponse.getBoolean("success")) {
                callback.onAllTeamsFetched(response, false);
                return;
            }
            TeamContract.insertTeams(server.context, serverResponse.getJSONArray("data"));
            callback.onAllTeamsFetched(response, true);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onAllTeamsFetched(response, false);
        }
    }
}
