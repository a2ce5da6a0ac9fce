/*
 * Click handler holding the settings fragment from its constructor. Each click asks that fragment
 * to start DiagnosticsActivity through startTo(Class).
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public DiagnosticsClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      // A null fragment fails here, so startTo is never reached with null.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.startTo(DiagnosticsActivity.class);
   }
}
