/*
 * Opens IxdaVioActivity from the watch settings screen, but only while BluetoothConnectionManager
 * reports a connected device. When it is not connected, the click shows a device_state_not_conn
 * toast and returns without navigating. Unlike the listeners that pass a resource id, this one
 * resolves the message to a String before calling showToast.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class IxdaVioClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public IxdaVioClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // Returns early when disconnected, so IxdaVioActivity never opens without a watch. The
        // toast text comes from the application context.
        if (!BluetoothConnectionManager.getInstance3().isConnected()) {
            OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
            // The resource is read through the application-wide context held by the
            // OSportApplciation companion, not through the watch settings activity.
            String string = appContextHolder.getContext().getResources().getString(R.string.device_state_not_conn);
            // Throws NullPointerException if the resource lookup returns null, so showToast never
            // receives null.
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            this.activity.showToast(string);
            return;
        }
        // Reached only when the connection check passed. startTo on the watch settings activity
        // does the launch.
        this.activity.startTo(IxdaVioActivity.class);
    }
}
