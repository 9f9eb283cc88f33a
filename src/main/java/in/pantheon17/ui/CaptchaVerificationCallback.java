/*
 * Handles the captcha check result from RegistrationApi: success moves RegistrationActivity to
 * step 2, and failure logs the server text, shows a toast and hides the progress indicator.
 */
package in.pantheon17.ui;

import android.util.Log;
import android.widget.Toast;

import in.pantheon17.network.RegistrationApi;

class CaptchaVerificationCallback implements RegistrationApi.VolleyCaptchaCallback {

    final RegistrationActivity activity;

    CaptchaVerificationCallback(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onCaptchaResult(String result, boolean succeeded) {
        if (succeeded) {
            Log.i(RegistrationActivity.TAG, "Captcha successfully verified!");
            this.activity.goToStep(2);
            return;
        }
        Log.e(RegistrationActivity.TAG, "Error Status : " + result);
        // Only this exact text becomes "Already registered!"; any other failure text, null
        // included, gets the generic retry message.
        if ("applicant already registered".equals(result)) {
            result = "Already registered!";
        } else {
            result = "Can't connect right now, try again later";
        }
        Toast.makeText(this.activity, result, Toast.LENGTH_SHORT).show();
        this.activity.hideProgress();
    }
}
