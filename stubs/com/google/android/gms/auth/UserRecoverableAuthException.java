// Stand-in for Google Play services' UserRecoverableAuthException (com.google.android.gms.auth), used by Google's REST client.
package com.google.android.gms.auth;

import android.content.Intent;

/** A token failure the user could fix through the given intent. */
public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent != null ? new Intent(intent) : null;
    }
}
