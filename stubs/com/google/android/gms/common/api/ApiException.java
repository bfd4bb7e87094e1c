// Stand-in for Play services' API exception: only the members this project calls.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public ApiException(Status status) {
        // Appends Object.toString; Play services appends the status message.
        this(status.getStatusCode(), status.toString());
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
