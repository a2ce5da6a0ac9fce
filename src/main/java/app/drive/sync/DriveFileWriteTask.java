package app.drive.sync;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callable that writes the given bytes and name to the Drive file with fileId and returns null.
 */
public final class DriveFileWriteTask implements Callable {
    public final byte[] content;
    public final String fileId;
    public final String name;
    public final DriveServiceHolder repository;

    public DriveFileWriteTask(String name, DriveServiceHolder driveServiceHolder, byte[] content, String fileId) {
        this.name = name;
        this.repository = driveServiceHolder;
        this.content = content;
        this.fileId = fileId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        String name = this.name;
        DriveServiceHolder driveServiceHolder = this.repository;
        byte[] content = this.content;
        String fileId = this.fileId;
        // All four captured values are checked non-null before any request is built.
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(driveServiceHolder, "this$0");
        Intrinsics.checkNotNullParameter(content, "$content");
        Intrinsics.checkNotNullParameter(fileId, "$fileId");
        g.m.b.b.a.c.a file = new g.m.b.b.a.c.a();
        file.d = name;
        Intrinsics.checkNotNullExpressionValue(file, "File().setName(name)");
        // The whole array is sent, from offset 0 for content.length bytes, typed with the holder's
        // mimeType.
        g.m.b.a.b.c_2 byteContent = new g.m.b.a.b.c_2(driveServiceHolder.mimeType, content, 0, content.length);
        g.m.b.b.a.a.b_2 files = driveServiceHolder.driveService.new b_2();
        // Any exception from this request propagates out of call().
        files.new c_2(fileId, file, byteContent).e();
        return null;
    }
}
