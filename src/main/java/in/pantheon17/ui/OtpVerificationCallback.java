/*
 * Handles the OTP check result from RegistrationApi: success logs and moves RegistrationActivity
 * to step 3, and failure logs the server text, shows a fixed error toast and hides the progress
 * indicator.
 */
package in.pantheon17.ui;

import android.util.Log;
import android.widget.Toast;

import in.pantheon17.network.RegistrationApi;

class OtpVerificationCallback implements RegistrationApi.VolleyOtpCallback {

    final RegistrationActivity activity;

    OtpVerificationCallback(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onOtpResult(String result, boolean succeeded) {
        if (succeeded) {
            Log.i(RegistrationActivity.TAG, "otp verification successful");
            this.activity.goToStep(3);
            return;
        }
        Log.e(RegistrationActivity.TAG, "Error Status : " + result);
        // The server text is only logged, never shown.
        Toast.makeText(this.activity, "OTP Verification Error", Toast.LENGTH_SHORT).show();
        this.activity.hideProgress();
    }
}
