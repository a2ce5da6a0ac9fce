/*
 * Holds the settings fragment from its constructor and forwards it with the label "this$0" on each
 * click. It passes true as the final argument, where the connect, Google Fit and user info
 * handlers pass false.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity;

import app.helpers.AppHelpers;

/**
 * Opens NotifiManagerActivity through AppHelpers.startFromSettings.
 */
public final class NotifiManagerClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public NotifiManagerClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", NotifiManagerActivity.class, true);
   }
}
