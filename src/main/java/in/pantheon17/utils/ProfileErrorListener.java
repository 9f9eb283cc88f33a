/*
 * Volley error handler for the request that saves a profile without a callback: it only logs the
 * error message under the ProfileUtils tag.
 */
package in.pantheon17.utils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileErrorListener implements Response.ErrorListener {
    final ProfileUtils profileUtils;

    ProfileErrorListener(ProfileUtils profileUtils) {
        this.profileUtils = profileUtils;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(ProfileUtils.logTag, "Error Response: " + error.getMessage());
    }
}
