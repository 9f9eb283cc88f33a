/*
 * Volley success listener for the captcha request that parses the body as JSON and hands the
 * server's msg and success flag to the callback.
 */
package in.pantheon17.network;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class CaptchaResponseListener implements com.android.volley.Response.Listener<String> {

    final RegistrationApi.VolleyCaptchaCallback callback;
    final RegistrationApi server;

    CaptchaResponseListener(RegistrationApi server, RegistrationApi.VolleyCaptchaCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.i(RegistrationApi.TAG, "Response: " + response);
        JSONObject serverResponse;
        try {
            serverResponse = new JSONObject(response);
            // Both success and msg are required. If either is missing, or the body is not a JSON
            // object, the catch runs instead.
            boolean success = serverResponse.getBoolean("success");
            String data = serverResponse.getString("msg");
            callback.onCaptchaResult(data, success);
        } catch (JSONException e) {
            Log.e(RegistrationApi.TAG, "Server error");
            e.printStackTrace();
            // On a parse failure the raw body text is passed on as the message with success false,
            // so the callback fires once on either path.
            callback.onCaptchaResult(response, false);
        }
    }
}
