/*
 * Click handler that opens the special permission screen from the law settings screen with a plain
 * explicit intent, no extras and no connection check; the activity is used as a Context only to
 * build and start that intent.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity;
import com.dradanor.orunningplus.function.special.SpecialPermissionActivity;

public final class LawSettingsSpecialPermissionClickListener implements View.OnClickListener {
    public final LawSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context activity = this.activity;
        activity.startActivity(new Intent(activity, SpecialPermissionActivity.class));
    }

    public LawSettingsSpecialPermissionClickListener(LawSettingsActivity activity) {
        this.activity = activity;
    }
}
