/*
 * Closes WeightShowAllActivity when its back control is tapped, by calling finish on the activity
 * held since construction.
 */
package app.weight.click;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightShowAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeightShowAllBackListener implements View.OnClickListener {
    public final WeightShowAllActivity activity;

    public WeightShowAllBackListener(WeightShowAllActivity weightShowAllActivity) {
        this.activity = weightShowAllActivity;
    }

    @Override
    public final void onClick(View it) {
        Activity weightShowAllActivity = this.activity;
        int constant = WeightShowAllActivity.constant;
        // Kotlin's checkNotNullParameter throws NullPointerException if the held activity is null,
        // so finish is never called on null.
        Intrinsics.checkNotNullParameter(weightShowAllActivity, "this$0");
        weightShowAllActivity.finish();
    }
}
