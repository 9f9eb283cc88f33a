/*
 * Error side of event requests: the message from the Volley error is written under ServerRequest's
 * tag, and no callback is told.
 */
package in.pantheon17.network;

import android.util.Log;

/**
 * Event fetch failures are only logged; the stored events stay as they are.
 */
class EventErrorListener implements com.android.volley.Response.ErrorListener {

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(ServerRequest.TAG, "Error Response: " + error.getMessage());
    }
}
