/*
 * Keeps the settings fragment passed to its constructor in a public final field. On every click it
 * gives that fragment to the shared helper along with the "this$0" label, and each click makes its
 * own call.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import app.helpers.AppHelpers;

/**
 * Behaves exactly like GoogleFitClickListener: opens GoogleFitActivity through
 * AppHelpers.startFromSettings, passing false.
 */
public final class GoogleFitAltClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public GoogleFitAltClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", GoogleFitActivity.class, false);
   }
}
