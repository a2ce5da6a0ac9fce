/*
 * Closes the pregnancy reminder screen on click, storing no option and posting no event, unlike
 * the day-option listeners.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity;

public final class RemindFinishClickListener implements View.OnClickListener {
    public final PregnancyRemindActivity remindActivity;

    public RemindFinishClickListener(PregnancyRemindActivity pregnancyRemindActivity) {
        this.remindActivity = pregnancyRemindActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PregnancyRemindActivity pregnancyRemindActivity = this.remindActivity;
        pregnancyRemindActivity.finish();
    }
}
