/*
 * Opens the option picker for the start-reminder day on the reminder settings screen.
 * startReminderType, dayList and unitList are passed to the activity's showOptionsPicker under the
 * menstrual-day title.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.reflexactive.R;

import app.device.DeviceRepository;
import kotlin.jvm.internal.Ref;

public final class StartReminderClickListener implements View.OnClickListener {
    public final Ref.IntRef selectedPosition;
    public final PhysiologyGoalsSettingRemindActivity reminderActivity;

    public StartReminderClickListener(Ref.IntRef intRef, PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity) {
        this.selectedPosition = intRef;
        this.reminderActivity = physiologyGoalsSettingRemindActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.IntRef intRef = this.selectedPosition;
        PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity = this.reminderActivity;
        // Each click copies the stored start-reminder value into the shared IntRef. The initial
        // index is that value minus 1, so a stored 3 opens on index 2 of dayList.
        intRef.element = DeviceRepository.getInstance().getMenstruation().getStartreminder();
        String menstrualDay = physiologyGoalsSettingRemindActivity.getString(R.string.zennoVia_menstrualDay);
        physiologyGoalsSettingRemindActivity.showOptionsPicker(menstrualDay, physiologyGoalsSettingRemindActivity.startReminderType, physiologyGoalsSettingRemindActivity.dayList, physiologyGoalsSettingRemindActivity.unitList, intRef.element - 1);
    }
}
