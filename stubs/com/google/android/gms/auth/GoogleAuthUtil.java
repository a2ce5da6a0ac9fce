// Stand-in for Google Play services' GoogleAuthUtil (com.google.android.gms.auth): tokens for the locally signed-in account.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * OAuth tokens for Google's REST client. A token is handed out only for the account the sign-in
 * stand-in reports as signed in: "local." and its e-mail in URL-safe Base64, which the stand-in
 * server (stubs/serversim, Drive) reads back as that account. Any other account gets no token.
 */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || accountName == null || !accountName.equals(account.getEmail())) {
            throw new GoogleAuthException("Not signed in: no token for " + accountName);
        }
        return "local." + Base64.getUrlEncoder().withoutPadding().encodeToString(accountName.getBytes(StandardCharsets.UTF_8));
    }

    public static void clearToken(Context context, String token) {
    }
}
