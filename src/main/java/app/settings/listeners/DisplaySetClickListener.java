/*
 * Opens DisplaySetActivity through the application settings activity's startTo on click. The click
 * has no precondition other than a non-null activity.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.display.DisplaySetActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisplaySetClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public DisplaySetClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // Throws NullPointerException for a null activity before startTo runs.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.startTo(DisplaySetActivity.class);
    }
}
