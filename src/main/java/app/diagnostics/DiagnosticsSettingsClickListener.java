/*
 * Click listener bound to one DiagnosticsActivity that opens DiagnosticsSettingActivity, using the
 * held activity as both the launch context and the caller of startActivity.
 */
package app.diagnostics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsSettingsClickListener implements View.OnClickListener {

    public final DiagnosticsActivity activity;

    public DiagnosticsSettingsClickListener(DiagnosticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        int i = DiagnosticsActivity.companion;
        // Throws if the held activity is null, so a listener built with null fails on the click
        // rather than in the constructor.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, DiagnosticsSettingActivity.class));
    }
}
