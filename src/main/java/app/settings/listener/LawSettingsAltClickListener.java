/*
 * Click handler that opens LawSettingsActivity by calling startTo(Class) on the settings fragment
 * kept from construction. It is line for line the same as LawSettingsClickListener.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LawSettingsAltClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public LawSettingsAltClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      // Throws if the fragment is null.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.startTo(LawSettingsActivity.class);
   }
}
