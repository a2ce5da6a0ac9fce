// Stand-in for Google Play services' GoogleAuthException (com.google.android.gms.auth), used by Google's REST client.
package com.google.android.gms.auth;

/** An OAuth token could not be had. */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
