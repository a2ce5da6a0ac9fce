/*
 * Opens ReminderSetActivity from the watch settings screen with RemindType set to 3, but only
 * while BluetoothConnectionManager reports a connected device. When it is disconnected, it shows
 * the device_state_not_conn toast, resolved to a String through the application context. The
 * application settings version of this flow sends RemindType 8 to the same activity.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class WatchReminderSetClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public WatchReminderSetClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            Intent intent = new Intent(this.activity, ReminderSetActivity.class);
            // RemindType 3 is what this screen sends; ReminderSetClickListener sends 8, so the
            // reminder screen opens in a different mode depending on where it was launched.
            intent.putExtra("RemindType", 3);
            this.activity.startActivity(intent);
            // Returning here keeps the disconnected toast below from running after a successful
            // launch.
            return;
        }
        OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
        // The message is read from the application context held by the OSportApplciation
        // companion, not from the watch settings activity.
        String string = appContextHolder.getContext().getResources().getString(R.string.device_state_not_conn);
        // Throws NullPointerException if the lookup returns null, so showToast never receives
        // null.
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        this.activity.showToast(string);
    }
}
