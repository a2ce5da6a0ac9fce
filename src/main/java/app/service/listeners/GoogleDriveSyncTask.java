/*
 * Timer callback that logs and then starts a DriveBackup sync on the IO dispatcher in GlobalScope,
 * returning at once.
 */
package app.service.listeners;

import app.drive.sync.DriveBackup;
import app.drive.sync.StartSynDataCoroutine;
import app.util.AppLogger;
import app.util.TimerHelper;
import com.dradanor.orunningplus.service.BleService;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.Objects;

/**
 * 定时器回调
 *
 */
public final class GoogleDriveSyncTask implements TimerHelper.Callback {
    public static final GoogleDriveSyncTask INSTANCE = new GoogleDriveSyncTask();

    @Override
    public final void run() {
        BleService.Companion companion = BleService.companion;
        AppLogger.Logger.log("googleDriveSync: 定时器执行");
        // 启动 googleDriveSync任务
        // 通过 协程 异步执行 googleDriveSync
        DriveBackup driveBackup = DriveBackup.getInstance();
        // Throws NullPointerException if no DriveBackup instance exists, before any coroutine
        // starts.
        Objects.requireNonNull(driveBackup);
        // GlobalScope ties the sync to no lifecycle, so it keeps running after the timer or
        // service stops.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartSynDataCoroutine(driveBackup, null));
    }
}
