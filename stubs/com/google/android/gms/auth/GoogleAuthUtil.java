// Stand-in for Google Play services' GoogleAuthUtil (com.google.android.gms.auth): no Google account service here, so no tokens.
package com.google.android.gms.auth;

import android.content.Context;

/**
 * OAuth tokens for Google's REST client. Google's account service does not run here, so every token
 * request fails; a Drive call therefore fails before anything is sent.
 */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        throw new GoogleAuthException("No Google account service on this device: no token for " + accountName);
    }

    public static void clearToken(Context context, String token) {
    }
}
