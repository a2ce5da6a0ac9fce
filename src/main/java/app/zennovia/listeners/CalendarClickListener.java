/*
 * Opens the calendar screen and closes the reminder settings screen behind it, so the user is not
 * returned to the settings screen.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;

public final class CalendarClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingRemindActivity remindActivity;

    public CalendarClickListener(PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity) {
        this.remindActivity = physiologyGoalsSettingRemindActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity = this.remindActivity;
        // The next screen is started before finish() is called.
        physiologyGoalsSettingRemindActivity.startTo(CalenderPhysiologyActivity.class);
        physiologyGoalsSettingRemindActivity.finish();
    }
}
