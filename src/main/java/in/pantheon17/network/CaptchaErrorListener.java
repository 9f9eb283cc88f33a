/*
 * Volley error listener for the captcha request that logs the failure and reports it to the
 * callback.
 */
package in.pantheon17.network;

import android.util.Log;

class CaptchaErrorListener implements com.android.volley.Response.ErrorListener {

    final RegistrationApi.VolleyCaptchaCallback callback;
    final RegistrationApi server;

    CaptchaErrorListener(RegistrationApi server, RegistrationApi.VolleyCaptchaCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(RegistrationApi.TAG, "Error Response: " + error.getMessage());
        // The error's message is only logged; the callback receives the fixed code "666" with
        // success false.
        callback.onCaptchaResult("666", false);
    }
}
