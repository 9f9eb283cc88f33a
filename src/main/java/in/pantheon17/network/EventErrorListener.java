package in.pantheon17.network;

import android.util.Log;

/**
 * Event fetch failures are only logged; the stored events stay as they are.
 */
class EventErrorListener implements b.a.b.q.ErrorListener {

    @Override
    public void a(b.a.b.v error) {
        Log.e(ServerRequest.TAG, "Error Response: " + error.getMessage());
    }
}
