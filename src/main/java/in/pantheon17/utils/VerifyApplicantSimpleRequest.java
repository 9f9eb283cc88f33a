/*
 * Volley string request for verifyApplicantWithoutCallback, posting the same id and email form
 * fields as VerifyApplicantRequest and delivering the reply body as a string.
 */
package in.pantheon17.utils;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class VerifyApplicantSimpleRequest extends com.android.volley.toolbox.StringRequest {
    final ProfileUtils profileUtils;
    final String applicantId;
    final String email;

    VerifyApplicantSimpleRequest(ProfileUtils profileUtils, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String applicantId, String email) {
        super(method, url, listener, errorListener);
        this.profileUtils = profileUtils;
        this.applicantId = applicantId;
        this.email = email;
    }

    /**
     * Built fresh on each call; Volley encodes it as the POST body.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("id", this.applicantId);
        parameters.put("email", this.email);
        return parameters;
    }
}
