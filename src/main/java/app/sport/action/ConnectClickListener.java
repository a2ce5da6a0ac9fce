/*
 * Click handler that builds an explicit Intent from the fragment's host activity to
 * ConnectActivity and starts it through the fragment's startTo(Intent) method.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectClickListener implements View.OnClickListener {
    public final StartSportFragment fragment;

    public ConnectClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartSportFragment startSportFragment = this.fragment;
        int tag = StartSportFragment.TAG;
        Intrinsics.checkNotNullParameter(startSportFragment, "this$0");
        // getActivity() serves as the Intent's context, so the fragment is expected to be attached
        // to an activity when clicked.
        startSportFragment.startTo(new Intent(startSportFragment.getActivity(), ConnectActivity.class));
    }
}
