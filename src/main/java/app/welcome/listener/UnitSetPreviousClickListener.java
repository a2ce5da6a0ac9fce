/*
 * Click handler that moves the welcome flow back from the unit-setting step by calling
 * showWelecomPrevious on the fragment it was built with.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.UnitSetFragment;

public final class UnitSetPreviousClickListener implements View.OnClickListener {

    public final UnitSetFragment unitSetFragment;

    public UnitSetPreviousClickListener(UnitSetFragment unitSetFragment) {

        this.unitSetFragment = unitSetFragment;
    }

    public final void onClick(View v) {
        unitSetFragment.showWelecomPrevious();
    }
}
