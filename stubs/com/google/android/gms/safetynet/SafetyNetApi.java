// Stands in for Play services' SafetyNetApi, which holds the reCAPTCHA answer type.
package com.google.android.gms.safetynet;

public class SafetyNetApi {

    public static class RecaptchaTokenResponse {
        private final String token;

        RecaptchaTokenResponse(String token) {
            this.token = token;
        }

        public String getTokenResult() {
            return token;
        }
    }
}
