// Stands in for Play services' SafetyNetApi, which holds the reCAPTCHA answer type.
package b.c.a.a.e;

public class d_2 {

    public static class RecaptchaTokenResponse {
        private final String token;

        RecaptchaTokenResponse(String token) {
            this.token = token;
        }

        public String b() {
            return token;
        }
    }
}
