/*
 * Click listener that starts InitializeRunningActivity from the start-sport fragment, marking the
 * launch with TodayDataType 2.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;

public final class InitializeRunningTodayClickListener implements View.OnClickListener {

    public InitializeRunningTodayClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(fragment.getActivity(), InitializeRunningActivity.class);
        intent.putExtra("TodayDataType", 2);
        // The Intent goes through the fragment's startTo rather than startActivity directly, so
        // whatever that helper adds applies here too.
        fragment.startTo(intent);
    }
    public final StartSportFragment fragment;
}
