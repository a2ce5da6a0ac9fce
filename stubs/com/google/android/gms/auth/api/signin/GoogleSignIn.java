// Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms.auth.api.signin): local sign-in only.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/**
 * Entry points of sign-in. Nobody is signed in until the user goes through the local sign-in screen
 * (GoogleSignInClient.getSignInIntent); that account is remembered until signOut or revokeAccess.
 */
public final class GoogleSignIn {
    /** Status code of a sign-in the user left without signing in. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignInAccount.load(context);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account in a sign-in screen's result; fails when the user did not sign in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.readFrom(data);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        return Tasks.forResult(account);
    }

    /** The signed-in account, or an account with no e-mail and no scopes when nobody is signed in. */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        GoogleSignInAccount account = GoogleSignInAccount.load(context);
        return account != null ? account : new GoogleSignInAccount(null, null, Collections.<Scope>emptySet());
    }

    /** Starts the sign-in screen for the extension's scopes; its result comes to the activity under requestCode. */
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder().addExtension(extension).build();
        activity.startActivityForResult(getClient(activity, options).getSignInIntent(), requestCode);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.getGrantedScopes().containsAll(extension.getImpliedScopes());
    }
}
