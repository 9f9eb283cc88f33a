/*
 * Handles the reply to the callback-free applicant check: a JSON reply with success "true" is
 * saved as the user's profile, and other replies are only logged.
 */
package in.pantheon17.utils;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileSaveListener implements Response.Listener<String> {
    final ProfileUtils profileUtils;

    ProfileSaveListener(ProfileUtils profileUtils) {
        this.profileUtils = profileUtils;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // A missing success or statusCode key, or text that is not JSON, ends in the
            // JSONException catch.
            if (reply.getString("success").equals("true")) {
                Log.i(ProfileUtils.logTag, response);
                this.profileUtils.saveProfile(reply);
            } else if (reply.getString("statusCode").equals("100")) {
                Log.e(ProfileUtils.logTag, "Something went wrong at the server");
            } else {
                Log.wtf(ProfileUtils.logTag, "WTF!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
