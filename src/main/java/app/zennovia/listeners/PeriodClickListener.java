/*
 * Opens the option picker for the menstrual period length on the reminder settings screen. The
 * picker is seeded with the period currently stored in DeviceRepository, and periodList, unitList
 * and periodType are passed to the activity's showOptionsPicker.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.reflexactive.R;

import app.device.DeviceRepository;
import kotlin.jvm.internal.Ref;

public final class PeriodClickListener implements View.OnClickListener {
    public final Ref.IntRef selectedPosition;
    public final PhysiologyGoalsSettingRemindActivity reminderActivity;

    public PeriodClickListener(Ref.IntRef intRef, PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity) {
        this.selectedPosition = intRef;
        this.reminderActivity = physiologyGoalsSettingRemindActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.IntRef intRef = this.selectedPosition;
        PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity = this.reminderActivity;
        // Each click overwrites the shared IntRef with the stored period, so its holder sees the
        // latest value. The initial wheel index is that value minus 2: a stored period of 5 opens
        // on index 3 of periodList.
        intRef.element = DeviceRepository.getInstance().getMenstruation().getPeriod();
        String string = physiologyGoalsSettingRemindActivity.getString(R.string.menstruation_setting_menstrualperiod);
        physiologyGoalsSettingRemindActivity.showOptionsPicker(string, physiologyGoalsSettingRemindActivity.periodType, physiologyGoalsSettingRemindActivity.periodList, physiologyGoalsSettingRemindActivity.unitList, intRef.element - 2);
    }
}
