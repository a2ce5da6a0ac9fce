// Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms.auth.api.signin): a local account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** A signed-in account: e-mail, display name and the scopes it was granted. Kept in the app's preferences. */
public final class GoogleSignInAccount {
    private static final String PREFS = "google_sign_in_local";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_NAME = "display_name";
    private static final String KEY_SCOPES = "scopes";
    private static final String EXTRA_EMAIL = "googleSignInAccount.email";
    private static final String EXTRA_NAME = "googleSignInAccount.displayName";
    private static final String EXTRA_SCOPES = "googleSignInAccount.scopes";

    /**
     * Only the e-mail, display name and granted scopes are kept here; the library's account also
     * carries an id, an ID token, a photo URL and a server auth code.
     */
    private final String email;
    private final String displayName;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String email, String displayName, Set<Scope> grantedScopes) {
        this.email = email;
        this.displayName = displayName;
        this.grantedScopes = Collections.unmodifiableSet(new LinkedHashSet<>(grantedScopes));
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The Android account for this e-mail, or null for an account without one. */
    public Account getAccount() {
        return email != null ? new Account(email, "com.google") : null;
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }

    /** The remembered account, or null when nobody is signed in. */
    static GoogleSignInAccount load(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString(KEY_EMAIL, null);
        if (email == null) {
            return null;
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String s : prefs.getStringSet(KEY_SCOPES, Collections.emptySet())) {
            scopes.add(new Scope(s));
        }
        return new GoogleSignInAccount(email, prefs.getString(KEY_NAME, null), scopes);
    }

    /** Remembers this account as the signed-in one. */
    void save(Context context) {
        Set<String> scopes = new HashSet<>();
        for (Scope s : grantedScopes) {
            scopes.add(s.getScopeUri());
        }
        prefs(context).edit().putString(KEY_EMAIL, email).putString(KEY_NAME, displayName)
                .putStringSet(KEY_SCOPES, scopes).apply();
    }

    static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** Puts this account into a sign-in result. */
    void writeTo(Intent data) {
        String[] scopes = new String[grantedScopes.size()];
        int i = 0;
        for (Scope s : grantedScopes) {
            scopes[i++] = s.getScopeUri();
        }
        data.putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, displayName).putExtra(EXTRA_SCOPES, scopes);
    }

    /** The account in a sign-in result, or null when it holds none. */
    static GoogleSignInAccount readFrom(Intent data) {
        String email = data != null ? data.getStringExtra(EXTRA_EMAIL) : null;
        if (email == null) {
            return null;
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        String[] uris = data.getStringArrayExtra(EXTRA_SCOPES);
        if (uris != null) {
            for (String s : uris) {
                scopes.add(new Scope(s));
            }
        }
        return new GoogleSignInAccount(email, data.getStringExtra(EXTRA_NAME), scopes);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{" + email + ", " + grantedScopes + "}";
    }
}
