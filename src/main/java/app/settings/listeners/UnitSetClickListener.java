/*
 * Opens UnitSetActivity through the application settings activity's startTo when the bound view is
 * clicked. No connection check is made, and the clicked view is ignored.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.orunningplus.function.unit.UnitSetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSetClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public UnitSetClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // Throws NullPointerException for a null activity before startTo is called.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.startTo(UnitSetActivity.class);
    }
}
