/*
 * Overwrites the content of an existing Drive file and sets its name, both in one update request
 * that uses the holder's Drive client and MIME type. Every argument is null-checked when call()
 * runs rather than in the constructor, so a bad argument only fails once an executor runs the
 * task.
 */
package app.drive.sync;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(driveServiceHolder, "this$0");
        Intrinsics.checkNotNullParameter(content, "$content");
        Intrinsics.checkNotNullParameter(fileId, "$fileId");
        // The metadata object carries only the name, so the update renames the file to name and
        // sends no other metadata field.
        com.google.api.services.drive.model.File file = new com.google.api.services.drive.model.File();
        file.setName(name);
        Intrinsics.checkNotNullExpressionValue(file, "File().setName(name)");
        // The whole array is uploaded, from offset 0 to content.length. An empty array uploads an
        // empty body.
        com.google.api.client.http.ByteArrayContent byteContent = new com.google.api.client.http.ByteArrayContent(driveServiceHolder.getMimeType(), content, 0, content.length);
        com.google.api.services.drive.Drive.Files files = driveServiceHolder.getDriveService().files();
        files.update(fileId, file, byteContent).execute();
        // The result is always null, so a caller learns of success only because no exception was
        // thrown.
        return null;
    }
}
