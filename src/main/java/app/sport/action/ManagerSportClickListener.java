/*
 * Click listener that opens the sport-model manager for a result with request code 1. The save
 * listener there answers with result code 1 and an int array extra named "result".
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

/**
 * 管理运动
 */
public final class ManagerSportClickListener implements View.OnClickListener {

    public ManagerSportClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }


    @Override
    public final void onClick(View view) {
        // This uses the fragment's startActivityForResult, so the reply is delivered to the
        // fragment rather than its host activity.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ManagerSportActivity.class), 1);

    }
    public final StartSportFragment fragment;
}
