/*
 * Error side of registration: the Volley error is logged under RegistrationApi's tag, and the
 * callback is told the request failed with a null id, so the id is null whenever success is false.
 */
package in.pantheon17.network;

import android.util.Log;

/**
 * Request errors report the string "666" with success false and no id, like CaptchaErrorListener.
 */
class RegistrationErrorListener implements com.android.volley.Response.ErrorListener {

    final RegistrationApi.VolleyRegistrationCallback callback;
    final RegistrationApi server;

    RegistrationErrorListener(RegistrationApi server, RegistrationApi.VolleyRegistrationCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(RegistrationApi.TAG, "Error Response: " + error.getMessage());
        callback.onRegistrationResult("666", false, null);
    }
}
