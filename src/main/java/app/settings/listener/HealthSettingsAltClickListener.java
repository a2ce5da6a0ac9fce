/*
 * Click handler that starts HealthSettingsActivity by calling startTo(Class) on the settings
 * fragment it holds from construction. Its code is the same as HealthSettingsClickListener.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HealthSettingsAltClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public HealthSettingsAltClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      // A null fragment throws here, before startTo is called.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.startTo(HealthSettingsActivity.class);
   }
}
