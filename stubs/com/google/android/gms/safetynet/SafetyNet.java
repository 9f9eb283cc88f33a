// Stands in for Play services' SafetyNet and its client in one: a reCAPTCHA check that hands back a fresh token.
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;

import java.util.UUID;

public class SafetyNet {

    public static SafetyNet getClient(Activity activity) {
        return new SafetyNet();
    }

    /** Fails with DEVELOPER_ERROR (10) when no site key is given. */
    public com.google.android.gms.tasks.Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (TextUtils.isEmpty(siteKey)) return new com.google.android.gms.tasks.Task<>(null, new ApiException(10));
        // Any non-empty site key succeeds here with a random token, with no challenge and no
        // network call.
        return new com.google.android.gms.tasks.Task<>(new SafetyNetApi.RecaptchaTokenResponse(UUID.randomUUID().toString()), null);
    }
}
