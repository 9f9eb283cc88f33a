/*
 * Turns the team registration result from ServerRequest into a toast on EventRegistrationActivity.
 * Success only shows a confirmation; failure maps the return code to a message and shows the form
 * again so the user can correct it.
 */
package in.pantheon17.ui;

import android.widget.Toast;

import org.json.JSONObject;

import in.pantheon17.network.ServerRequest;

class TeamRegistrationCallback implements ServerRequest.VolleyRegisterTeamCallback {

    final EventRegistrationActivity activity;

    TeamRegistrationCallback(EventRegistrationActivity eventRegistrationActivity) {
        this.activity = eventRegistrationActivity;
    }

    @Override
    public void onRegistered(int returnCode, JSONObject result, boolean success) {

        // On success the form is not shown again.
        if (success) {
            Toast.makeText(this.activity, "Registration Successful!", Toast.LENGTH_SHORT).show();
        } else {
            String message = "";
            // Known codes get specific texts: 401 gives the team-name-taken message and 404 the
            // member-not-found one. Any other code falls to the generic message, and the result
            // JSON is not read.
            switch (returnCode) {
                case 666:
                    message = "Could not connect to the server. Try again later.";
                    break;
                case 100:
                    message = "Something went wrong with the server. Try again later.";
                    break;
                case 300:
                    message = "Duplicate members";
                    break;
                case 401:
                    message = "Team already exists. Try another name.";
                    break;
                case 402:
                    message = "One or more member(s) has already registered for this event.";
                    break;
                case 404:
                    message = "One or more member(s) not found!";
                    break;
                default:
                    message = "Something went wrong";
                    break;
            }
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            this.activity.showForm();
        }
    }
}
