/*
 * Opens KeyCheckActivity once the About screen is tapped enough times within the activity's time
 * window. The tap history stays in the activity's clickTimes array, so it persists between clicks.
 */
package app.about;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dradanor.orunningplus.function.about.AboutActivity;
import com.dradanor.orunningplus.function.key.KeyCheckActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        AboutActivity aboutActivity = activity;
        Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
        long[] clickTimes = aboutActivity.clickTimes;
        // Shifts each stored time one slot left, dropping the oldest so the newest fits in the
        // last slot.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        long[] shiftedClickTimes = aboutActivity.clickTimes;
        shiftedClickTimes[shiftedClickTimes.length - 1] = SystemClock.uptimeMillis();
        // Passes when the oldest remembered tap is no older than timeWindow; e.g. with 5 slots and
        // a 2000 ms window, taps at 0, 400, 800, 1200 and 1600 ms pass.
        if (aboutActivity.clickTimes[0] >= SystemClock.uptimeMillis() - aboutActivity.timeWindow) {
            // A new zero-filled array clears the history, so a full new burst is needed to trigger
            // again.
            aboutActivity.clickTimes = new long[aboutActivity.clickCount];
            aboutActivity.startActivity(new Intent(aboutActivity, KeyCheckActivity.class));
        }
    }

    public AboutClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }
}
