/*
 * Runs when WorkManager starts the scheduled work. It makes sure the notification channel exists,
 * then posts one notification whose tap opens BreastDetectionActivity. The title and text are
 * fixed strings, and nothing of the stored reminder is read here.
 */
package com.dradanor.orunningplus.function.breast

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dradanor.reflexactive.R

/** The breast-check reminder's work (ReminderSaveClickListener schedules it): posts the reminder's notification. */
class BreastTimedTaskWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        const val CHANNEL = "breast_detection"
        const val NOTIFICATION_ID = 0x4b7
    }

    override fun doWork(): Result {
        val context = applicationContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one whose id already exists does not add a
        // second, so this can run on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.settings_breast), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = PendingIntent.getActivity(context, 0, Intent(context, BreastDetectionActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // With the fixed id, a new reminder replaces one still on screen instead of stacking.
        // Auto-cancel removes it once tapped.
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.settings_breast))
            .setContentText(context.getString(R.string.breast_notification_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
        return Result.success()
    }
}
