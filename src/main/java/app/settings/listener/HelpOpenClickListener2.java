/*
 * Click handler holding a SettingsFragment; each click hands the fragment, its check label,
 * HelpActivity and the flag false to AppHelpers.startFromSettings, ignoring the clicked view.
 */
package app.settings.listener;

import android.view.View;

import app.helpers.AppHelpers;

import com.dradanor.orunningplus.function.help.HelpActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

public final class HelpOpenClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public HelpOpenClickListener2(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int tag = SettingsFragment.TAG;
        AppHelpers.startFromSettings(settingsFragment, "this$0", HelpActivity.class, false);
    }
}
