// Stands in for Play services' CommonStatusCodes: the name of a status code.
package com.google.android.gms.common.api;

public class d_2 {

    public static String a(int statusCode) {
        return statusCode == 10 ? "DEVELOPER_ERROR" : "unknown status code: " + statusCode;
    }
}
