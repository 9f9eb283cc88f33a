/*
 * Drives the submit button of the multi-step registration screen, branching on
 * RegistrationActivity.currentStep. Step 1 validates name, email and phone, then starts a
 * reCAPTCHA check whose listeners continue the flow; step 2 reads the OTP and calls sendOtp; step
 * 3 collects profile fields, converts the year label to a digit and calls registerUser. Each
 * branch shows progress first, and every validation failure shows a toast and hides it again.
 */
package in.pantheon17.ui;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse;
import com.google.android.gms.tasks.Task;
import in.pantheon17.R;

class RegistrationClickListener implements android.view.View.OnClickListener {

    final RegistrationActivity activity;

    RegistrationClickListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showProgress();
        // Steps other than 1 to 3 do nothing and leave the progress indicator showing.
        switch (this.activity.currentStep) {
            case 1:
                // Values are copied onto the activity before validation, so they stay there even
                // when a check fails.
                this.activity.name = this.activity.binding.nameEditText.getText().toString();
                this.activity.email = this.activity.binding.emailEditText.getText().toString();
                this.activity.phoneNumber = this.activity.binding.phoneEditText.getText().toString();
                if (TextUtils.isEmpty(this.activity.name)) {
                    Toast.makeText(this.activity, "Enter your name", Toast.LENGTH_SHORT).show();
                    this.activity.hideProgress();
                    return;
                } else if (TextUtils.isEmpty(this.activity.email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(this.activity.email).matches()) {
                    Toast.makeText(this.activity, "Enter a valid email address", Toast.LENGTH_SHORT).show();
                    this.activity.hideProgress();
                    return;
                } else if (TextUtils.isEmpty(this.activity.phoneNumber) || !Pattern.matches("^[6-9][0-9]{9}$", this.activity.phoneNumber)) {
                    Toast.makeText(this.activity, "Enter a valid 10 digit phone number", Toast.LENGTH_SHORT).show();
                    this.activity.hideProgress();
                    return;
                } else {
                    // The site key comes from a string resource; both listeners are tied to the
                    // activity, so the Task API drops them when the activity stops.
                    Task<RecaptchaTokenResponse> recaptchaTask = SafetyNet.getClient(this.activity).verifyWithRecaptcha(this.activity.getString(R.string.captcha_client_key));
                    recaptchaTask.addOnSuccessListener(this.activity, new RecaptchaSuccessListener(this));
                    recaptchaTask.addOnFailureListener(this.activity, new RecaptchaFailureListener(this));
                    // Hidden right after the task starts, not when it finishes.
                    this.activity.hideProgress();
                    return;
                }
            case 2:
                this.activity.otp = this.activity.binding.otpEditText.getText().toString();
                if (TextUtils.isEmpty(this.activity.otp)) {
                    Toast.makeText(this.activity, "Enter the OTP!", Toast.LENGTH_SHORT).show();
                    this.activity.hideProgress();
                    return;
                }
                // Returns with progress still shown; it is not hidden on this path.
                this.activity.sendOtp();
                return;
            case 3:
                // Spinner items are cast to String, so these adapters must hold strings.
                this.activity.gender = (String) this.activity.binding.firstSpinner.getSelectedItem();
                this.activity.rollNumber = this.activity.binding.rollNoEditText.getText().toString();
                this.activity.year = (String) this.activity.binding.secondSpinner.getSelectedItem();
                // Maps the year label to the digit sent: "School" gives "0" and "3rd Year" gives
                // "3"; any other label yields "year error" and registration still continues.
                switch (this.activity.year) {
                    case "School":
                        this.activity.year = "0";
                        break;
                    case "1st Year":
                        this.activity.year = "1";
                        break;
                    case "2nd Year":
                        this.activity.year = "2";
                        break;
                    case "3rd Year":
                        this.activity.year = "3";
                        break;
                    case "4th Year":
                        this.activity.year = "4";
                        break;
                    case "5th Year":
                        this.activity.year = "5";
                        break;
                    default:
                        this.activity.year = "year error";
                }
                this.activity.collegeName = (String) this.activity.binding.thirdSpinner.getSelectedItem();
                // State and city are the same fixed values for every applicant.
                this.activity.state = "Jharkhand";
                this.activity.city = "Ranchi";
                if (TextUtils.isEmpty(this.activity.rollNumber)) {
                    Toast.makeText(this.activity, "Enter your roll number", Toast.LENGTH_SHORT).show();
                    this.activity.hideProgress();
                    return;
                }
                // Any spinner choice other than this exact name is replaced by the typed college
                // name, which must then be non-empty; the spinner text is discarded.
                if (!this.activity.collegeName.equals("Birla Institute of Technology, Mesra")) {
                    this.activity.collegeName = this.activity.binding.instituteNameEditText.getText().toString();
                    if (TextUtils.isEmpty(this.activity.collegeName)) {
                        Toast.makeText(this.activity, "Enter the college name", Toast.LENGTH_SHORT).show();
                        this.activity.hideProgress();
                        return;
                    }
                }
                // Like sendOtp, returns with progress still shown.
                this.activity.registerUser();
                return;
            default:
                return;
        }
    }
}
