/*
 * Closes the sport details screen on tap by finishing the held activity, which takes the user back
 * to the screen beneath it.
 */
package app.sport.chart;

import android.view.View;

import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SportDetailsActivity activity;

    public BackClickListener(SportDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
