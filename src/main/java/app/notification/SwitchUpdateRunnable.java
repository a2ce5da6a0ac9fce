/*
 * Background job, started by the select-all handler, that sets every notification entry to one
 * switch state. For each bean in the activity's notificationList, it deletes the stored Realm
 * record and saves a new bean with the same package and the new state. It then puts a matching new
 * bean at the same index in the list.
 */
package app.notification;

import com.dradanor.orunningplus.bean.NotificationBean;
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.util.AppLogger;

import kotlin.collections.CollectionsKt;

public final class SwitchUpdateRunnable implements Runnable {

    public final NotifiManagerActivity activity;
    public final boolean enable;

    public SwitchUpdateRunnable(NotifiManagerActivity notifiManagerActivity, boolean enable) {
        this.activity = notifiManagerActivity;
        this.enable = enable;
    }

    @Override
    public final void run() {
        NotifiManagerActivity activity = this.activity;
        boolean enable = this.enable;
        int i = NotifiManagerActivity.notifiId;
        // The index counts positions alongside the for-each loop so each replacement lands where
        // the old bean was.
        int index = 0;
        // Replace every stored bean with one carrying the new switch state
        for (Object item : activity.notificationList) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                NotificationBean notificationBean = (NotificationBean) item;
                // The stored record is deleted before its replacement is saved; the match uses a
                // DeleteByPkgLambda built from this bean.
                RealmExtensionsKt.delete(notificationBean, new DeleteByPkgLambda(notificationBean));
                AppLogger.Logger.log("通知开关改变  " + enable + "  " + notificationBean + ".pkg    ");
                String pkg = notificationBean.getPkg();
                Boolean valueOf = Boolean.valueOf(enable);
                RealmExtensionsKt.save(new NotificationBean(pkg, valueOf));
                String pkg2 = notificationBean.getPkg();
                Boolean valueOf2 = Boolean.valueOf(enable);
                // Replacing by index keeps the list's size unchanged, which is what lets the
                // for-each loop keep running; removing and adding entries would not.
                activity.notificationList.set(index, new NotificationBean(pkg2, valueOf2));
                index = nextIndex;
            }
        }
    }
}
