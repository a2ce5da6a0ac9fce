/*
 * Click listener that dismisses the fragment's running dialog by setting its layout to GONE (8).
 */
package app.sport.action;

import android.view.View;
import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

import app.agps.ViewIds;

public final class HideRunningDialogClickListener implements View.OnClickListener {

    public HideRunningDialogClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }




    @Override
    public final void onClick(View view) {
        ((RelativeLayout) fragment._$_findCachedViewById(ViewIds.rl_dialog_running)).setVisibility(8);
    }

    public final StartSportFragment fragment;
}
