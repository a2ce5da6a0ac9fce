/*
 * Wraps one blocking Drive listing request in a Callable so that an executor can run it away from
 * the calling thread. The Drive client is fetched from the shared holder each time call() runs,
 * not when the task is built.
 */
package app.drive.sync;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callable that lists the files on the holder's Drive service and returns the FileList.
 */
public final class DriveAccountInfoTask implements Callable {
    public final DriveServiceHolder repository;

    public DriveAccountInfoTask(DriveServiceHolder driveServiceHolder) {
        this.repository = driveServiceHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        DriveServiceHolder driveServiceHolder = this.repository;
        Intrinsics.checkNotNullParameter(driveServiceHolder, "this$0");
        com.google.api.services.drive.Drive driveService = driveServiceHolder.getDriveService();
        com.google.api.services.drive.Drive.Files files = driveService.files();
        // execute() sends the request synchronously, and any IOException from it propagates to
        // whoever runs the Callable.
        return files.list().execute();
    }
}
