/*
 * Turns the registration reply into exactly one callback call. The success flag is read first,
 * then msg, and the id is read only when success is true. A parse failure or a missing field
 * reports the raw response, false and no id. So even a reply marked successful that lacks an id
 * counts as a failure.
 */
package in.pantheon17.network;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the server's msg and success flag to the callback, with the new applicant's id on success.
 */
class RegistrationResponseListener implements com.android.volley.Response.Listener<String> {

    final RegistrationApi.VolleyRegistrationCallback callback;
    final RegistrationApi server;

    RegistrationResponseListener(RegistrationApi server, RegistrationApi.VolleyRegistrationCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.i(RegistrationApi.TAG, "Response: " + response);
        try {
            JSONObject serverResponse = new JSONObject(response);
            boolean success = serverResponse.getBoolean("success");
            callback.onRegistrationResult(serverResponse.getString("msg"), success,
                    success ? serverResponse.getString("id") : null);
        } catch (JSONException e) {
            Log.e(RegistrationApi.TAG, "Server error");
            callback.onRegistrationResult(response, false, null);
        }
    }
}
