/*
 * Click handler that opens InitializeRunningActivity from the start-sport fragment, putting the
 * int extra TodayDataType with value 0 on the Intent and launching it through the fragment's
 * startTo(Intent) method.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InitializeRunningClickListener implements View.OnClickListener {
    public final StartSportFragment fragment;

    public InitializeRunningClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartSportFragment startSportFragment = this.fragment;
        int tag = StartSportFragment.TAG;
        Intrinsics.checkNotNullParameter(startSportFragment, "this$0");
        Intent intent = new Intent(startSportFragment.getActivity(), InitializeRunningActivity.class);
        // The extra is stored as an int, so the receiving side must read it with an int getter to
        // get 0 back.
        intent.putExtra("TodayDataType", 0);
        startSportFragment.startTo(intent);
    }
}
