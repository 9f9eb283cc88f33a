package in.pantheon17.utils;

import android.util.Log;

import b.a.b.q;
import b.a.b.v;

/**
 * Network errors on the path without a callback are only logged.
 */
class ProfileErrorListener implements q.ErrorListener {
    final ProfileUtils profileUtils;

    ProfileErrorListener(ProfileUtils profileUtils) {
        this.profileUtils = profileUtils;
    }

    @Override
    public void a(v error) {
        Log.e(ProfileUtils.logTag, "Error Response: " + error.getMessage());
    }
}
