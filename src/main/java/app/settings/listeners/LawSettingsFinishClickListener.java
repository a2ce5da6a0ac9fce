/*
 * Click handler that closes the law settings screen by calling finish on its stored activity,
 * ignoring the view that was clicked.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity;

public final class LawSettingsFinishClickListener implements View.OnClickListener {
    public final LawSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }

    public LawSettingsFinishClickListener(LawSettingsActivity activity) {
        this.activity = activity;
    }
}
