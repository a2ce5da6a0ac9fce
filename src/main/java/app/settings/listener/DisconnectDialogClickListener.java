/*
 * Shows a confirmation dialog when the disconnect item is clicked. It builds the dialog on the
 * fragment's activity with a localized title and message, styles it, attaches a confirm listener
 * and displays it; the click itself does nothing beyond that.
 */
package app.settings.listener;

import android.content.Context;
import android.view.View;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectDialogClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   
   public DisconnectDialogClickListener(final SettingsFragment fragment) {
      this.fragment = fragment;
   }
   
   public final void onClick(final View view) {
      final SettingsFragment fragment = this.fragment;
      final int flag = SettingsFragment.flag;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      final Context mActivity = fragment.getMActivity();
      final String string = fragment.getString(R.string.setting_disconnected);
      // Each string is checked for null before use, so a null resource string throws here instead
      // of reaching the dialog.
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.setting_disconnected)");
      final String string2 = fragment.getString(R.string.disconnect_dialog_message);
      Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.disconnect_dialog_message)");
      final CommonDialog dialog = fragment.getDialog(mActivity, string, string2);
      fragment.setDiologColor(dialog);
      // The listener receives both the dialog and the fragment. It is set before show() so that it
      // is in place when the dialog appears.
      dialog.setOnClickBottomListener(new DisconnectConfirmListener(dialog, fragment));
      dialog.show();
   }
}
