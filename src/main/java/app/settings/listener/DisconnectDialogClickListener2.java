/*
 * Click handler that asks its SettingsFragment to build a CommonDialog titled with
 * setting_disconnected and showing disconnect_dialog_message. It then styles the dialog, attaches
 * a DisconnectConfirmListener that holds both the dialog and the fragment, and shows it. A new
 * dialog is created on every click.
 */
package app.settings.listener;

import android.content.Context;
import android.view.View;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectDialogClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DisconnectDialogClickListener2(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int tag = SettingsFragment.TAG;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // getMActivity supplies the context the dialog is built on; both strings come from the
        // fragment's resources and are null-checked before use.
        Context mActivity = settingsFragment.getMActivity();
        String string = settingsFragment.getString(R.string.setting_disconnected);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.setting_disconnected)");
        String string2 = settingsFragment.getString(R.string.disconnect_dialog_message);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.disconnect_dialog_message)");
        CommonDialog dialog = settingsFragment.getDialog(mActivity, string, string2);
        settingsFragment.setDiologColor(dialog);
        // The bottom-button listener is attached before show, so the dialog's buttons are already
        // wired when it appears.
        dialog.setOnClickBottomListener(new DisconnectConfirmListener(dialog, settingsFragment));
        dialog.show();
    }
}
