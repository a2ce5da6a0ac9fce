/*
 * Runs a supplied clean-up function and then tells the settings fragment that it has finished,
 * always in that fixed order on whatever thread runs this.
 */
package app.settings.listener;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CleanRunnable implements Runnable {
   public final SettingsFragment fragment;
   public final Function0 clean;
   
   public CleanRunnable(final Function0 clean, final SettingsFragment fragment) {
      this.clean = clean;
      this.fragment = fragment;
   }
   
   public final void run() {
      final Function0 clean = this.clean;
      final SettingsFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(clean, "$clean");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // If invoke() throws, onCleanFinished() is never called.
      clean.invoke();
      fragment.onCleanFinished();
   }
}
