package app.diagnostics;

import android.view.View;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;

import app.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiagnosticsSuccessListener installs this on the icon in its update branch. Each tap runs
 * checkApp, which takes the user to the app's page in the store.
 */
public final class DiagnosticsUpdateClickListener implements View.OnClickListener {

    public final DiagnosticsActivity activity;

    public DiagnosticsUpdateClickListener(DiagnosticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        DiagnosticsActivity activity = this.activity;
        int i = DiagnosticsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppHelper.Companion.checkApp(activity);
    }
}
