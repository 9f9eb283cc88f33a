/*
 * Entry point for the applicant sign-up calls. Each public method builds a POST request for one
 * endpoint and pairs it with a response listener and an error listener, both of which end in the
 * caller's callback. The request is then handed to the application-wide VolleyManager. The three
 * calls are independent, and nothing in this class enforces their order.
 */
package in.pantheon17.network;

import android.content.Context;

/**
 * Applicant sign-up: the captcha check that sends an OTP, the OTP check, then the registration
 * that hands back the new pantheon id.
 */
public class RegistrationApi {

    /**
     * Shared by the package's listeners so their logs sit under this class name.
     */
    static final String TAG = RegistrationApi.class.getSimpleName();
    /**
     * Kept so that each call can reach VolleyManager.getInstance; the listeners receive this
     * object as their server.
     */
    Context context;
    private final String captchaEndpoint = "https://festival-portal.example/api/applicants/verifyCaptchaAndSendOtp";
    private final String otpEndpoint = "https://festival-portal.example/api/applicants/verifyOtp";
    private final String registerEndpoint = "https://festival-portal.example/api/applicants/register";

    public RegistrationApi(Context context) {
        this.context = context;
    }

    /**
     * For OTP and registration, the callback gets the server's msg, or the string "666" on a
     * request error, together with the success flag. Registration also passes the new id, but only
     * on success.
     */
    public interface VolleyCaptchaCallback {
        void onCaptchaResult(String result, boolean succeeded);
    }

    public interface VolleyOtpCallback {
        void onOtpResult(String result, boolean succeeded);
    }

    public interface VolleyRegistrationCallback {
        void onRegistrationResult(String result, boolean success, String pantheonId);
    }

    public void verifyCaptcha(String name, String email, String phoneNumber, String captchaResponse, VolleyCaptchaCallback callback) {
        ApplicantCaptchaRequest request = new ApplicantCaptchaRequest(this, com.android.volley.Request.Method.POST, captchaEndpoint, new CaptchaResponseListener(this, callback), new CaptchaErrorListener(this, callback), name, email, phoneNumber, captchaResponse);
        // The timeout is 5000 ms with 0 retries and a backoff of 1.0, so a slow server fails once
        // after five seconds instead of the form being sent twice.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0f));
        VolleyManager.getInstance(context).addToRequestQueue(request);
    }

    public void verifyOtp(String email, String phoneNumber, String otp, VolleyOtpCallback callback) {
        OtpRequest request = new OtpRequest(this, com.android.volley.Request.Method.POST, otpEndpoint, new OtpResponseListener(this, callback), new OtpErrorListener(this, callback), email, phoneNumber, otp);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0f));
        VolleyManager.getInstance(context).addToRequestQueue(request);
    }

    public void register(String name, String gender, String email, String phoneNumber, String collegeName, String year,
                         String city, String state, String rollNumber, VolleyRegistrationCallback callback) {
        ApplicantRegistrationRequest request = new ApplicantRegistrationRequest(this, com.android.volley.Request.Method.POST, registerEndpoint, new RegistrationResponseListener(this, callback), new RegistrationErrorListener(this, callback), name, gender, email, phoneNumber, collegeName, year, city, state, rollNumber);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0f));
        VolleyManager.getInstance(context).addToRequestQueue(request);
    }
}
