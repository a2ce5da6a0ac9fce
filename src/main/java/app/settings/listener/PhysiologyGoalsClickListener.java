/*
 * Click handler with a single public final field for its fragment. Every click hands that
 * fragment, the "this$0" label and false to the shared helper, the same false that the connect,
 * Google Fit and user info handlers pass.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;

import app.helpers.AppHelpers;

/**
 * Opens PhysiologyGoalsSettingActivity through AppHelpers.startFromSettings for the owning
 * settings fragment.
 */
public final class PhysiologyGoalsClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public PhysiologyGoalsClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", PhysiologyGoalsSettingActivity.class, false);
   }
}
