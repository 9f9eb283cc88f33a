/*
 * Form request for the OTP check. The constructor keeps the RegistrationApi and the three values,
 * and getParams puts them under the names email, phoneNumber and otp when Volley builds the body.
 */
package in.pantheon17.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the applicant's email, phone number and the OTP they typed, for the form parameters below.
 */
class OtpRequest extends com.android.volley.toolbox.StringRequest {

    final RegistrationApi service;
    final String email, phoneNumber, otp;

    OtpRequest(final RegistrationApi service, int method, String url, Listener<String> listener,
               ErrorListener errorListener, String email, String phoneNumber, String otp) {
        super(method, url, listener, errorListener);
        this.service = service;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.otp = otp;
    }

    /**
     * The map is built anew on every call from the final fields, so repeated calls give the same
     * three entries.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("phoneNumber", phoneNumber);
        params.put("otp", otp);
        return params;
    }
}
