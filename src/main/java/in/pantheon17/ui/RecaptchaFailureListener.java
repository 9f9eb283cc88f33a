/*
 * Logs why the reCAPTCHA task started by RegistrationClickListener failed, at debug level only;
 * nothing is shown to the user and the stored owner is not read here.
 */
package in.pantheon17.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;

class RecaptchaFailureListener implements OnFailureListener {

    final RegistrationClickListener owner;

    RecaptchaFailureListener(RegistrationClickListener registrationClickListener) {
        this.owner = registrationClickListener;
    }

    @Override
    public void onFailure(Exception exception) {
        // ApiExceptions log the text CommonStatusCodes gives for their code; any other exception logs its own
        // message.
        if (exception instanceof ApiException) {
            // Logs the status constant's name rather than the raw number.
            Log.d(RegistrationActivity.TAG, "Error message: " +
                    CommonStatusCodes.getStatusCodeString(((ApiException) exception).getStatusCode()));
            return;
        }
        // getMessage may be null, which logs the text "null".
        Log.d(RegistrationActivity.TAG, "Unknown type of error: " + exception.getMessage());
    }
}
