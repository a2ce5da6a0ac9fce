/*
 * Bundles a Drive client with a single-thread executor, which runs tasks one at a time in order,
 * and the "application/json" mime type.
 */
package app.drive.sync

import com.google.api.services.drive.Drive
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DriveServiceHolder(val driveService: Drive) {
    val executor: Executor = Executors.newSingleThreadExecutor()
    val mimeType = "application/json"
}
