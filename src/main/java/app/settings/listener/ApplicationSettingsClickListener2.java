/*
 * Click handler bound to a SettingsFragment that opens ApplicationSettingsActivity on each click
 * by passing the activity class to the fragment's startTo method.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationSettingsClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ApplicationSettingsClickListener2(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment settingsFragment = this.fragment;
        int tag = SettingsFragment.TAG;
        // Throws a NullPointerException when the stored fragment is null, before any navigation is
        // attempted.
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // Calls startTo directly instead of AppHelpers.startFromSettings, which the other settings
        // listeners use.
        settingsFragment.startTo(ApplicationSettingsActivity.class);
    }
}
