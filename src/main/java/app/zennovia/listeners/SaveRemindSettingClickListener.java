/*
 * Saves the reminder settings and closes the screen. It sets the "first_notice" preference to
 * true, writes the activity's menstruation bean through DeviceRepository, and only then calls
 * finish(), so the save is requested before the activity starts closing.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;

import app.device.DeviceRepository;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SaveRemindSettingClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingRemindActivity activity;

    @Override
    public final void onClick(View view) {
        PhysiologyGoalsSettingRemindActivity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PrefsHelper.INSTANCE.putValue("first_notice", true);
        DeviceRepository.getInstance().saveMenstruation(activity.menstruationBean);
        activity.finish();
    }

    public SaveRemindSettingClickListener(PhysiologyGoalsSettingRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
