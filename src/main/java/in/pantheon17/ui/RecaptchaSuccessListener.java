package in.pantheon17.ui;

import b.c.a.a.e.d_2.RecaptchaTokenResponse;
import b.c.a.a.f.b_2;

class RecaptchaSuccessListener implements b_2<RecaptchaTokenResponse> {

    final RegistrationClickListener owner;

    RecaptchaSuccessListener(RegistrationClickListener registrationClickListener) {
        this.owner = registrationClickListener;
    }

    @Override
    public void a(RecaptchaTokenResponse recaptchaTokenResponse) {
        String tokenResult = recaptchaTokenResponse.b();
        // An empty token stops here with no message; only a non-empty one goes on to verifyOtp.
        if (!tokenResult.isEmpty()) {
            owner.activity.verifyOtp(tokenResult);
        }
    }
}
