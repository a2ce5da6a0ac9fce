/*
 * Click handler for the weight step's back control: each click calls the held fragment's
 * showWelecomPrevious and changes no user data.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.WeightFragment;

public final class WeightPreviousClickListener implements View.OnClickListener {
    public final WeightFragment fragment;

    public WeightPreviousClickListener(WeightFragment weightFragment) {
        this.fragment = weightFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomPrevious();
    }
}
