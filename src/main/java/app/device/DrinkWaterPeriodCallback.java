/*
 * Turns a drink-water reminder report from the device into a RemindBean of type 2 for the given
 * BLE address and stores it in Realm. Earlier matching reminders are replaced rather than added
 * to.
 */
package app.device;

import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback;
import com.dradanor.orunningplus.bean.RemindBean;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class DrinkWaterPeriodCallback implements CRPDeviceDrinkWaterPeriodCallback {
    /**
     * Device address that is stored as the reminder's bleMac.
     */
    public final String address;

    public DrinkWaterPeriodCallback(String str) {
        this.address = str;
    }

    @Override // com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback
    public final void onDrinkWaterPeriod(CRPDrinkWaterPeriodInfo cRPDrinkWaterPeriodInfo) {
        String str = this.address;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$address");
        int startHour = cRPDrinkWaterPeriodInfo.getStartHour();
        int startMinute = cRPDrinkWaterPeriodInfo.getStartMinute();
        // The count and current cups are logged only and are not stored in the bean.
        int count = cRPDrinkWaterPeriodInfo.getCount();
        boolean isEnable = cRPDrinkWaterPeriodInfo.isEnable();
        int period = cRPDrinkWaterPeriodInfo.getPeriod();
        int currentCups = cRPDrinkWaterPeriodInfo.getCurrentCups();
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder sb = new StringBuilder();
        sb.append("Drink isEnable ");
        sb.append(isEnable);
        sb.append(",startHour ");
        sb.append(startHour);
        sb.append(",startMinute ");
        AppHelpers.appendIntStringIntString(sb, startMinute, ",count ", count, ",period ");
        sb.append(period);
        sb.append(",currentCups ");
        sb.append(currentCups);
        appLogger.info(sb.toString());
        RemindBean remindBean = new RemindBean();
        remindBean.setBleMac(str);
        remindBean.setRemind(true);
        // Type 2 marks a drink-water reminder, and RemindTypeDeleteQuery is built from this bean
        // to pick the rows to replace.
        remindBean.setType(2);
        remindBean.setStartHour(startHour);
        remindBean.setStartMinute(startMinute);
        // The enabled flag from the device becomes open, while remind is always set to true; the
        // period becomes the interval, so a period of 60 is stored as interval 60.
        remindBean.setOpen(isEnable);
        remindBean.setInterval(period);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remindBean, "remindBean");
        appLogger.info("保存喝水提醒 " + remindBean);
        // Deletes the matching rows first and then saves the new bean, so repeated reports keep a
        // single current reminder instead of duplicates.
        RealmExtensionsKt.delete(new RemindBean(), new RemindTypeDeleteQuery(remindBean));
        RealmExtensionsKt.save(remindBean);
    }
}
