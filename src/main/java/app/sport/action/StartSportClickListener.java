/*
 * Click handler that null-checks its StartSportFragment and then calls the fragment's startSport
 * method; the clicked view is not consulted.
 */
package app.sport.action;

import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartSportClickListener implements View.OnClickListener {
    public final StartSportFragment fragment;

    public StartSportClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartSportFragment startSportFragment = this.fragment;
        int tag = StartSportFragment.TAG;
        Intrinsics.checkNotNullParameter(startSportFragment, "this$0");
        startSportFragment.startSport();
    }
}
