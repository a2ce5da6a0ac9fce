/*
 * Opens the day-selection screen from the detection screen with startActivityForResult and request
 * code 100. The value picked there (1, 2 or 7, set by the result listeners) comes back to the
 * detection activity's result callback, where it can be matched by that code.
 */
package app.sport.core.function.breast;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.function.breast.ReminderDaySelectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DaySelectOpenClickListener implements View.OnClickListener {

    public final BreastDetectionActivity activity;

    public DaySelectOpenClickListener(BreastDetectionActivity breastDetectionActivity) {
        this.activity = breastDetectionActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        int defaultCode = BreastDetectionActivity.defaultCode;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // The launching Intent carries no extras; the value travels only in the Intent sent back
        // through setResult.
        componentActivity.startActivityForResult(new Intent(componentActivity, ReminderDaySelectActivity.class), 100);
    }
}
