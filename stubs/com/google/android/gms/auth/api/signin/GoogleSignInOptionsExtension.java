// Stand-in for Google Sign-In's GoogleSignInOptionsExtension (com.google.android.gms.auth.api.signin).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/** Extra access a sign-in asks for on behalf of another API (such as Fit). */
public interface GoogleSignInOptionsExtension {
    List<Scope> getImpliedScopes();
}
