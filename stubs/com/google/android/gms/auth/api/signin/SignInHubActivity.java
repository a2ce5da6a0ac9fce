// Stand-in for Google Sign-In's sign-in screen (SignInHubActivity): signs in to a local account without asking.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Signs the user in to the local account (user@localhost, "Local user") with the scopes asked for,
 * added to those it already had, remembers it and returns it as RESULT_OK at once.
 */
public final class SignInHubActivity extends Activity {
    static final String EXTRA_SCOPES = "signInHub.scopes";
    private static final String LOCAL_EMAIL = "user@localhost";
    private static final String LOCAL_NAME = "Local user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<Scope> scopes = new LinkedHashSet<>();
        GoogleSignInAccount previous = GoogleSignInAccount.load(this);
        if (previous != null && LOCAL_EMAIL.equals(previous.getEmail())) {
            scopes.addAll(previous.getGrantedScopes());
        }
        String[] asked = getIntent().getStringArrayExtra(EXTRA_SCOPES);
        if (asked != null) {
            for (String s : asked) {
                scopes.add(new Scope(s));
            }
        }
        GoogleSignInAccount account = new GoogleSignInAccount(LOCAL_EMAIL, LOCAL_NAME, scopes);
        account.save(this);
        Intent data = new Intent();
        account.writeTo(data);
        setResult(RESULT_OK, data);
        finish();
    }
}
