/*
 * Click handler whose only state is the fragment supplied at construction. Each click passes that
 * fragment, the label "this$0" and false to the helper, which is the same call
 * GoogleFitAltClickListener makes.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import app.helpers.AppHelpers;

/**
 * Opens GoogleFitActivity through AppHelpers.startFromSettings for the owning settings
 * fragment.
 */
public final class GoogleFitClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public GoogleFitClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", GoogleFitActivity.class, false);
   }
}
