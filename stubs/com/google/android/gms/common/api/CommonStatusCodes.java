// Stands in for Play services' CommonStatusCodes: the name of a status code.
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static String getStatusCodeString(int statusCode) {
        // Names only code 10, while Play services names every common code.
        return statusCode == 10 ? "DEVELOPER_ERROR" : "unknown status code: " + statusCode;
    }
}
