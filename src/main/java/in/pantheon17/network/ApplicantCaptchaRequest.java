/*
 * Builds a Volley string request that carries an applicant's name, email, phone number and captcha
 * token as form fields. The caller supplies the method, URL and listeners. The four values are
 * captured at construction and read back when Volley asks for the body.
 */
package in.pantheon17.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class ApplicantCaptchaRequest extends com.android.volley.toolbox.StringRequest {

    final RegistrationApi service;
    final String captchaResponse, name, email, phoneNumber;

    ApplicantCaptchaRequest(final RegistrationApi service, int method, String url, Listener<String> listener,
                            ErrorListener errorListener, String name, String email, String phoneNumber, String captchaResponse) {
        super(method, url, listener, errorListener);
        this.service = service;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.captchaResponse = captchaResponse;
    }

    // Form parameters sent with the request
    @Override
    protected Map<String, String> getParams() {
        // A fresh map is built on every call from the final fields. The key names must match what
        // the server reads, and the captcha token goes under g-recaptcha-response.
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("phoneNumber", phoneNumber);
        params.put("g-recaptcha-response", captchaResponse);
        return params;
    }
}
