/*
 * Writes the last menstruation date picked in the pregnancy settings picker into the activity's
 * userInfo, saves that object through DeviceRepository, and asks the activity to refresh its
 * display.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener;

import app.device.DeviceRepository;

import java.util.Date;

public final class LastMenstruationSelectListener implements OnTimeSelectListener {
    public final PhysiologyGoalsSettingPregnancyActivity pregnancyActivity;

    public LastMenstruationSelectListener(PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity) {
        this.pregnancyActivity = physiologyGoalsSettingPregnancyActivity;
    }

    @Override // com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity = this.pregnancyActivity;
        physiologyGoalsSettingPregnancyActivity.userInfo.setPregnancyLastTimeMenstruation(date);
        // The save runs before refreshData(), so anything the refresh reads from DeviceRepository
        // already holds the new date.
        DeviceRepository.getInstance().saveMenstruation(physiologyGoalsSettingPregnancyActivity.userInfo);
        physiologyGoalsSettingPregnancyActivity.refreshData();
    }
}
