/*
 * Opens the device-connection screen from the welcome connect fragment when the view is clicked.
 */
package app.welcome.connect;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.welcome.connect.ConnectDeviceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectDeviceClickListener implements View.OnClickListener {
    public final ConnectDeviceFragment fragment;

    public ConnectDeviceClickListener(ConnectDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConnectDeviceFragment connectDeviceFragment = this.fragment;
        int requestCode = ConnectDeviceFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(connectDeviceFragment, "this$0");
        // The explicit intent uses the fragment's current activity as its context. startTo is the
        // fragment's own launcher, so the fragment decides how the screen is started.
        connectDeviceFragment.startTo(new Intent(connectDeviceFragment.getActivity(), ConnectActivity.class));
    }
}
