/*
 * Asks for confirmation before a watch reset, but only while BluetoothConnectionManager reports a
 * connected device. When it is connected, the click builds a CommonDialog through the watch
 * settings activity, titled settings_reset with the message reset_dialog_message. It colours the
 * dialog through setDiologColor, attaches a ResetDialogListener that holds the dialog, and shows
 * it. When it is not connected, it shows a device_state_not_conn toast taken from the application
 * context and opens no dialog.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class ResetDialogClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public ResetDialogClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // The connection is checked before any dialog is built, so a disconnected click creates no
        // dialog and fires no listener.
        if (!BluetoothConnectionManager.getInstance3().isConnected()) {
            OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
            String string = appContextHolder.getContext().getResources().getString(R.string.device_state_not_conn);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            this.activity.showToast(string);
            return;
        }
        WatchSettingsActivity watchSettingsActivity = this.activity;
        // The title and message come from the activity's own resources, unlike the toast text,
        // which comes from the application context.
        String title = watchSettingsActivity.getString(R.string.settings_reset);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.settings_reset)");
        String message = this.activity.getString(R.string.reset_dialog_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.reset_dialog_message)");
        // The activity is passed as both receiver and context to getDialog, so the dialog is tied
        // to this screen.
        CommonDialog dialog = watchSettingsActivity.getDialog(watchSettingsActivity, title, message);
        this.activity.setDiologColor(dialog);
        // The bottom-button handler is given the dialog itself, so ResetDialogListener can act on
        // the same instance that is shown.
        dialog.setOnClickBottomListener(new ResetDialogListener(dialog));
        // show() comes after the colour and listener are set, so the dialog is fully configured
        // before it appears.
        dialog.show();
    }
}
