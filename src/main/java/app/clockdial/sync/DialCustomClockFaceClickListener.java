/*
 * Click handler that opens ClockFaceActivity from the DialCustomActivity it was built with.
 */
package app.clockdial.sync;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceActivity;

public final class DialCustomClockFaceClickListener implements View.OnClickListener {
    public final DialCustomActivity activity;

    public DialCustomClockFaceClickListener(DialCustomActivity dialCustomActivity) {
        this.activity = dialCustomActivity;
    }

    @Override
    public final void onClick(View view) {
        // The field is widened to Activity only to call startActivity, and the new screen opens
        // with no extras.
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, ClockFaceActivity.class));
    }
}
