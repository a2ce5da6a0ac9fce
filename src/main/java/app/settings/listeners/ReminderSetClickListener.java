/*
 * Opens ReminderSetActivity from the application settings screen with RemindType set to 8, but
 * only while BluetoothConnectionManager reports a connected device. When there is no connection, a
 * device_state_not_conn toast appears instead. The watch settings version of this flow passes
 * RemindType 3 to the same activity.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderSetClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public ReminderSetClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            Intent intent = new Intent(this.activity, ReminderSetActivity.class);
            // This listener passes RemindType 8, while the watch settings listener passes 3, so
            // ReminderSetActivity is opened in a different mode from each screen.
            intent.putExtra("RemindType", 8);
            this.activity.startActivity(intent);
            // Returning here keeps the toast below for the disconnected case only.
            return;
        }
        this.activity.showToast(R.string.device_state_not_conn);
    }
}
