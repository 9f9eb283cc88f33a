/*
 * Cancel-button handler on the login page that opens RegistrationActivity for sign-up.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

class RegistrationNavListener implements View.OnClickListener {
    final ProfileActivity activity;
    RegistrationNavListener(ProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }
}
