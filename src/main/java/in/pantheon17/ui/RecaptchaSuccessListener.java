/*
 * Receives the reCAPTCHA token and hands a non-empty one to RegistrationActivity.verifyOtp through
 * the owning click listener; an empty token is dropped without feedback. The progress indicator
 * was already hidden by the click listener.
 */
package in.pantheon17.ui;

import com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class RecaptchaSuccessListener implements OnSuccessListener<RecaptchaTokenResponse> {

    final RegistrationClickListener owner;

    RecaptchaSuccessListener(RegistrationClickListener registrationClickListener) {
        this.owner = registrationClickListener;
    }

    @Override
    public void onSuccess(RecaptchaTokenResponse recaptchaTokenResponse) {
        String tokenResult = recaptchaTokenResponse.getTokenResult();
        if (!tokenResult.isEmpty()) {
            owner.activity.verifyOtp(tokenResult);
        }
    }
}
