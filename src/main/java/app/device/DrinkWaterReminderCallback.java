/*
 * Turns a period reported by the device into a stored reminder. It copies the start and end hour
 * and minute into a new RemindBean of type 3, marks it as both reminding and open, tags it with
 * the address given at construction, and writes it to Realm.
 */
package app.device;

import app.util.AppLogger;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.dradanor.orunningplus.bean.RemindBean;
import com.vicpin.krealmextensions.RealmExtensionsKt;

public final class DrinkWaterReminderCallback implements CRPDevicePeriodTimeCallback {
    
    public final String address;
    
    public DrinkWaterReminderCallback(String address) {
        this.address = address;
    }
    
    @Override
    public final void onPeriodTime(int index, CRPPeriodTimeInfo periodTimeInfo) {
        // The index argument is ignored, so every reported period yields the same kind of type-3
        // bean for this address.
        String address = this.address;
        int startHour = periodTimeInfo.getStartHour();
        int startMinute = periodTimeInfo.getStartMinute();
        int endHour = periodTimeInfo.getEndHour();
        int endMinute = periodTimeInfo.getEndMinute();
        RemindBean remindBean = new RemindBean();
        remindBean.setBleMac(address);
        remindBean.setRemind(true);
        remindBean.setType(3);
        remindBean.setStartHour(startHour);
        remindBean.setStartMinute(startMinute);
        remindBean.setEndHour(endHour);
        remindBean.setEndMinute(endMinute);
        remindBean.setOpen(true);
        // 保存喝水提醒  
        AppLogger.Logger.debug("保存喝水提醒 " + remindBean);
        // The delete runs first, with a RemindTypeDeleteQuery built from the new bean, so the save
        // is the last write this callback makes.
        RealmExtensionsKt.delete(new RemindBean(), new RemindTypeDeleteQuery(remindBean));
        RealmExtensionsKt.save(remindBean);
    }
}
