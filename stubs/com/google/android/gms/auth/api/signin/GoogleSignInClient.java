// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Starts the local sign-in screen and signs out. */
public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** An intent for the sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        String[] scopes = new String[options.getScopes().size()];
        int i = 0;
        for (Scope s : options.getScopes()) {
            scopes[i++] = s.getScopeUri();
        }
        return new Intent(context, SignInHubActivity.class).putExtra(SignInHubActivity.EXTRA_SCOPES, scopes);
    }

    public Task<Void> signOut() {
        GoogleSignInAccount.clear(context);
        return Tasks.forResult(null);
    }

    /** Signs out and drops every granted scope. */
    public Task<Void> revokeAccess() {
        GoogleSignInAccount.clear(context);
        return Tasks.forResult(null);
    }
}
