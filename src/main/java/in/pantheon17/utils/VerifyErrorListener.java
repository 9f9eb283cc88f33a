package in.pantheon17.utils;

import android.util.Log;

import b.a.b.q;
import b.a.b.v;

/**
 * Reports network errors to the same callback as a failure and passes the error message.
 */
class VerifyErrorListener implements q.ErrorListener {
    final ProfileUtils profileUtils;
    final ProfileUtils.VolleyAuthenticationCallback callback;

    VerifyErrorListener(ProfileUtils profileUtils, ProfileUtils.VolleyAuthenticationCallback callback) {
        this.profileUtils = profileUtils;
        this.callback = callback;
    }

    @Override
    public void a(v error) {
        Log.e(ProfileUtils.logTag, "Error Response: " + error.getMessage());
        this.callback.onResult(error.getMessage(), false);
    }
}
