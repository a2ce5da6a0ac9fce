/*
 * Click listener for the introductory running plan entry that opens
 * IntroductoryRunningPlanActivity through the fragment's startTo helper, with no extras attached.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity;

/**
 * 入门计划
 */
public final class IntroPlanClickListener implements View.OnClickListener {

    public IntroPlanClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startTo(new Intent(fragment.getActivity(), IntroductoryRunningPlanActivity.class));
    }



    public final StartSportFragment fragment;
}
