/*
 * After a device has connected, moves on from the welcome flow to the main screen when clicked.
 */
package app.welcome.connect;

import android.view.View;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.welcome.connect.ConnectSuccessFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectSuccessMainListener implements View.OnClickListener {
    public final ConnectSuccessFragment fragment;

    public ConnectSuccessMainListener(ConnectSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConnectSuccessFragment connectSuccessFragment = this.fragment;
        int requestCode = ConnectSuccessFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(connectSuccessFragment, "this$0");
        // Uses the same fragment helper as the skip path, with no extras, so MainActivity is
        // started the same way whether or not a device connected.
        connectSuccessFragment.startToNewTask(MainActivity.class);
    }
}
