/*
 * Receives the result of ProfileUtils.verifyApplicant for a login attempt. On success it stores
 * the logged-in flag, resets the login form, marks the user in the Firebase database and
 * relaunches ProfileActivity so it redraws; on failure it shows a toast chosen by the status and
 * restores the submit button.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import in.pantheon17.e.UserProfile;
import in.pantheon17.utils.ProfileUtils;

class LoginCallback implements ProfileUtils.VolleyAuthenticationCallback {

    final ProfileActivity activity;
    final String userId;

    LoginCallback(ProfileActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;

    }

    @Override
    public void onResult(String status, boolean isSuccess) {
        if (isSuccess) {
            Log.i("ProfileActivity", "User Login successful!");
            // commit() writes synchronously, so ProfileActivity.onCreate after the relaunch
            // already reads user_logged_in as true.
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("user_logged_in", true).commit();
            UserProfile.setLoggedIn(true);
            activity.hideLoginProgress();
            activity.binding.loginContent.emailEditText.setText("");
            activity.binding.loginContent.idEditText.setText("");
            // userId already matched ProfileActivity's id pattern, so substring(5) drops the
            // five-character prefix: "PA17/12345" gives key "loginData/12345".
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("loginData/"+userId.substring(5)).setValue(true);
            activity.startActivity(new Intent(activity, ProfileActivity.class));
        } else {
            Log.e("ProfileActivity", "Error Status : " + status);
            // Only status "404" is reported as a wrong id/email pair; every other failure is shown
            // as a connection problem.
            Toast.makeText(activity, TextUtils.equals(status, "404") ?
                    "Incorrect Pantheon id and/or email address" :
                    "Can't connect right now. Try again later.", Toast.LENGTH_SHORT).show();
            activity.hideLoginProgress();
        }
    }
}
