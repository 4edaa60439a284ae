// Stand-in for Play services base (stubs/, named in the README): why a GoogleApiClient could not connect.
package com.google.android.gms.common;

/**
 * The error code of a failed connection.
 */
public final class ConnectionResult {

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }
}
