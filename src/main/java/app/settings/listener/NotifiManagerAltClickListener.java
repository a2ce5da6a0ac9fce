/*
 * Click handler that opens NotifiManagerActivity through AppHelpers.startFromSettings. It passes
 * the fragment held from construction, the label "this$0" and true; the connect and Google Fit
 * handlers pass false as that last argument instead.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity;

import app.helpers.AppHelpers;

public final class NotifiManagerAltClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public NotifiManagerAltClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", NotifiManagerActivity.class, true);
   }
}
