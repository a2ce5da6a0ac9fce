/*
 * Click handler for the blood pressure step's back control: it holds the fragment and, on each
 * click, calls its showWelecomPrevious, leaving the user info unchanged.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.BloodpressureFragment;

public final class BloodPressurePreviousClickListener implements View.OnClickListener {
    public final BloodpressureFragment fragment;

    public BloodPressurePreviousClickListener(BloodpressureFragment bloodpressureFragment) {
        this.fragment = bloodpressureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomPrevious();
    }
}
