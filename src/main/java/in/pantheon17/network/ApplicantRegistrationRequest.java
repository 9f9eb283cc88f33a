/*
 * Posts an applicant's sign-up details. The constructor stores the form values along with the
 * owning RegistrationApi, and Volley calls getParams to build the form body when it sends the
 * request. The listeners given to the constructor receive the reply or the error.
 */
package in.pantheon17.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the sign-up form, fixed at construction, for the form parameters below.
 */
class ApplicantRegistrationRequest extends com.android.volley.toolbox.StringRequest {

    final RegistrationApi service;
    final String name, gender, email, phoneNumber, collegeName, year, city, state, rollNumber;

    ApplicantRegistrationRequest(final RegistrationApi service, int method, String url, Listener<String> listener,
                                 ErrorListener errorListener, String name, String gender, String email, String phoneNumber,
                                 String collegeName, String year, String city, String state, String rollNumber) {
        super(method, url, listener, errorListener);
        this.service = service;
        this.name = name;
        this.gender = gender;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.collegeName = collegeName;
        this.year = year;
        this.city = city;
        this.state = state;
        this.rollNumber = rollNumber;
    }

    /**
     * A new map is built on each call from the final fields, so every send carries the same nine
     * entries. Nothing here checks any value for null or emptiness.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("gender", gender);
        params.put("email", email);
        params.put("phoneNumber", phoneNumber);
        params.put("collegeName", collegeName);
        params.put("year", year);
        params.put("city", city);
        params.put("state", state);
        params.put("rollNumber", rollNumber);
        return params;
    }
}
