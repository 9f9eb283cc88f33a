/*
 * Logs out by clearing both the in-memory UserProfile flag and the stored user_logged_in
 * preference, then relaunches ProfileActivity so updateView shows the login page.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import in.pantheon17.e.UserProfile;

class LogoutListener implements View.OnClickListener {
    final ProfileActivity activity;

    LogoutListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserProfile.setLoggedIn(false);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("user_logged_in", false).commit();
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
