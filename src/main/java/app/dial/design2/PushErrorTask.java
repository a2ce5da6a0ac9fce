/*
 * Shows the watchpusherror string as a toast on the design activity, first calling the pusher's
 * a() when its b() returns true. DialSettleCallback posts this task to the UI thread.
 */
package app.dial.design2;

import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;
import com.dradanor.reflexactive.R;

public final class PushErrorTask implements Runnable {
    public final DialDesignRoundActivity activity;

    public PushErrorTask(DialDesignRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.pusher.b()) {
            activity.pusher.a();
        }
        String message = activity.getString(R.string.watchpusherror);
        activity.showToast(message);
    }
}
