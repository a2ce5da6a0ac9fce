/*
 * Turns a device on/off report into a reminder record of type 0 for the address given at
 * construction, with open set to the reported boolean, and stores it through Realm.
 */
package app.device;

import app.util.AppLogger;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.dradanor.orunningplus.bean.RemindBean;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SedentaryReminderCallback implements CRPDeviceSedentaryReminderCallback {
    public final String address;

    public SedentaryReminderCallback(String str) {
        this.address = str;
    }

    @Override
    public final void onSedentaryReminder(boolean z) {
        String str = this.address;
        Intrinsics.checkNotNullParameter(str, "$address");
        RemindBean remindBean = new RemindBean();
        remindBean.setBleMac(str);
        remindBean.setRemind(true);
        remindBean.setType(0);
        remindBean.setOpen(z);
        RemindBean remindBean2 = remindBean;
        Intrinsics.checkNotNullParameter(remindBean2, "remindBean");
        AppLogger.Logger.log("保存喝水提醒 " + remindBean2);
        // Records selected by a RemindTypeDeleteQuery built from the new record are deleted first,
        // then the new record is saved.
        RealmExtensionsKt.delete(new RemindBean(), new RemindTypeDeleteQuery(remindBean2));
        RealmExtensionsKt.save(remindBean2);
    }
}
