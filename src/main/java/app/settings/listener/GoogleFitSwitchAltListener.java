/*
 * Reacts to the Google Fit switch on the settings screen and keeps the GOOGLE_FIT_IS_OPEN
 * preference in step with it. Turning the switch off always stores false. Turning it on stores
 * true only when GoogleFitManager reports Fit permissions for the fragment's activity. Otherwise
 * it posts a GOOGLEFIT_AUTHORIZE_FAILED event on the default EventBus, launches GoogleFitActivity
 * through the fragment and leaves the preference unchanged. It mirrors GoogleFitSwitchListener.
 */
package app.settings.listener;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.suke.widget.SwitchButton;

import app.event.MessageEvent;
import app.googlefit.GoogleFitManager;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class GoogleFitSwitchAltListener implements SwitchButton.OnCheckedChangeListener {
   public final SettingsFragment fragment;
   
   public GoogleFitSwitchAltListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   @Override
   public final void onCheckedChanged(final SwitchButton switchButton, final boolean isChecked) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (isChecked) {
         final GoogleFitManager instance = GoogleFitManager.getInstance();
         final FragmentActivity activity = fragment.getActivity();
         // getActivity() returns null when the fragment is detached; checkNotNull then throws
         // rather than passing null on.
         Intrinsics.checkNotNull(activity);
         if (!instance.hasFitPermissions(activity)) {
            final GoogleFitManager instance2 = GoogleFitManager.getInstance();
            final FragmentActivity activity2 = fragment.getActivity();
            Intrinsics.checkNotNull(activity2);
            // Permissions are checked a second time; if they are present now, the value stored
            // below is true.
            if (!instance2.hasFitPermissions(activity2)) {
               // The event is posted before GoogleFitActivity is launched.
               EventBus.getDefault().post(new MessageEvent("GOOGLEFIT_AUTHORIZE_FAILED"));
               final FragmentActivity activity3 = fragment.getActivity();
               Intrinsics.checkNotNull(activity3);
               final Intent intent = new Intent(activity3, GoogleFitActivity.class);
               final FragmentActivity activity4 = fragment.getActivity();
               Intrinsics.checkNotNull(activity4);
               fragment.launchActivity(activity4, intent, false);
               return;
            }
            PrefsHelper.INSTANCE.putValue("GOOGLE_FIT_IS_OPEN", true);
            return;
         }
         PrefsHelper.INSTANCE.putValue("GOOGLE_FIT_IS_OPEN", true);
      }
      else {
         PrefsHelper.INSTANCE.putValue("GOOGLE_FIT_IS_OPEN", false);
      }
   }
}
