/*
 * Click handler whose only state is the fragment set by its constructor. Each click forwards that
 * fragment with the label "this$0" and false to the shared helper, the same call shape the connect
 * and Google Fit handlers use.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import app.helpers.AppHelpers;

/**
 * Opens UserInfoActivity through AppHelpers.startFromSettings for the owning settings
 * fragment.
 */
public final class UserInfoClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public UserInfoClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", UserInfoActivity.class, false);
   }
}
