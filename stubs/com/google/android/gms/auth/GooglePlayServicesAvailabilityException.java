// Stand-in for Google Play services' GooglePlayServicesAvailabilityException (com.google.android.gms.auth), used by Google's REST client.
package com.google.android.gms.auth;

import android.content.Intent;

/** Play services are missing or too old for a token. */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
