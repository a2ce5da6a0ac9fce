package app.sport.chart;

import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;

/**
 * Empty task; it only keeps the activity referenced until the one-second delay ends.
 */
public final class DelayedNoOpRunnable implements Runnable {
    public final SportDetailsActivity activity;

    public DelayedNoOpRunnable(SportDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing to do once the delay has passed
    }
}
