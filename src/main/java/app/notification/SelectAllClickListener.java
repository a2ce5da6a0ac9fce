/*
 * Handles the select-all toggle in the notification manager toolbar. The toolbar's current text
 * decides the direction. The handler starts a background SwitchUpdateRunnable to rewrite the
 * stored per-app switches, flips the label, and sets every settings row to the same state. When
 * the activity's flag is set, it also stores a global switch value and forwards it to the device.
 */
package app.notification;

import android.view.View;

import com.dradanor.orunningplus.bean.SettingItem;
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.device.DeviceManager;
import app.util.AppLogger;
import app.util.PrefsHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectAllClickListener implements View.OnClickListener {

    public final NotifiManagerActivity activity;

    public SelectAllClickListener(NotifiManagerActivity notifiManagerActivity) {
        this.activity = notifiManagerActivity;
    }

    @Override
    public final void onClick(View it) {
        NotifiManagerActivity activity = this.activity;
        int i = NotifiManagerActivity.notifiId;
        // The label text serves as the state: if it reads the all-on text, this click turns
        // everything on; any other text turns everything off.
        boolean isSelectAll = Intrinsics.areEqual((Object) ((ToolbarTextView) activity._$_findCachedViewById(ViewIds.ttv_selectAll)).getText(), (Object) activity.getString(R.string.notification_all_on));
        // The thread is kept on the activity and runs alongside the UI updates below; nothing in
        // this method waits for it.
        Thread thread = new Thread(new SwitchUpdateRunnable(activity, isSelectAll));
        activity.thread = thread;
        thread.start();
        // The label is flipped so the next click does the opposite. For example, after a click
        // that turns everything on, the label shows the all-off text.
        if (isSelectAll) {
            ((ToolbarTextView) activity._$_findCachedViewById(ViewIds.ttv_selectAll)).setText(activity.getString(R.string.notification_all_off));
        } else {
            ((ToolbarTextView) activity._$_findCachedViewById(ViewIds.ttv_selectAll)).setText(activity.getString(R.string.notification_all_on));
        }
        // The adapter's own list is changed in place and then handed back through setNewData.
        List<SettingItem> data = activity.getSettingsAdapter().getData();
        Iterator<SettingItem> it2 = data.iterator();
        while (it2.hasNext()) {
            it2.next().setEnable(isSelectAll);
        }
        activity.getSettingsAdapter().setNewData(data);
        // The preference and device updates happen only when the activity's flag is set; the UI
        // rows and label change either way.
        if (activity.flag) {
            // Store the new switch value, read it back and pass it on
            if (!isSelectAll) {
                // Off stores 0 and on stores 16777215; getInt also falls back to 0 when nothing is
                // stored.
                PrefsHelper.INSTANCE.putValue("notification_switch", 0);
                activity.notifiSwitch = PrefsHelper.INSTANCE.getInt("notification_switch", 0);
                DeviceManager.getInstance().setNotificationSwitch(activity.notifiSwitch);
            } else {
                PrefsHelper.INSTANCE.putValue("notification_switch", 16777215);
                activity.notifiSwitch = PrefsHelper.INSTANCE.getInt("notification_switch", 0);
                DeviceManager.getInstance().setNotificationSwitch(activity.notifiSwitch);
            }
            AppLogger.Logger.log(Intrinsics.stringPlus("输出datadata==" + isSelectAll + '=', data));
        }
    }
}
