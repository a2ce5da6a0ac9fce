package app.device

import kotlin.jvm.internal.Lambda

// Creates a new WatchSyncManager instance.
object DefaultFactory : Lambda<WatchSyncManager>(0), Function0<WatchSyncManager> {
  /**
   * Builds a new WatchSyncManager on every call. Nothing here caches it.
   */
  override fun invoke(): WatchSyncManager {
    return WatchSyncManager()
  }
}
