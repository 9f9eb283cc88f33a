/*
 * Volley string request for verifyApplicant that posts the applicant id and email as the form
 * fields id and email; the reply body goes to the listener as a string.
 */
package in.pantheon17.utils;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class VerifyApplicantRequest extends com.android.volley.toolbox.StringRequest {
    final ProfileUtils profileUtils;
    final String applicantId;
    final String email;

    VerifyApplicantRequest(ProfileUtils profileUtils, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String applicantId, String email) {
        super(method, url, listener, errorListener);
        this.profileUtils = profileUtils;
        this.applicantId = applicantId;
        this.email = email;
    }

    /**
     * Volley encodes this map as the body of a POST or PUT request.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("id", this.applicantId);
        parameters.put("email", this.email);
        return parameters;
    }
}
