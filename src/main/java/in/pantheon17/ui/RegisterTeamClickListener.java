/*
 * Submit-button handler for the team registration form. It switches the activity into its progress
 * state and then has the activity start the registration.
 */
package in.pantheon17.ui;

import android.view.View;

class RegisterTeamClickListener implements android.view.View.OnClickListener {

    final EventRegistrationActivity activity;

    RegisterTeamClickListener(EventRegistrationActivity eventRegistrationActivity) {
        this.activity = eventRegistrationActivity;
    }

    @Override
    public void onClick(View view) {
        // Progress is shown before the request; TeamRegistrationCallback brings the form back on
        // failure.
        this.activity.showProgress();
        this.activity.registerTeam();
    }
}
