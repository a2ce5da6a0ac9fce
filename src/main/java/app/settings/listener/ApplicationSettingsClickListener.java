/*
 * Click handler for the settings screen that opens ApplicationSettingsActivity by calling
 * startTo(Class) on the owning fragment each time the view is clicked. The fragment arrives
 * through the constructor and is the only state this handler keeps.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationSettingsClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public ApplicationSettingsClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.startTo(ApplicationSettingsActivity.class);
   }
}
