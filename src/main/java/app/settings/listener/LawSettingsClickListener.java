/*
 * Opens LawSettingsActivity when clicked by handing the class to startTo(Class) on the settings
 * fragment given to the constructor.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LawSettingsClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public LawSettingsClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      // The null check runs on every click, before any navigation.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.startTo(LawSettingsActivity.class);
   }
}
