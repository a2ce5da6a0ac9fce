/*
 * Click listener that toggles the fragment's bnv_plan NavigationView between VISIBLE (0) and GONE
 * (8).
 */
package app.sport.action;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

import app.agps.ViewIds;

public final class NavigationToggleClickListener implements View.OnClickListener {

    public NavigationToggleClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }


    @Override
    public final void onClick(View view) {
        // Only an exactly visible view is hidden. Any other state, including INVISIBLE (4),
        // becomes VISIBLE on click.
        if (((NavigationView) fragment._$_findCachedViewById(ViewIds.bnv_plan)).getVisibility() == 0) {
            ((NavigationView) fragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(8);
        } else {
            ((NavigationView) fragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(0);
        }
    }
    public final StartSportFragment fragment;

}
