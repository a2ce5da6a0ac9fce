/*
 * Click handler holding a SettingsFragment; each click passes the fragment, its check label,
 * UserInfoActivity and the flag false to AppHelpers.startFromSettings, and the clicked view is not
 * consulted.
 */
package app.settings.listener;

import android.view.View;

import app.helpers.AppHelpers;

import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

public final class UserInfoClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public UserInfoClickListener2(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int tag = SettingsFragment.TAG;
        AppHelpers.startFromSettings(settingsFragment, "this$0", UserInfoActivity.class, false);
    }
}
