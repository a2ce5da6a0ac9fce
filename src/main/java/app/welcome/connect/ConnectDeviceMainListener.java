/*
 * On click, skips device connection and leaves the welcome flow for the main screen.
 */
package app.welcome.connect;

import android.view.View;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.welcome.connect.ConnectDeviceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectDeviceMainListener implements View.OnClickListener {
    public final ConnectDeviceFragment fragment;

    public ConnectDeviceMainListener(ConnectDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConnectDeviceFragment connectDeviceFragment = this.fragment;
        int requestCode = ConnectDeviceFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(connectDeviceFragment, "this$0");
        // startToNewTask takes only the target class, so no extras reach MainActivity. The success
        // page uses the same call after a device connects.
        connectDeviceFragment.startToNewTask(MainActivity.class);
    }
}
