/*
 * Error side of the team fetch: it logs under ServerRequest's tag and hands error.getMessage(),
 * which can be null, to the callback as the result text with success false.
 */
package in.pantheon17.network;

import android.util.Log;

/**
 * Passes the error message in place of a response body, with success false.
 */
class TeamDataErrorListener implements com.android.volley.Response.ErrorListener {

    final ServerRequest.VolleyFetchTeamDataCallback callback;
    final ServerRequest server;

    TeamDataErrorListener(ServerRequest server, ServerRequest.VolleyFetchTeamDataCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(ServerRequest.TAG, "Error Response: " + error.getMessage());
        callback.onTeamDataFetched(error.getMessage(), false);
    }
}
