// Stands in for Play services' ApiException: a failure with a status code.
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    private final int statusCode;

    public b_2(int statusCode) {
        super(d_2.a(statusCode));
        this.statusCode = statusCode;
    }

    public int a() {
        return statusCode;
    }
}
