/*
 * Turns the verifyApplicant reply into a callback result: a JSON reply with success "true" is
 * saved as the profile and reported with the raw reply and true.
 */
package in.pantheon17.utils;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyResponseListener implements Response.Listener<String> {
    final ProfileUtils profileUtils;
    final ProfileUtils.VolleyAuthenticationCallback callback;

    VerifyResponseListener(ProfileUtils profileUtils, ProfileUtils.VolleyAuthenticationCallback callback) {
        this.profileUtils = profileUtils;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            if (reply.getString("success").equals("true")) {
                Log.i(ProfileUtils.logTag, response);
                this.profileUtils.saveProfile(reply);
                this.callback.onResult(response, true);
            } else {
                // On failure the callback gets the status code itself, for example "404" when the
                // applicant is not found; a missing statusCode key falls to the catch below.
                String statusCode = reply.getString("statusCode");
                if (statusCode.equals("404")) {
                    Log.e(ProfileUtils.logTag, "Applicant not found!");
                } else if (statusCode.equals("100")) {
                    Log.e(ProfileUtils.logTag, "Something went wrong at the server");
                } else {
                    Log.wtf(ProfileUtils.logTag, "WTF!");
                }
                this.callback.onResult(statusCode, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that is not JSON is passed back unchanged with false.
            this.callback.onResult(response, false);
        }
    }
}
