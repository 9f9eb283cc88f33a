// Stands in for Play services' ApiException: a failure with a status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * Built from an int code here, while Play services builds it from a Status.
     */
    public ApiException(int statusCode) {
        super(CommonStatusCodes.getStatusCodeString(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
