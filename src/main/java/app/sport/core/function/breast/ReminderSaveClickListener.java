/*
 * Saves the reminder and reschedules its notification work when tapped. The reminder is written to
 * Realm, and all WorkManager jobs under the activity's tag are cancelled. If the reminder is open,
 * one BreastTimedTaskWork request is enqueued for the reminder's date and time, moved back by its
 * monthly-reminder day count. The screen closes in both cases.
 */
package app.sport.core.function.breast;

import android.view.View;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.function.breast.BreastTimedTaskWork;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.helpers.AppHelpers;
import app.util.AppLogger;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderSaveClickListener implements View.OnClickListener {

    public final BreastDetectionActivity activity;

    public ReminderSaveClickListener(BreastDetectionActivity breastDetectionActivity) {
        this.activity = breastDetectionActivity;
    }

    @Override
    public final void onClick(View view) {
        BreastDetectionActivity breastDetectionActivity = this.activity;
        int defaultCode = BreastDetectionActivity.defaultCode;
        Intrinsics.checkNotNullParameter(breastDetectionActivity, "this$0");
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("点击保存：").append(breastDetectionActivity.reminder).toString());
        RealmExtensionsKt.createOrUpdate(breastDetectionActivity.reminder);
        // Cancelling comes before enqueueing. A switched-off reminder then leaves no pending work,
        // and an earlier request under the same tag cannot fire alongside the new one.
        WorkManager.getInstance(breastDetectionActivity).cancelAllWorkByTag(breastDetectionActivity.workTag);
        if (breastDetectionActivity.reminder.isOpen()) {
            Calendar calendar = Calendar.getInstance();
            // The stored month is 1-based while Calendar months are 0-based, hence the minus one.
            calendar.set(breastDetectionActivity.reminder.getYear(), breastDetectionActivity.reminder.getMonth() - 1, breastDetectionActivity.reminder.getDay(), breastDetectionActivity.reminder.getHour(), breastDetectionActivity.reminder.getMinute());
            // Field 5 is Calendar.DATE, and the count is negated to step backwards. For example,
            // day 10 at 08:00 with a monthly reminder of 3 becomes day 7 at 08:00; the result
            // rolls into the previous month when needed.
            calendar.add(5, breastDetectionActivity.reminder.getMonthlyReminder() * -1);
            long time = calendar.getTime().getTime();
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.Logger.log("系统时间：" + currentTimeMillis + "");
            AppLogger.Logger.log("设置的时间：" + calendar.getTime() + ' ' + time);
            // Milliseconds from now until the computed moment; the WorkManager initial delay below
            // takes this value.
            long delay = time - currentTimeMillis;
            AppLogger.Logger.log("时间差值：" + delay + "");
            // a reminder time already passed fires after one second
            if (delay <= 0) {
                delay = 1000;
            }
            // The tag is added so the next save can find and cancel this request.
            OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(BreastTimedTaskWork.class).setInitialDelay(delay, TimeUnit.MILLISECONDS).addTag(breastDetectionActivity.workTag).build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder(BreastTimedTaskW…TAG)\n            .build()");
            OneTimeWorkRequest oneTimeWorkRequest = build;
            WorkManager.getInstance(breastDetectionActivity).enqueue(oneTimeWorkRequest);
        }
        breastDetectionActivity.finish();
    }
}
