/*
 * Handles a single-team reply. When the success flag is true, the team object goes to
 * TeamContract.insertTeam and the callback hears true. For result jobs, it then asks ProfileUtils
 * to notify, using the event id, position and time from the job's Bundle. A false flag, or a
 * failure while parsing or inserting, reports false with the raw response and sends no
 * notification.
 */
package in.pantheon17.network;

import android.os.Bundle;
import android.util.Log;

import in.pantheon17.data.TeamContract;
import in.pantheon17.utils.ProfileUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the team from the reply and reports it; for a result job it also tells the user when the
 * team is theirs.
 */
class TeamDataListener implements com.android.volley.Response.Listener<String> {

    final ServerRequest.VolleyFetchTeamDataCallback callback;
    final ServerRequest server;
    final String eventName, teamName;
    final boolean enableNotification;
    /**
     * These are the job extras, read only when the notification is enabled.
     */
    final Bundle args;

    TeamDataListener(ServerRequest server, ServerRequest.VolleyFetchTeamDataCallback callback, String eventName,
                     String teamName, boolean enableNotification, Bundle args) {
        this.server = server;
        this.callback = callback;
        this.eventName = eventName;
        this.teamName = teamName;
        this.enableNotification = enableNotification;
        this.args = args;
    }

    @Override
    public void onResponse(String response) {
        Log.i(ServerRequest.TAG, "Response: " + response);
        try {
            JSONObject serverResponse = new JSONObject(response);
            if (!serverResponse.getBoolean("success")) {
                callback.onTeamDataFetched(response, false);
                return;
            }
            // The team is stored before the callback, so a caller reacting to true finds it
            // already saved.
            TeamContract.insertTeam(server.context, serverResponse.getJSONObject("data"));
            callback.onTeamDataFetched(response, true);
            // The event key names the preference that holds the user's team for that event.
            if (enableNotification)
                new ProfileUtils(server.context).notifyResult(args.getString("eventId"), teamName, eventName,
                        args.getString("position"), args.getString("time"));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onTeamDataFetched(response, false);
        }
    }
}
