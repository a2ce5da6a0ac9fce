/*
 * Takes a WristbandConfig emitted by the wristband library and edits its do-not-disturb part from
 * the RemindBean given at construction. It then sends the edited part back to the band. All-day
 * mode is turned off, the period follows the bean's open flag, and start and end are minutes since
 * midnight. If the config has no do-not-disturb part, nothing is sent.
 */
package app.device;

import app.util.AppLogger;
import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.config.NotDisturbConfig;
import com.dradanor.orunningplus.bean.RemindBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class NotDisturbConfigConsumer implements Consumer {
    public final RemindBean reminds;
    public final HealthDataService owner;

    @Override
    public final void accept(Object obj) {
        RemindBean reminds = this.reminds;
        HealthDataService wristbandService = this.owner;
        // obj must be a WristbandConfig, or the cast throws ClassCastException.
        NotDisturbConfig notDisturbConfig = ((WristbandConfig) obj).getNotDisturbConfig();
        AppLogger.Logger.info("荷塘勿扰设置配置：" + notDisturbConfig);
        if (notDisturbConfig != null) {
            notDisturbConfig.setEnableAllDay(false);
            notDisturbConfig.setEnablePeriodTime(reminds.getOpen());
            int i2 = 0;
            // A null hour or minute counts as 0. For example, hour 22 and minute 30 give 1350,
            // which is sent as is.
            int intValue = (reminds.getStartHour() == null ? 0 : reminds.getStartHour().intValue()) * 60 + (reminds.getStartMinute() == null ? 0 : reminds.getStartMinute().intValue());
            // End is built the same way as start: a null end hour or minute adds 0, so end hour 7
            // with a null minute gives 420.
            if (reminds.getEndHour() != null) {
                i2 = reminds.getEndHour().intValue() * 60;
            }
            int intValue2 = i2 + (reminds.getEndMinute() == null ? 0 : reminds.getEndMinute().intValue());
            // Start and end are sent as computed, so a period that crosses midnight, such as 1350
            // to 420, reaches the band unchanged.
            notDisturbConfig.setStart(intValue);
            notDisturbConfig.setEnd(intValue2);
            // The same minute values go to DoNotDisturbSendAction. The result is observed on the main
            // thread, and failures go to SendFailedConsumer.
            wristbandService.wristbandManager.setNotDisturbConfig(notDisturbConfig).observeOn(AndroidSchedulers.mainThread()).subscribe(new DoNotDisturbSendAction(intValue, intValue2), SendFailedConsumer.INSTANCE);
        }
    }

    public NotDisturbConfigConsumer(RemindBean remindBean, HealthDataService wristbandService) {
        this.reminds = remindBean;
        this.owner = wristbandService;
    }
}
