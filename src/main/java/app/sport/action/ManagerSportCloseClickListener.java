/*
 * Close button of the sport-model manager, which finishes the activity.
 */
package app.sport.action;

import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity;

public final class ManagerSportCloseClickListener implements View.OnClickListener {

    public ManagerSportCloseClickListener(ManagerSportActivity managerSportActivity) {
        this.activity = managerSportActivity;
    }


    @Override
    public final void onClick(View view) {
        // No setResult call is made here, so the caller receives RESULT_CANCELED and no "result"
        // extra.
        activity.finish();
    }

    public final ManagerSportActivity activity;

}
