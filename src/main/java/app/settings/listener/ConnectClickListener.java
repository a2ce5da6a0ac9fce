/*
 * Click handler tied to the settings fragment given to its constructor. Each click passes that
 * fragment, the label "this$0" and false to the helper, so it behaves the same as
 * ConnectAltClickListener.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import app.helpers.AppHelpers;

/**
 * Opens ConnectActivity through AppHelpers.startFromSettings.
 */
public final class ConnectClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public ConnectClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      AppHelpers.startFromSettings(fragment, "this$0", ConnectActivity.class, false);
   }
}
