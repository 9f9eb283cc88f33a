/*
 * Handles the final registration result: success stores the returned pantheonId on
 * RegistrationActivity and then moves to step 4, and failure logs the server text and hides
 * progress without any toast.
 */
package in.pantheon17.ui;

import android.util.Log;

import in.pantheon17.network.RegistrationApi;

class RegistrationSuccessCallback implements RegistrationApi.VolleyRegistrationCallback {

    final RegistrationActivity activity;

    RegistrationSuccessCallback(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onRegistrationResult(String result, boolean success, String pantheonId) {
        if (success) {
            Log.i(RegistrationActivity.TAG, "Applicant Registration successful!");
            // Stored before goToStep(4) runs.
            this.activity.pantheonId = pantheonId;
            this.activity.goToStep(4);
            return;
        }
        Log.e(RegistrationActivity.TAG, "Error Status : " + result);
        this.activity.hideProgress();
    }
}
