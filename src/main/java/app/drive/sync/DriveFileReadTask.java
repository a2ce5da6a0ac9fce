/*
 * Fetches one Drive file by id and returns a Pair of its name and a value built from its content
 * stream. It makes two separate requests through the shared holder: a metadata get for the name,
 * then a media get for the bytes. The content stream is closed on both the success path and the
 * failure path before call() returns or throws.
 */
package app.drive.sync;

import androidx.core.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

public final class DriveFileReadTask implements Callable {
    public final String fileId;
    public final DriveServiceHolder repository;

    public DriveFileReadTask(DriveServiceHolder driveServiceHolder, String fileId) {
        this.repository = driveServiceHolder;
        this.fileId = fileId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        DriveServiceHolder driveServiceHolder = this.repository;
        String fileId = this.fileId;
        Intrinsics.checkNotNullParameter(driveServiceHolder, "this$0");
        com.google.api.services.drive.Drive.Files files = driveServiceHolder.getDriveService().files();
        // The metadata request comes first, so an id that is missing or cannot be read fails here
        // with an IOException before any download starts.
        Object metadata = files.get(fileId).execute();
        Intrinsics.checkNotNullExpressionValue(metadata, "mDriveService.files().get(fileId).execute()");
        String name = ((com.google.api.services.drive.model.File) metadata).getName();
        Intrinsics.checkNotNullExpressionValue(name, "metadata.getName()");
        com.google.api.services.drive.Drive.Files contentFiles = driveServiceHolder.getDriveService().files();
        InputStream stream = contentFiles.get(fileId).executeMediaAsInputStream();
        Pair create;
        try {
            create = Pair.create(name, g.m.f.c0.i0.m1(stream));
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                // closeFinally closes the stream and, if closing also fails, adds that failure to
                // the original error as suppressed. The first error is therefore the one that is
                // rethrown.
                CloseableKt.closeFinally(stream, error);
                throw rethrown;
            }
        }
        // On the success path the stream is closed here. A failure while closing would propagate
        // out of call() even though the content was read.
        CloseableKt.closeFinally(stream, null);
        return create;
    }
}
