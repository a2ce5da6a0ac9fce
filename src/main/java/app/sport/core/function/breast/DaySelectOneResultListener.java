/*
 * Closes the day-selection screen with 1 as the chosen value. The Intent given at construction
 * gets the extra "result" = 1 and is handed back through setResult, so the screen that started
 * this one receives it in its result callback.
 */
package app.sport.core.function.breast;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.breast.ReminderDaySelectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DaySelectOneResultListener implements View.OnClickListener {

    public final Intent intent;

    public final ReminderDaySelectActivity activity;

    public DaySelectOneResultListener(Intent intent, ReminderDaySelectActivity reminderDaySelectActivity) {
        this.intent = intent;
        this.activity = reminderDaySelectActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.intent;
        ReminderDaySelectActivity reminderDaySelectActivity = this.activity;
        int defaultCode = ReminderDaySelectActivity.defaultCode;
        Intrinsics.checkNotNullParameter(intent, "$intent");
        Intrinsics.checkNotNullParameter(reminderDaySelectActivity, "this$0");
        intent.putExtra("result", 1);
        // The result code comes from the activity's own field, not a fixed constant. setResult
        // runs before finish so the Intent travels back when the screen closes.
        reminderDaySelectActivity.setResult(reminderDaySelectActivity.resultCode, intent);
        reminderDaySelectActivity.finish();
    }
}
