/*
 * RxJava completion action that only logs that the contacts were sent successfully.
 */
package app.device;

import io.reactivex.functions.Action;

import app.util.AppLogger;

public final class ContactSendSuccessAction implements Action {
    public static final ContactSendSuccessAction INSTANCE = new ContactSendSuccessAction();

    @Override // io.reactivex.functions.Action
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.info("联系人发送成功 ");
    }
}
