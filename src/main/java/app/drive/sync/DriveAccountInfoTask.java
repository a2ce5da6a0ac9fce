package app.drive.sync;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callable that runs one request on the holder's Drive service and returns the result cast to
 * g.m.b.b.a.c.b_2.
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
        g.m.b.b.a.a driveService = driveServiceHolder.driveService;
        g.m.b.b.a.a.b_2 files = driveService.new b_2();
        return (g.m.b.b.a.c.b_2) files.new b_3().e();
    }
}
