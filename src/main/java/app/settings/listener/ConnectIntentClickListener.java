/*
 * Click handler that opens ConnectActivity from the settings fragment by building an explicit
 * Intent on the fragment's activity and passing it to the fragment's startTo(Intent) overload.
 */
package app.settings.listener;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectIntentClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public ConnectIntentClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // getActivity() is read at click time, so the Intent uses whatever activity hosts the
      // fragment at that moment.
      fragment.startTo(new Intent(fragment.getActivity(), ConnectActivity.class));
   }
}
