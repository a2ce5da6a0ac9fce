/*
 * Stores the due date chosen in the pregnancy settings picker, along with a derived
 * last-menstruation date, and refreshes the due-date label. Both dates go into the activity's
 * userInfo, which is saved through DeviceRepository. The label is then filled from what the
 * repository returns.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.device.DeviceRepository;
import app.util.PrefsHelper;

import java.util.Calendar;
import java.util.Date;

public final class DueDateSelectListener implements OnTimeSelectListener {
    public final PhysiologyGoalsSettingPregnancyActivity pregnancyActivity;

    public DueDateSelectListener(PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity) {
        this.pregnancyActivity = physiologyGoalsSettingPregnancyActivity;
    }

    @Override // com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity = this.pregnancyActivity;
        physiologyGoalsSettingPregnancyActivity.userInfo.setPregnancyDueDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Field 5 is Calendar.DATE, so adding -280 moves back 280 days and rolls the month and
        // year as needed. This listener therefore stores the two dates exactly 280 days apart.
        calendar.add(5, -280);
        physiologyGoalsSettingPregnancyActivity.userInfo.setPregnancyLastTimeMenstruation(calendar.getTime());
        DeviceRepository.getInstance().saveMenstruation(physiologyGoalsSettingPregnancyActivity.userInfo);
        // The label is filled from the repository's copy, not from the picked date, and is left
        // unchanged when that read gives null.
        Date endTime = DeviceRepository.getInstance().getMenstruation().getPregnancyDueDate();
        if (endTime != null) {
            ((ThemeTextView) physiologyGoalsSettingPregnancyActivity._$_findCachedViewById(ViewIds.tv_time_pregnancy_end)).setText(physiologyGoalsSettingPregnancyActivity.formatDate(endTime));
        }
        PrefsHelper secretUtil = PrefsHelper.INSTANCE;
        // The first-time tip shows when first_pregnancy_setting is unset (it defaults to true) or
        // true, and nothing here clears the flag.
        if (secretUtil.getBoolean("first_pregnancy_setting", true)) {
            physiologyGoalsSettingPregnancyActivity.showFirstTip();
        }
    }
}
