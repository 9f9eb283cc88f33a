/*
 * Volley error listener for the all-teams request that logs the error and passes its message to
 * the callback with success false.
 */
package in.pantheon17.network;

import android.util.Log;

class FetchAllTeamsErrorListener implements com.android.volley.Response.ErrorListener {

    final ServerRequest.VolleyFetchAllTeamsCallback callback;
    final ServerRequest server;

    FetchAllTeamsErrorListener(ServerRequest server, ServerRequest.VolleyFetchAllTeamsCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(ServerRequest.TAG, "Error Response: " + error.getMessage());
        // No stack trace is printed on this path, and the message may be null.
        callback.onAllTeamsFetched(error.getMessage(), false);
    }
}
