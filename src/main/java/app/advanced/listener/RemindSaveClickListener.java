/*
 * Saves the reminder edited on ReminderSetActivity when its save button is clicked, then closes
 * the screen. It first copies the activity's fields into remindBean, creating the bean if absent.
 * It then branches on remindType. Types 0, 2, 3 and 6 replace the stored Realm record and push the
 * bean to the connected device. Types 1 and 8 go through BluetoothConnectionManager.updateRemind.
 * The other types only get the shared field copying, and types 9 and 10 skip even that.
 */
package app.advanced.listener;

import android.view.View;

import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.ble.BleCallback;
import app.device.BluetoothConnectionManager;
import app.device.BleDeviceDeleteQuery;
import app.device.DeleteTypeThreeQuery;
import app.device.DeleteTypeTwoQuery;
import app.device.DeleteTypeZeroQuery;
import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class RemindSaveClickListener implements View.OnClickListener {
    public final ReminderSetActivity reminderActivity;

    public RemindSaveClickListener(ReminderSetActivity reminderActivity) {
        this.reminderActivity = reminderActivity;
    }

    @Override
    public final void onClick(View v) {
        // For remindType 9 or 10 nothing below runs, and the click only reaches finish().
        if (!(reminderActivity.remindType == 10 || reminderActivity.remindType == 9)) {
            String address = AppHelpers.getBleAddress();
            if (reminderActivity.remindBean == null) {
                reminderActivity.remindBean = new RemindBean();
            }
            // No interval chosen yet: fall back to preset values
            if (reminderActivity.interval == null) {
                ReminderSetActivity activity = reminderActivity;
                activity.endHour = 23;
                activity.endMinute = 59;
                activity.interval = 6;
            }

            RemindBean remindBean = reminderActivity.remindBean;
            // remindBean is re-read from the activity before each setter. Every setter therefore
            // targets whatever bean the activity holds at that moment.
            remindBean.setBleMac(address);
            remindBean = reminderActivity.remindBean;

            remindBean.setRemind(true);
            // This call runs with code 1 for every saved type, before the remaining fields are
            // copied. Types 1, 0, 2, 3, 6 and 8 call onRemindClick again below with their own
            // code.
            AppHelpers.onRemindClick(reminderActivity.remindBean, 1);

            remindBean = reminderActivity.remindBean;
            remindBean.setOpen(reminderActivity.isOpen);
            remindBean = reminderActivity.remindBean;
            remindBean.setRepeat(reminderActivity.repeat);

            remindBean = reminderActivity.remindBean;
            remindBean.setStartHour(reminderActivity.startHour);
            remindBean = reminderActivity.remindBean;

            remindBean.setStartMinute(reminderActivity.startMinute);
            remindBean = reminderActivity.remindBean;
            remindBean.setEndHour(reminderActivity.endHour);

            remindBean = reminderActivity.remindBean;
            remindBean.setEndMinute(reminderActivity.endMinute);


            remindBean = reminderActivity.remindBean;
            remindBean.setInterval(reminderActivity.interval);
            remindBean = reminderActivity.remindBean;
            remindBean.setThreshold(reminderActivity.threshold);
            AppLogger.Logger.log("saveRemind  " + reminderActivity.remindBean + ' ');
            // Types 0, 2, 3 and 6 all follow the same order: delete through a type-specific query,
            // save the bean, then send it over BLE. The bean is saved before the device is
            // contacted.
            if (reminderActivity.remindType == 0) {
                AppHelpers.onRemindClick(reminderActivity.remindBean, 0);
                BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
                RemindBean reminds = reminderActivity.remindBean;
                // The query object determines which stored RemindBean records are removed before
                // the current bean is saved. This keeps the store from accumulating one record per
                // save for this type.
                RealmExtensionsKt.delete(new RemindBean(), new DeleteTypeZeroQuery(manager));
                RealmExtensionsKt.save(reminds);
                AppLogger.Logger.log("\u4fdd\u5b58 " + reminds);
                BleCallback callback = manager.currentManager;
                // With no current BLE manager the reminder is still saved locally. It is only not
                // sent to the device.
                if (callback != null) {
                    callback.setSedentaryReminder(reminds);
                }
            } else if (reminderActivity.remindType == 1) {
                AppHelpers.onRemindClick(reminderActivity.remindBean, 1);
                // Types 1 and 8 store nothing here and leave the persistence and device update to
                // updateRemind.
                BluetoothConnectionManager.getInstance3().updateRemind(reminderActivity.remindBean);
            } else if (reminderActivity.remindType == 2) {
                AppHelpers.onRemindClick(reminderActivity.remindBean, 2);
                BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
                RemindBean reminds = reminderActivity.remindBean;
                RealmExtensionsKt.delete(new RemindBean(), new DeleteTypeTwoQuery(manager));
                RealmExtensionsKt.save(reminds);
                AppLogger.Logger.log("\u4fdd\u5b58 " + reminds);
                BleCallback callback = manager.currentManager;
                if (callback != null) {
                    callback.setDrinkReminder(reminds);
                }
            } else if (reminderActivity.remindType == 3) {
                AppHelpers.onRemindClick(reminderActivity.remindBean, 3);
                BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
                RemindBean reminds = reminderActivity.remindBean;
                RealmExtensionsKt.delete(new RemindBean(), new DeleteTypeThreeQuery(manager));
                RealmExtensionsKt.save(reminds);
                AppLogger.Logger.log("\u4fdd\u5b58 " + reminds);
                BleCallback callback = manager.currentManager;
                if (callback != null) {
                    callback.setDoNotDisturb(reminds);
                }
            } else if (reminderActivity.remindType == 6) {
                AppHelpers.onRemindClick(reminderActivity.remindBean, 6);
                BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
                RemindBean reminds = reminderActivity.remindBean;
                RealmExtensionsKt.delete(new RemindBean(), new BleDeviceDeleteQuery(manager));
                RealmExtensionsKt.save(reminds);
                AppLogger.Logger.log("\u4fdd\u5b58 " + reminds);
                BleCallback callback = manager.currentManager;
                if (callback != null) {
                    callback.setBodyTemperatureMonitor(reminds);
                }
            } else if (reminderActivity.remindType == 7) {
            } else if (reminderActivity.remindType == 8) {
                AppHelpers.onRemindClick(reminderActivity.remindBean, 8);
                BluetoothConnectionManager.getInstance3().updateRemind(reminderActivity.remindBean);
            }
        }
        // This runs for every remindType, including 9 and 10, so the screen always closes after a
        // click.
        reminderActivity.finish();
    }
}
