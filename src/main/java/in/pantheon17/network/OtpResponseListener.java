/*
 * Turns the OTP reply into exactly one callback call. A parsed body passes on its msg and success
 * flag. A body that fails to parse, or lacks either field, reports the raw response with false.
 */
package in.pantheon17.network;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the server's msg and success flag to the callback.
 */
class OtpResponseListener implements com.android.volley.Response.Listener<String> {

    final RegistrationApi.VolleyOtpCallback callback;
    final RegistrationApi server;

    OtpResponseListener(RegistrationApi server, RegistrationApi.VolleyOtpCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.i(RegistrationApi.TAG, "Response: " + response);
        try {
            JSONObject serverResponse = new JSONObject(response);
            // Arguments are evaluated left to right, so msg is read before success, and a body
            // missing msg goes to the catch even when success is true.
            callback.onOtpResult(serverResponse.getString("msg"), serverResponse.getBoolean("success"));
        } catch (JSONException e) {
            Log.e(RegistrationApi.TAG, "Server error");
            callback.onOtpResult(response, false);
        }
    }
}
