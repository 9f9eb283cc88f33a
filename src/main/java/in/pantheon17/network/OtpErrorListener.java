/*
 * Error side of the OTP check: it logs the Volley error under RegistrationApi's tag and tells the
 * callback the check failed, so the caller waiting on it always gets an answer.
 */
package in.pantheon17.network;

import android.util.Log;

/**
 * Request errors report the string "666" with success false, like CaptchaErrorListener.
 */
class OtpErrorListener implements com.android.volley.Response.ErrorListener {

    final RegistrationApi.VolleyOtpCallback callback;
    final RegistrationApi server;

    OtpErrorListener(RegistrationApi server, RegistrationApi.VolleyOtpCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(RegistrationApi.TAG, "Error Response: " + error.getMessage());
        callback.onOtpResult("666", false);
    }
}
