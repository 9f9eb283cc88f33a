/*
 * Volley listener for the team registration reply that reads the success flag and statusCode from
 * the JSON body and forwards both, with the whole object, to the callback.
 */
package in.pantheon17.network;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterTeamResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final ServerRequest.VolleyRegisterTeamCallback callback;
    final ServerRequest server;

    RegisterTeamResponseListener(ServerRequest server, ServerRequest.VolleyRegisterTeamCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(ServerRequest.TAG, response.toString());
        try {
            boolean success = response.getBoolean("success");
            int code = response.getInt("statusCode");
            callback.onRegistered(code, response, success);
        } catch (JSONException e) {
            e.printStackTrace();
            // If either field is missing, the object is still forwarded, but with the fixed code
            // 100 and success false.
            callback.onRegistered(100, response, false);
        }
    }
}
