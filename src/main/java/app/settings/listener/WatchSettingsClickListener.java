/*
 * Opens WatchSettingsActivity when clicked by passing the class to startTo(Class) on the settings
 * fragment given to the constructor.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WatchSettingsClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public WatchSettingsClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      // The non-null check runs on every click and stops a null fragment before any navigation.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.startTo(WatchSettingsActivity.class);
   }
}
