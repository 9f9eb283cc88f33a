package in.pantheon17.network;

import android.util.Log;

/**
 * Passes the error message in place of a response body, with success false.
 */
class TeamDataErrorListener implements b.a.b.q.ErrorListener {

    final ServerRequest.VolleyFetchTeamDataCallback callback;
    final ServerRequest server;

    TeamDataErrorListener(ServerRequest server, ServerRequest.VolleyFetchTeamDataCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void a(b.a.b.v error) {
        Log.e(ServerRequest.TAG, "Error Response: " + error.getMessage());
        callback.onTeamDataFetched(error.getMessage(), false);
    }
}
