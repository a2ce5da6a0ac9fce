/*
 * A click handler bound to one settings fragment, which the constructor stores in a public final
 * field. Each click hands that fragment, with the "this$0" label, to the shared helper call, so
 * every press makes a separate launch request.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import app.helpers.AppHelpers;

/**
 * Behaves exactly like ConnectClickListener: opens ConnectActivity through
 * AppHelpers.startFromSettings, passing false.
 */
public final class ConnectAltClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public ConnectAltClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", ConnectActivity.class, false);
   }
}
