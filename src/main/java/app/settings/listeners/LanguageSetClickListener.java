/*
 * Opens LanguageSetActivity through the application settings activity's startTo when the bound
 * view is clicked. No connection check is made, and the clicked view is ignored.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.language.LanguageSetActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSetClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public LanguageSetClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // Throws NullPointerException for a null activity before any navigation.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.startTo(LanguageSetActivity.class);
    }
}
