/*
 * Finishes the sport details activity when its view is tapped, the same action as the back
 * listener, so either can sit on a close control.
 */
package app.sport.chart;

import android.view.View;

import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final SportDetailsActivity activity;

    public CloseClickListener(SportDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
