// Stands in for Play services' SafetyNet client: a reCAPTCHA check that hands back a fresh token.
package b.c.a.a.e;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.common.api.b_2;

import java.util.UUID;

public class c_2 {

    public static c_2 a(Activity activity) {
        return new c_2();
    }

    /** Fails with DEVELOPER_ERROR (10) when no site key is given. */
    public b.c.a.a.f.d_2<d_2.RecaptchaTokenResponse> a(String siteKey) {
        if (TextUtils.isEmpty(siteKey)) return new b.c.a.a.f.d_2<>(null, new b_2(10));
        return new b.c.a.a.f.d_2<>(new d_2.RecaptchaTokenResponse(UUID.randomUUID().toString()), null);
    }
}
