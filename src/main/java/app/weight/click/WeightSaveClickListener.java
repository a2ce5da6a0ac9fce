/*
 * Saves the weight being entered when the bound view is clicked. It combines the activity's
 * dateText with its hour and minute into a Date, then fills weightBean with that time, the
 * kilogram weightValue, the date parts, the week and the BLE address from DeviceRepository. It
 * then saves the bean, posts two EventBus events and closes the screen.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.device.DeviceRepository;
import app.event.MessageEvent;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

public final class WeightSaveClickListener implements View.OnClickListener {

    public final WeightAddActivity activity;

    public WeightSaveClickListener(WeightAddActivity weightAddActivity) {
        this.activity = weightAddActivity;
    }

    @Override
    public final void onClick(View view) {
        WeightAddActivity accessOrRetrieveElement = activity;
        Calendar calendar = Calendar.getInstance();
        DateUtils.Companion companion = DateUtils.Companion;
        String year = accessOrRetrieveElement.dateText;
        // Calendar months are zero-based, so a month of 3 read from dateText is set as 2, which is
        // March.
        calendar.set(companion.getYear(year), companion.getMonth(year) - 1, companion.getDay(year));

        Integer mHour = accessOrRetrieveElement.hour;
        // hour and minute are Integers that are unboxed here, so both must be non-null before
        // saving, for example after HourMinuteSelectListener has set them, or this line throws.
        calendar.set(Calendar.HOUR_OF_DAY, mHour);

        Integer mMin = accessOrRetrieveElement.minute;
        calendar.set(Calendar.MINUTE, mMin);
        calendar.set(Calendar.SECOND, 0);

        Date date = calendar.getTime();
        accessOrRetrieveElement.weightBean.setId(accessOrRetrieveElement.weightBean.IncrementaID());
        WeightBean weightBean = accessOrRetrieveElement.weightBean;

        String deviceBleAddress = DeviceRepository.getInstance().getDeviceInfo().getBleAddress();
        weightBean.setMacAddress(deviceBleAddress);
        accessOrRetrieveElement.weightBean.setDate(date);

        // The week number is taken from the combined date and time, not from dateText alone.
        int week = companion.getWeek(date);
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("\u8f93\u51faweightValue==").append(accessOrRetrieveElement.weightValue).toString());
        accessOrRetrieveElement.weightBean.setWeightValue(accessOrRetrieveElement.weightValue);
        accessOrRetrieveElement.weightBean.setYear(companion.getYear(accessOrRetrieveElement.dateText));
        accessOrRetrieveElement.weightBean.setMonth(companion.getMonth(accessOrRetrieveElement.dateText));
        accessOrRetrieveElement.weightBean.setDay(companion.getDay(accessOrRetrieveElement.dateText));
        WeightBean weightBean3 = accessOrRetrieveElement.weightBean;
        Integer mHour3 = accessOrRetrieveElement.hour;
        weightBean3.setHour(mHour3);
        WeightBean weightBean5 = accessOrRetrieveElement.weightBean;
        Integer mMin2 = accessOrRetrieveElement.minute;
        weightBean5.setMinute(mMin2);
        accessOrRetrieveElement.weightBean.setWeek(week);
        RealmExtensionsKt.save(accessOrRetrieveElement.weightBean);
        // Both events are posted only after save returns, and the screen finishes after them.
        EventBus.getDefault().post(new MessageEvent("update_type_weight"));
        EventBus.getDefault().post(new MessageEvent("event_change_unit"));
        accessOrRetrieveElement.finish();
    }
}
