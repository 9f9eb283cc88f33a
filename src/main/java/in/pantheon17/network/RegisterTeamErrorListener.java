/*
 * Volley error listener for team registration that prints and logs the error, then reports failure
 * to the callback.
 */
package in.pantheon17.network;

import android.util.Log;

class RegisterTeamErrorListener implements com.android.volley.Response.ErrorListener {

    final ServerRequest.VolleyRegisterTeamCallback callback;
    final ServerRequest server;

    RegisterTeamErrorListener(ServerRequest server, ServerRequest.VolleyRegisterTeamCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        Log.e(ServerRequest.TAG, "Error Response: " + error.getMessage());
        // No response object exists on this path, so null is passed along with the fixed code 666
        // and success false.
        callback.onRegistered(666, null, false);
    }
}
