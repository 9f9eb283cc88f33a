/*
 * Volley error handler for verifyApplicant: logs the error message and reports it to the caller's
 * callback with success false, so a failed request still reaches the caller.
 */
package in.pantheon17.utils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerifyErrorListener implements Response.ErrorListener {
    final ProfileUtils profileUtils;
    final ProfileUtils.VolleyAuthenticationCallback callback;

    VerifyErrorListener(ProfileUtils profileUtils, ProfileUtils.VolleyAuthenticationCallback callback) {
        this.profileUtils = profileUtils;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(ProfileUtils.logTag, "Error Response: " + error.getMessage());
        this.callback.onResult(error.getMessage(), false);
    }
}
