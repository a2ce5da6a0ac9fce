/*
 * Click handler that moves the welcome flow forward from the unit-setting step by calling
 * showWelecomNext on the fragment it was built with.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.UnitSetFragment;

public final class UnitSetNextClickListener implements View.OnClickListener {

    public final UnitSetFragment unitSetFragment;

    public UnitSetNextClickListener(UnitSetFragment unitSetFragment) {

        this.unitSetFragment = unitSetFragment;
    }

    public final void onClick(View v) {
        unitSetFragment.showWelecomNext();
    }
}
