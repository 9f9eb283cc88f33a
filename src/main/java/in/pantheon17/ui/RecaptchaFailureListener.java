package in.pantheon17.ui;

import android.util.Log;

import b.c.a.a.f.a_2;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.d_2;

/**
 * Failures of the reCAPTCHA request are only logged; the user sees nothing.
 */
class RecaptchaFailureListener implements a_2 {

    final RegistrationClickListener owner;

    RecaptchaFailureListener(RegistrationClickListener registrationClickListener) {
        this.owner = registrationClickListener;
    }

    @Override
    public void a(Exception exception) {
        // b_2 exceptions log the text d_2.a gives for their code; any other exception logs its own
        // message.
        if (exception instanceof b_2) {
            String str = RegistrationActivity.TAG;
            String stringBuilder = "Error message: " +
                    d_2.a(((b_2) exception).a());
            Log.d(str, stringBuilder);
            return;
        }
        Log.d(RegistrationActivity.TAG, "Unknown type of error: " + exception.getMessage());
    }
}
