/*
 * Checks or requests Google Fit access when the authorize view is clicked. With a network, it
 * builds one FitnessOptions covering seven data types and gets the sign-in account for those
 * options. It then either starts the permission request or, when the account already holds them,
 * records GOOGLE_FIT_IS_OPEN as true in preferences. Without a network it only shows the network
 * error toast.
 */
package app.googlefit;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.data.DataType;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import com.google.android.gms.fitness.FitnessOptions;

public final class GoogleFitAuthorizeListener implements View.OnClickListener {
    public final GoogleFitActivity activity;

    public GoogleFitAuthorizeListener(GoogleFitActivity googleFitActivity) {
        this.activity = googleFitActivity;
    }

    @Override
    public final void onClick(View view) {
        GoogleFitActivity activity = this.activity;
        if (activity.isNetworkAvailable()) {
            // The manager is used here only for its log tag.
            GoogleFitManager manager = GoogleFitManager.getInstance();
            // Each data type is requested with write access (1)
            FitnessOptions.Builder builder = new FitnessOptions.Builder();
            builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1);
            builder.addDataType(DataType.TYPE_HEIGHT, 1);
            builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, 1);
            builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 1);
            builder.addDataType(DataType.TYPE_DISTANCE_DELTA, 1);
            builder.addDataType(DataType.TYPE_WEIGHT, 1);
            builder.addDataType(DataType.TYPE_HEART_RATE_BPM, 1);
            FitnessOptions fitnessOptions = builder.build();
            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(OSportApplciation.Companion.getContext(), fitnessOptions);
            // Permissions are checked against the same options used to request them, so adding a
            // data type above sends users who were already authorized through the request again.
            if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
                AppLogger.Logger.logWithTag(manager.tag,
                        AppHelpers.newBuilderWithString("hasPermissions ").append(activity.getPackageName()).append(" code  1").toString());
                // Sign-in asks for the missing permissions; the result comes back to the activity's
                // onActivityResult under request code 1.
                GoogleSignIn.requestPermissions(activity, 1, account, fitnessOptions);
            } else {
                // No request is made on this branch, so the flag is written at once; the request
                // branch does not write it.
                AppLogger.Logger.logWithTag(manager.tag, "\u5df2\u7ecf\u83b7\u53d6\u6388\u6743");
                PrefsHelper.INSTANCE.putValue("GOOGLE_FIT_IS_OPEN", Boolean.TRUE);
            }
        } else {
            // The message is read from the application context's resources, not the activity's.
            String message = OSportApplciation.Companion.getContext().getResources().getString(R.string.network_error);
            activity.showToast(message);
        }
    }
}
