/*
 * Volley error listener for the feed sync request that prints and logs the failure, then reports
 * the error message to the callback with success false.
 */
package in.pantheon17.network;

import android.util.Log;

class FeedSyncErrorListener implements com.android.volley.Response.ErrorListener {

    final ServerRequest.VolleyFeedSyncCallback callback;
    final ServerRequest server;

    FeedSyncErrorListener(ServerRequest server, ServerRequest.VolleyFeedSyncCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        Log.e(ServerRequest.TAG, "Error Response: " + error.getMessage());
        // The message comes from the throwable and may be null for errors that carry none.
        callback.onFeedSynced(error.getMessage(), false);
    }
}
