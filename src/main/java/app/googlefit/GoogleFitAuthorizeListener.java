package app.googlefit;

import android.accounts.Account;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import g.m.a.b.b.b.h.GoogleSignInClient;
import g.m.a.b.i.FitnessOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

/**
 * Authorize button handler. When the account lacks the fitness permissions, it starts Google
 * sign-in with request code 1. Otherwise it marks Google Fit as open.
 */
public final class GoogleFitAuthorizeListener implements View.OnClickListener {
    public final GoogleFitActivity activity;

    public GoogleFitAuthorizeListener(GoogleFitActivity googleFitActivity) {
        this.activity = googleFitActivity;
    }

    @Override
    public final void onClick(View view) {
        GoogleFitActivity activity = this.activity;
        // When offline, the click only shows a toast. No permission check or preference write
        // happens.
        if (activity.isNetworkAvailable()) {
            GoogleFitManager manager = GoogleFitManager.getInstance();
            // Each data type is requested with write access (1)
            FitnessOptions.Builder builder = new FitnessOptions.Builder();
            builder.addDataType(DataType.a_4, 1);
            builder.addDataType(DataType.E, 1);
            builder.addDataType(DataType.f, 1);
            builder.addDataType(DataType.G, 1);
            builder.addDataType(DataType.l, 1);
            builder.addDataType(DataType.F, 1);
            builder.addDataType(DataType.i, 1);
            FitnessOptions fitnessOptions = new FitnessOptions(builder);
            GoogleSignInAccount account = b.a.b.b.g.h_2.P(OSportApplciation.Companion.getContext(), fitnessOptions);
            // The sign-in branch runs only when this check fails for the account and the options
            // built above.
            if (!b.a.b.b.g.h_2.W(account, fitnessOptions)) {
                AppLogger.Logger.logWithTag(manager.tag,
                        AppHelpers.newStringBuilder("hasPermissions ").append(activity.getPackageName()).append(" code  1").toString());
                // Build the sign-in options that request the missing permissions
                b.a.b.b.g.h_2.C(activity, "Please provide a non-null Activity");
                b.a.b.b.g.h_2.C(fitnessOptions, "Please provide a non-null GoogleSignInOptionsExtension");
                Scope[] scopes = b.a.b.b.g.h_2.i0(fitnessOptions.b());
                b.a.b.b.g.h_2.C(activity, "Please provide a non-null Activity");
                b.a.b.b.g.h_2.C(scopes, "Please provide at least one scope");
                HashSet<Scope> scopeSet = new HashSet<>();
                HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensions = new HashMap<>();
                // The HashSet keeps each scope once, so adding scopes[0] again with the rest
                // causes no duplicate. An empty array leaves the set empty.
                if (scopes.length > 0) {
                    scopeSet.add(scopes[0]);
                    scopeSet.addAll(Arrays.asList(scopes));
                }
                Account signInAccount = null;
                // An Account is attached only when the existing account has a non-empty name.
                // Otherwise it stays null.
                if (!TextUtils.isEmpty(account.d)) {
                    String accountName = account.d;
                    Objects.requireNonNull(accountName, "null reference");
                    b.a.b.b.g.h_2.A(accountName);
                    signInAccount = new Account(accountName, "com.google");
                }
                // GoogleSignInOptions.e is dropped only while GoogleSignInOptions.f is also
                // present. Without f, e is kept.
                if (scopeSet.contains(GoogleSignInOptions.f)) {
                    Scope redundantScope = GoogleSignInOptions.e;
                    if (scopeSet.contains(redundantScope)) {
                        scopeSet.remove(redundantScope);
                    }
                }
                // HashSet iteration order is unspecified, so the list order of the same scopes can
                // differ between runs.
                ArrayList<Scope> scopeList = new ArrayList<>(scopeSet);
                GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, signInAccount, false, false, false, null,
                        null, extensions, null);
                // The result comes back to the activity's onActivityResult under request code 1.
                activity.startActivityForResult(new GoogleSignInClient(activity, options).e(), 1);
            } else {
                AppLogger.Logger.logWithTag(manager.tag, "\u5df2\u7ecf\u83b7\u53d6\u6388\u6743");
                // Set only when the check passes. The sign-in branch leaves this preference
                // unchanged.
                PrefsHelper.INSTANCE.put("GOOGLE_FIT_IS_OPEN", Boolean.TRUE);
            }
        } else {
            String message = OSportApplciation.Companion.getContext().getResources().getString(R.string.network_error);
            activity.showToast(message);
        }
    }
}
