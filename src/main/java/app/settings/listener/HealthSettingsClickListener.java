/*
 * Opens HealthSettingsActivity from the settings screen. Each click calls startTo(Class) on the
 * fragment stored by the constructor, after checking on every click that the fragment is not null.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HealthSettingsClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public HealthSettingsClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.startTo(HealthSettingsActivity.class);
   }
}
