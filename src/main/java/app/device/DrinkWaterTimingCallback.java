/*
 * Turns a device timing report into a reminder record of type 1 for the address given at
 * construction. It then stores the record through Realm, after deleting what a
 * RemindTypeDeleteQuery built from it selects.
 */
package app.device;

import app.util.AppLogger;
import com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback;
import com.dradanor.orunningplus.bean.RemindBean;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DrinkWaterTimingCallback implements CRPDeviceTimingMeasureHeartRateCallback {
    public final String address;

    public DrinkWaterTimingCallback(String str) {
        this.address = str;
    }

    @Override
    public final void onTimingMeasure(int i) {
        String str = this.address;
        Intrinsics.checkNotNullParameter(str, "$address");
        RemindBean remindBean = new RemindBean();
        remindBean.setBleMac(str);
        remindBean.setRemind(true);
        remindBean.setType(1);
        // Open only for a reported value of exactly 5; any other value, such as 0 or 4, stores a
        // closed reminder.
        remindBean.setOpen(i == 5);
        RemindBean remindBean2 = remindBean;
        Intrinsics.checkNotNullParameter(remindBean2, "remindBean");
        AppLogger.Logger.log("保存喝水提醒 " + remindBean2);
        // The delete runs before the save.
        RealmExtensionsKt.delete(new RemindBean(), new RemindTypeDeleteQuery(remindBean2));
        RealmExtensionsKt.save(remindBean2);
    }
}
