/*
 * Opens InitializeRunningActivity from the start-sport fragment when clicked, launching through
 * the fragment's startTo and failing fast if the fragment reference is null.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InitializeRunningClickListener3 implements View.OnClickListener {
    public final StartSportFragment fragment;

    public InitializeRunningClickListener3(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override
    public final void onClick(View view) {
        StartSportFragment startSportFragment = this.fragment;
        Intrinsics.checkNotNullParameter(startSportFragment, "this$0");
        Intent intent = new Intent(startSportFragment.getActivity(), InitializeRunningActivity.class);
        // The TodayDataType extra is fixed at 1 for this listener, so the opened screen receives
        // the same type on every click.
        intent.putExtra("TodayDataType", 1);
        startSportFragment.startTo(intent);
    }
}
