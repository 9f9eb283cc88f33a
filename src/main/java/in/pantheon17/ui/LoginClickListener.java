/*
 * Submit-button handler that swaps the button for the progress bar, then runs ProfileActivity's
 * checked login.
 */
package in.pantheon17.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    LoginClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Progress is shown first because attemptLogin and LoginCallback are the places that hide
        // it again.
        activity.showLoginProgress();
        activity.attemptLogin();
    }
}
